/*
 * Maps the integer "type" of a push payload to an enum constant and to the action class built for
 * it. parseAction parses the JSON and looks up the code with fromCode. It then invokes that
 * class's public constructor taking a JSONObject, by reflection, so every listed class must have
 * one.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * 消息类型.
 */
public enum NotificationType {
    UNKNOWN(0, UnknownAction.class),
    POST_COMMENT(1, PostCommentAction.class),
    POST_PRAISE(2, PostPraiseAction.class),
    POST_POINT(3, PostPointAction.class),
    AT_MY(4, AtMyAction.class),
    PRIVATE_MESSAGE(5, PrivateMessageAction.class),
    NOTIFICATION(6, GenericAction.class),
    PLANT_SCHEDULE(7, PlantScheduleAction.class);

    public final int code;
    private final Class<? extends NotificationAction> actionClass;

    NotificationType(int code, Class<? extends NotificationAction> actionClass) {
        this.code = code;
        this.actionClass = actionClass;
    }

    /**
     * 解析Action
     *
     * @param extra jpush extra, json 对象
     * @return  action, 如果codeType未知, 使用unknown代替, 如果解析extra对象失败, 也使用unknown.
     */
    public static NotificationAction parseAction(String extra) {
        NotificationAction result;
        // Any exception falls back to UnknownAction, so the result is never null: malformed or
        // null JSON, a missing "type" key, or a failing constructor. Example: {"type":3} builds a
        // PostPointAction, and {"type":9} maps to UNKNOWN and builds an UnknownAction.
        try {
            JSONObject jObject = new JSONObject(extra);
            int code = jObject.getInt("type");
            result = fromCode(code).actionClass
                    .getConstructor(JSONObject.class)
                    .newInstance(jObject);
        } catch (Exception e) {
            e.printStackTrace(System.err);
            result = new UnknownAction(null);
        }
        return result;
    }

    /**
     * 返回code所指示的类型, 未知的code返回unknown.
     *
     * @param codeType 代码类型
     * @return type
     */
    public static NotificationType fromCode(int codeType) {
        // Linear scan of the eight constants; the codes are distinct, so at most one matches.
        for (NotificationType type : values()) {
            if (codeType == type.code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
