/*
 * Ties each plant category to a code, an icon drawable and a label string, read through final
 * getters. No lookup by code is defined. INVALID holds -1 in all three fields instead of real
 * resource ids, so callers must check for it before loading a resource.
 */
package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

/**
 * 植物分类
 */
public enum PlantCategory {
    INVALID(-1, -1, -1),
    BALCONY_PLANTS(1, R.drawable.balcony_plants, R.string.balcony_plants),
    OFFICE_PLANTS(2, R.drawable.office_plants, R.string.office_plants),
    SUCCULENTS(3, R.drawable.succulents, R.string.succulents);

    private int code;
    private int iconRes;
    private int labelRes;

    private PlantCategory(int code, int iconRes, int labelRes) {
        this.code = code;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public final int getCode() {
        return code;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
