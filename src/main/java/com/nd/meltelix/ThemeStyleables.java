package com.nd.meltelix;

/**
 * The styleable arrays of the custom views' attributes (res/values/attrs.xml); each view reads
 * its attribute at index 0.
 */
public final class ThemeStyleables {
    public static final int[] loginEtAttrs = R.styleable.LoginEt;
    public static final int[] personalInfoItem1Attrs = R.styleable.PersonalInfoItem1;
    public static final int[] personalInfoItem2Attrs = R.styleable.PersonalInfoItem2;
    public static final int[] postItemBottomAttrs = R.styleable.PostItemBottom;
    public static final int[] attrsGroupB = R.styleable.EditGenderItem;
    public static final int[] attrsGroupC = R.styleable.PhoneNumberInput;
    public static final int[] attrsGroupD = R.styleable.EditShortPersonalInfo;
    public static final int[] attrsGroupE = R.styleable.ExpandableTextView;
    public static final int[] attrsGroupF = R.styleable.FreeShareItem;
    public static final int[] attrsGroupG = R.styleable.HomePageIconView;
}
