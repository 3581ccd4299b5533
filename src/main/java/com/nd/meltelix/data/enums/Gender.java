/*
 * Ties a gender code to the string resource for its label. fromCode searches values() and returns
 * INVALID for any code other than 1 or 2.
 */
package com.nd.meltelix.data.enums;

import com.nd.meltelix.R;

/**
 * 性别
 */
public enum Gender {
    /**
     * INVALID carries code 0 and the other label, so code 0 and every unmatched code show the same
     * label.
     */
    INVALID(0, R.string.other),
    MALE(1, R.string.male),
    FEMALE(2, R.string.female),;

    private int code;
    private int labelRes;

    private Gender(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public final int getCode() {
        return code;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public static Gender fromCode(int code) {
        Gender[] genders = Gender.values();
        for (Gender gender : genders) {
            if (gender.code == code) {
                return gender;
            }
        }
        return INVALID;
    }
}
