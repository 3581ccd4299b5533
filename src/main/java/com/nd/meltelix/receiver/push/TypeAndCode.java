/*
 * Immutable pair of a NotificationType and an integer code.
 */
package com.nd.meltelix.receiver.push;

/**
 * 类型和代码
 */
public class TypeAndCode {
    public final NotificationType type;
    public final int code;

    public TypeAndCode(NotificationType type, int code) {
        this.type = type;
        this.code = code;
    }
}
