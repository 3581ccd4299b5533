/*
 * Maps an int collect state to its constant by a linear search over values(). Only 0 and 1 match
 * real states; any other code gives INVALID, whose Integer.MIN_VALUE code stays apart from them.
 */
package com.nd.meltelix.data.enums;

/**
 * 收藏状态
 */
public enum CollectState {
    /**
     * 无效收藏状态
     */
    INVALID(Integer.MIN_VALUE),
    /**
     * 未收藏
     */
    NOT_COLLECT(0),
    /**
     * 已收藏
     */
    COLLECT(1),;

    private int code;

    private CollectState(int code) {
        this.code = code;
    }

    public static CollectState fromCode(int code) {
        CollectState[] collectStates = CollectState.values();
        for (CollectState collectState : collectStates) {
            if (collectState.code == code) {
                return collectState;
            }
        }
        return INVALID;
    }
}
