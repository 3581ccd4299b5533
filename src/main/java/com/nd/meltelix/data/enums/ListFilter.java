/*
 * Names the schedule list filters (all, mine and enrolled), each with a fixed public int code.
 */
package com.nd.meltelix.data.enums;

public enum ListFilter {
    ALL(0), // 全部日程
    MINE(1), // 我创建的日程
    ENROLLED(2), // 参与的日程
    ;

    public final int code;

    private ListFilter(int code) {
        this.code = code;
    }
}
