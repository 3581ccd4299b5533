/*
 * Holds one flower recognition result with its name, probability and two image URLs. Results sort
 * from most to least likely, and isValid checks whether both URLs are present.
 */
package com.nd.meltelix.data.structure;

import android.text.TextUtils;

/**
 * <p>Title: FlowerRecognise.java</p>
 * <p>Description: 花卉识别结果</p>
 */
public class FlowerRecognise implements Comparable<FlowerRecognise> {

    /** 花卉名称 */
    public String mFlowerName;

    /** 识别几率 */
    public double mPercentage;

    /** 缩略图URL */
    public String mThumbFlowerUrl;

    /** 原图URL */
    public String mOriginalFlowerUrl;

    /** 构造函数 */
    public FlowerRecognise() {
    }


    /** 按识别几率从高到低排序 */
    @Override
    public int compareTo(FlowerRecognise another) {
        // The arguments are swapped to sort in descending order. With 0.8 here and 0.5 in another,
        // Double.compare(0.5, 0.8) is negative, so 0.8 comes first.
        return Double.compare(another.mPercentage, mPercentage);
    }


    /**
     * 识别结果是否有效
     *
     * @return 缩略图和原图URL都不为空时为true
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mThumbFlowerUrl) && !TextUtils.isEmpty(mOriginalFlowerUrl);
    }
}
