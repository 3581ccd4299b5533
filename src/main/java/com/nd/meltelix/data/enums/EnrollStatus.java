/*
 * Enrollment status of a user in a schedule, with a public int code.
 */
package com.nd.meltelix.data.enums;

/**
 * 参与用户日程状态枚举
 */
public enum EnrollStatus {
    ENROLLED(0), // 已参与
    FINISHED(1), // 已完成
    REMOVED(-1), // 已移除
    UNENROLLED(-2), // 未参与
    ;

    public final int code;

    private EnrollStatus(int code) {
        this.code = code;
    }

    public static EnrollStatus fromCode(int code) {
        for (EnrollStatus status : EnrollStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        // A code that matches no status maps to UNENROLLED, not to an error value. For example, 5
        // reads as not enrolled.
        return UNENROLLED;
    }
}
