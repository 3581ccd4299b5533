package com.nd.meltelix.data.type;

/**
 * Kinds of a star's column ("type" of Column).
 */
public enum ColumnType {
    TYPE_COURSE(1), // 课程
    TYPE_ACTIVITY(2), // 活动
    ;

    public final int value;

    ColumnType(int value) {
        this.value = value;
    }
}
