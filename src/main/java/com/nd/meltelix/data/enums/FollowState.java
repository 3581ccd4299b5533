/*
 * Maps an int follow state to its constant by a linear search over values(). Only 0 and 1 match;
 * every other code returns INVALID, whose Integer.MIN_VALUE code cannot be mistaken for them.
 */
package com.nd.meltelix.data.enums;

/**
 * 关注状态
 */
public enum FollowState {
    /**
     * 无效关注状态
     */
    INVALID(Integer.MIN_VALUE),
    /**
     * 未关注
     */
    NOT_FOLLOW(0),
    /**
     * 已关注
     */
    FOLLOW(1),;

    private int code;

    private FollowState(int code) {
        this.code = code;
    }

    public static FollowState fromCode(int code) {
        FollowState[] followStates = FollowState.values();
        for (FollowState followState : followStates) {
            if (followState.code == code) {
                return followState;
            }
        }
        return INVALID;
    }
}
