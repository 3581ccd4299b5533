/*
 * Lists the plant-care actions a user can record, each with a numeric code, a single-bit flag, a
 * display label and a normal and pressable icon. Several actions are stored together as one int:
 * combineFlags ORs their flags, and splitFlags turns that int back into a list of single flags.
 * fromCode and findByFlag map a code or flag back to its constant and fall back to unknown.
 */
package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己精心照顾的行为类型
 */
public enum CareAction {
    /**
     * unknown has code 0 and flag 0, so it adds nothing to a combined flag and splitFlags never
     * lists it, because 0 & x is always 0.
     */
    unknown(0, 0, "未知", 0, 0),
    /**
     * The flags are separate bits from 1 << 7 (128) down to 1 << 3 (8), so OR-ing any of them
     * loses nothing.
     */
    jiaohua(1, 1 << 7, "浇水", R.drawable.sl_gr_behavior_jiaohua, R.drawable.sl_gr_behavior_jiaohua_pressable),
    huanpen(2, 1 << 6, "换盆", R.drawable.sl_gr_behavior_huanpen, R.drawable.sl_gr_behavior_huanpen_pressable),
    xiujian(3, 1 << 5, "修剪", R.drawable.sl_gr_behavior_xiujian, R.drawable.sl_gr_behavior_xiujian_pressable),
    shifei(4, 1 << 4, "施肥", R.drawable.sl_gr_behavior_shifei, R.drawable.sl_gr_behavior_shifei_pressable),
    rizhao(5, 1 << 3, "日照", R.drawable.sl_gr_behavior_rizhao, R.drawable.sl_gr_behavior_rizhao_pressable);

    public final String label;//显示的label
    public final int iconRes;//图标资源id
    public final int pressedIconRes;//可按下状态的图标资源id
    public final int flag;//整数类型
    private int code;//行为编号

    private CareAction(int code, int flag, String label,
                       int iconRes, int selectedIconRes) {
        this.code = code;
        this.flag = flag;
        this.label = label;
        this.iconRes = iconRes;
        this.pressedIconRes = selectedIconRes;
    }


    public static CareAction fromCode(int code) {
        for (CareAction action : values()) {
            if (code == action.code) {
                return action;
            }
        }
        return unknown;
    }

    /**
     * A flag that matches no action resolves to unknown, so this returns 0.
     */
    public static int getIconRes(int actionFlag) {
        return findByFlag(actionFlag).iconRes;
    }

    public static int getPressedIconRes(int actionFlag) {
        return findByFlag(actionFlag).pressedIconRes;
    }

    /**
     * 由多个整数标识(flag)合并成单个整数标识
     * @param flags 整数标识列表
     * @return 单个的整数标识
     */
    public static int combineFlags(List<Integer> flags) {
        // A null list, and any null entry in it, is skipped, so an empty or null input gives 0.
        int result = 0;
        if (flags != null) {
            for (Integer flag : flags) {
                if (flag != null) {
                    // Each entry must be a single action flag; any other value, even an already
                    // combined one, maps to unknown and adds 0. For example, [128, 8] gives 136,
                    // but [136] gives 0.
                    CareAction combine = findByFlag(flag);
                    result |= combine.flag;
                }
            }
        }

        return result;
    }

    /**
     * 将一个整数标识拆分成多以单个的整数标识
     * @param combineFlag 单个的整数标识
     * @return 多个单个的整数标识列表
     */
    public static List<Integer> splitFlags(int combineFlag) {
        List<Integer> flags = new ArrayList<Integer>();
        CareAction[] actions = values();
        for (CareAction action : actions) {
            // Every action whose bit is set is added, in declaration order. For example, 136
            // splits into [128, 8].
            if ((action.flag & combineFlag) != 0) {
                flags.add(action.flag);
            }
        }
        return flags;
    }

    private static CareAction findByFlag(int flag) {
        for (CareAction action : values()) {
            if (flag == action.flag) {
                return action;
            }
        }
        return unknown;
    }
}
