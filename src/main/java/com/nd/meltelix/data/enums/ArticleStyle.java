/*
 * Pairs each article style with two drawable resource ids, one for its normal button image and one
 * for its pressed image, read through two final getters. There is no numeric code and no lookup
 * method, so a style can only be reached as the constant itself.
 */
package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

public enum ArticleStyle {
    /**
     * INVALID holds -1 in both fields instead of drawable ids, so nothing can be loaded from its
     * icons.
     */
    INVALID(-1, -1),
    BRIEF(R.drawable.btn_brief_normal,
            R.drawable.btn_brief_pressed),
    STORY(R.drawable.btn_story_normal,
            R.drawable.btn_story_pressed),
    SEEDLING(R.drawable.btn_seedling_normal,
            R.drawable.btn_seedling_pressed),

    FLOWERING(R.drawable.btn_flowering_normal,
            R.drawable.btn_flowering_pressed),
    MULTIPLICATION(R.drawable.btn_multiplication_normal,
            R.drawable.btn_multiplication_pressed),

    SOWING(R.drawable.btn_sowing_normal,
            R.drawable.btn_sowing_pressed),
    WHISPERING(R.drawable.btn_whispering_normal,
            R.drawable.btn_whispering_pressed),
    IN_FRONT_OF_FLOWER(R.drawable.btn_in_front_of_flower_normal,
            R.drawable.btn_in_front_of_flower_pressed),
    BEAUTIFUL(R.drawable.btn_beautiful_normal,
            R.drawable.btn_beautiful_pressed),
    BUD(R.drawable.btn_bud_normal,
            R.drawable.btn_bud_pressed),
    DORMANCY(R.drawable.btn_dormancy_normal,
            R.drawable.btn_dormancy_pressed),
    SUMMER(R.drawable.btn_summer_normal,
            R.drawable.btn_summer_pressed),
    WINTER(R.drawable.btn_winter_normal,
            R.drawable.btn_winter_pressed),
    FRUIT(R.drawable.btn_fruit_normal,
            R.drawable.btn_fruit_pressed);
    private int normalIconRes;
    private int pressedIconRes;

    /**
     * Both ids are set once here and only read afterwards; the getters return them unchanged.
     */
    private ArticleStyle(int normalIconRes,
                         int pressedIconRes) {
        this.normalIconRes = normalIconRes;
        this.pressedIconRes = pressedIconRes;
    }

    public final int getNormalIconRes() {
        return normalIconRes;
    }

    public final int getPressedIconRes() {
        return pressedIconRes;
    }
}
