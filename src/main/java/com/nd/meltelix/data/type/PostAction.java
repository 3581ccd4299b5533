package com.nd.meltelix.data.type;

/**
 * What the course editor's bottom buttons do with the course.
 */
public enum PostAction {
    PUBLISH, // 发布
    PREVIEW, // 预览
}
