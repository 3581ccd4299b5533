/*
 * Maps an int user type to its constant by a linear search over values(). Only 0 and 1 match; any
 * other code returns INVALID, whose Integer.MIN_VALUE code keeps it apart from real types.
 */
package com.nd.meltelix.data.enums;

/**
 * 用户类型
 */
public enum UserType {
    /**
     * 无效的用户类型
     */
    INVALID(Integer.MIN_VALUE),
    /**
     * 普通用户
     */
    ORDINARY(0),
    /**
     * 官方用户
     */
    OFFICIAL(1);

    private int code;

    private UserType(int code) {
        this.code = code;
    }

    public static UserType fromCode(int code) {
        UserType[] userTypes = UserType.values();
        for (UserType userType : userTypes) {
            if (userType.code == code) {
                return userType;
            }
        }
        return INVALID;
    }
}
