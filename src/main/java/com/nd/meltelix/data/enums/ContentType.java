package com.nd.meltelix.data.enums;

/**
 * Content kinds; -1 marks invalid content and real kinds start at 1.
 */
public enum ContentType {
    INVALID(-1), // 无效内容
    POST(1), // 帖子
    COMMENT(2), // 评论
    KNOWLEDGE(3), // 百科知识
    ;
    private ContentType(int code) {

    }
}
