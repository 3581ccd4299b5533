/*
 * Gives each soil choice a code and a display label. fromCode searches values() and returns
 * unknown when nothing matches, so code 0 and any bad code show the same label.
 */
package com.nd.meltelix.data.enums;

/**
 * 土壤类型
 */
public enum SoilType {
    unknown(0, "未知"),
    ShuiPei(1, "是水培哦"),
    NiTu(2, "挖来的泥土"),
    YingYangTu(3, "买的营养土"),
    PeiDeTu(4, "自己配的土"),
    KongQi(5, "空气就足够了");

    public final String label;
    private int code;

    private SoilType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public static SoilType fromCode(int code) {
        for (SoilType type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return unknown;
    }
}
