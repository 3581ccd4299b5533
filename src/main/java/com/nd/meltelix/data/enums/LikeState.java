/*
 * Maps an int like state to its constant by a linear search over values(). Only 0 and 1 match; any
 * other code returns INVALID, whose Integer.MIN_VALUE code keeps it apart from real states.
 */
package com.nd.meltelix.data.enums;

/**
 * 点赞状态
 */
public enum LikeState {
    /**
     * 无效的点赞状态
     */
    INVALID(Integer.MIN_VALUE),
    /**
     * 未点赞
     */
    NOT_LIKE(0),
    /**
     * 已点赞
     */
    LIKE(1),;

    private int code;

    private LikeState(int code) {
        this.code = code;
    }

    public static LikeState fromCode(int code) {
        LikeState[] likeStates = LikeState.values();
        for (LikeState likeState : likeStates) {
            if (likeState.code == code) {
                return likeState;
            }
        }
        return INVALID;
    }
}
