/*
 * Lists a plant's growth stages, each with a code, a label and drawable ids for a small, a medium
 * and a large image. getMiddleIconRes and getButtonRes both go through fromCode, so a code that
 * matches no stage resolves to unknown, whose ids are all 0.
 */
package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

public enum GrowthStage {
    unknown(0, "无", 0, 0, 0, 0),
    frontready(1, "前期准备", R.drawable.gr_icon_status_frontready, R.drawable.gr_middle_icon_status_frontready, R.drawable.gr_bigicon_status_frontready,R.drawable.sl_gr_status_btn_frontready),
    zhongzi(2, "种子", R.drawable.gr_icon_status_zhongzi, R.drawable.gr_middle_icon_status_zhongzi, R.drawable.gr_bigicon_status_zhongzi, R.drawable.sl_gr_status_btn_zhongzi),
    faya(3, "小苗", R.drawable.gr_icon_status_faya, R.drawable.gr_middle_icon_status_faya, R.drawable.gr_bigicon_status_faya, R.drawable.sl_gr_status_btn_faya),
    chengzhu(4, "成株", R.drawable.gr_icon_status_chengzhu, R.drawable.gr_middle_icon_status_chengzhu, R.drawable.gr_bigicon_status_chengzhu,R.drawable.sl_gr_status_btn_chengzhu),
    huaqi(5, "花期", R.drawable.gr_icon_status_huaqi, R.drawable.gr_middle_icon_status_huaqi, R.drawable.gr_bigicon_status_huaqi,R.drawable.sl_gr_status_btn_huaqi),
    jieguo(6, "结果", R.drawable.gr_icon_status_jieguo, R.drawable.gr_middle_icon_status_jieguo, R.drawable.gr_bigicon_status_jieguo,R.drawable.sl_gr_status_btn_jieguo);


    public final String label;//显示的label
    public final int iconRes;//图标资源id
    public final int middleIconRes;//中等大小的状态图标
    public final int code;//编号
    /**
     * Holds the fifth constructor argument, the bigicon drawable in each constant, and is read
     * only through getButtonRes.
     */
    private int buttonRes;//大图标

    private GrowthStage(int code, String label, int iconRes,
                        int middleIconRes, int buttonRes,int selectedButtonRes) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
        this.middleIconRes = middleIconRes;
        this.buttonRes = buttonRes;
    }


    /**
     * Codes are unique, so the search in declaration order finds at most one stage.
     */
    public static GrowthStage fromCode(int code) {
        for (GrowthStage stage : values()) {
            if (code == stage.code) {
                return stage;
            }
        }
        return unknown;
    }

    /**
     * 获取中等大小图标
     * @param code 生长阶段标识
     * @return 返回生长阶段中等大小图标的资源id
     */
    public static int getMiddleIconRes(int code) {
        // For example, code 3 returns faya's medium icon, while code 9 falls back to unknown and
        // returns 0.
        GrowthStage stage = fromCode(code);
        return stage.middleIconRes;
    }

    /**
     * 获取大图标
     * @param code 生长阶段标识
     * @return 返回生长阶段大图标的资源id
     */
    public static int getButtonRes(int code) {
        // Like getMiddleIconRes, a code that matches no stage gives 0 through unknown.
        GrowthStage stage = fromCode(code);
        return stage.buttonRes;
    }
}
