package com.nd.meltelix.data.enums;

/**
 * Entries carry no numeric code; only the name and declaration order identify them.
 */
public enum FeedListType {
    /**
     * 我的关注
     */
    MY_FOLLOW,

    /**
     * 我的动态
     */
    MY_DYNAMIC,

    /**
     * 我的收藏
     */
    MY_FAVORITES,

    /**
     * 我的点赞
     */
    MY_PRAISE,

    /**
     * 最热帖子列表
     */
    HOTEST_POST_LIST,

    /**
     * 最新帖子列表
     */
    LATEST_POST_LIST,

    /**
     * 推荐列表
     */
    RECOMMNED_LIST,

    /**
     * 标签动态
     */
    LABEL_POST,
    
    /**
     * 提到我的帖子
     */
    AT_MY_POST,
}
