/*
 * Plain mutable holder of a push type, icon resource, label and a count that starts at zero.
 */
package com.nd.meltelix.data.structure;

public class PrivateMessageHomeFastenData
{
    public int mPushType;
    public int mIconResId;
    public String mLabelString;
    public int mCount = 0;
}
