/*
 * Maps a sender code to its constant by a linear search over values(). Codes 0, 1 and 2 give the
 * three sender kinds; any other code, including -1, gives INVALID.
 */
package com.nd.meltelix.data.enums;

/**
 * 创建者类型:普通用户，官方用户，机器人
 */
public enum SenderType {

    INVALID(-1),

    ORDINARY_USER(0),

    OFFICIAL_USER(1),

    ROBOT(2);

    private int code;

    private SenderType(int code) {
        this.code = code;
    }

    public static SenderType fromCode(int code) {
        SenderType[] senderTypes = SenderType.values();
        for (SenderType senderType : senderTypes) {
            if (senderType.code == code) {
                return senderType;
            }
        }
        return INVALID;
    }
}
