/*
 * Order record that exposes its time, image URL, name, points and amount through getters; only mId
 * and mIsCheck are public and writable.
 */
package com.nd.meltelix.data.structure;

public class OrderInfo {
    private String mTime;


    private String mImageUrl;
    private String mName;
    private int mPoints;
    private int mAmount;
    public long mId;

    public boolean mIsCheck = false;


    /**
     * Sets fixed values for all five private fields; with no setters in the class, every instance
     * reports these same values.
     */
    public OrderInfo() {
        mTime = "2014-11-25 11:29";
        mImageUrl = "http://files.example:8080/document/flowerpot/2014/" +
                "11/25/j7cjybvhmmt.jpg";
        mName = "商品名称";
        mPoints = 6000;
        mAmount = 1;
    }

    public int getAmount() {
        return mAmount;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public int getPoints() {
        return mPoints;
    }

    public String getTime() {
        return mTime;
    }

}
