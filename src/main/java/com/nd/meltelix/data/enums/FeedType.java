/*
 * Gives each feed item type a public int code from 0 to 3; no lookup from a code back to a
 * constant is defined.
 */
package com.nd.meltelix.data.enums;

/**
 * Feed中的动态类型<br />
 * 普通动态、植物行为动态、运营活动动态、植物分享动态
 */
public enum FeedType {
    NORMAL(0), // 普通动态
    PLANT_SCHEDULE(1), // 植物行为动态
    OPERATING_ACTIVITY(2), // 运营活动动态
    PLANT_SHARE(3), // 植物分享动态
    ;

    public final int code;

    private FeedType(int code) {
        this.code = code;
    }
}
