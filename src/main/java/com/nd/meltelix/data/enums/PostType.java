package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

/**
 * 帖子类型: the post's "typeid", with the icon and name the post menu shows and the editor title.
 */
public enum PostType {
    INVALID(-1, 0, R.string.dynamic, R.string.release_post),
    DYNAMIC(0, R.drawable.icon_discuss, R.string.dynamic, R.string.release_post), // 动态
    Q_AND_A(1, R.drawable.icon_ask_answer, R.string.q_and_a, R.string.release_q_and_a), // 问答
    RECOGNISE_FLOWER(2, R.drawable.knowledge_plant, R.string.recognise_flower,
            R.string.release_recognise_flower), // 识花
    FREE_SHARE(3, R.drawable.icon_tag_share, R.string.free_share, R.string.release_post), // 免费分享
    NOTE_SHARE(4, R.drawable.icon_tag_dialy, R.string.note_share, R.string.share_post_title), // 日记分享
    LABEL(5, R.drawable.icon_discuss, R.string.dynamic, R.string.release_post); // 标签/小组内发帖

    private final int value;
    private final int icon;
    private final int nameResId;
    private final int titleResId;

    PostType(int value, int icon, int nameResId, int titleResId) {
        this.value = value;
        this.icon = icon;
        this.nameResId = nameResId;
        this.titleResId = titleResId;
    }

    /** The type with this typeid, or INVALID. */
    public static PostType fromId(int id) {
        for (PostType type : values()) {
            if (type.value == id) {
                return type;
            }
        }
        return INVALID;
    }

    public int getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    /** Caption under the post menu icon: the type's name. */
    public int getLabel() {
        return nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
