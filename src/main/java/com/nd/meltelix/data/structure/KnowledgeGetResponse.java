/*
 * Gson target for a knowledge response whose "knowledge" object carries an isfav flag, a photo,
 * content and a catalogue list. Each Catalogue entry keeps its title private and exposes it only
 * through getIconType. getIconType turns the title into an ArticleStyle by exact string
 * comparison.
 */
package com.nd.meltelix.data.structure;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.data.enums.ArticleStyle;

import java.util.List;

@Deprecated
public class KnowledgeGetResponse {

    @SerializedName("knowledge")
    public Result mResult;

    public static class Result {

        @SerializedName("isfav")
        public int mCollectFlag;

        @SerializedName("photo")
        public String mImageUrl;

        @SerializedName("content")
        public String mBrief;

        @SerializedName("catalogue")
        public List<Catalogue> mCatalogueList;

        public static class Catalogue {

            @SerializedName("month")
            public String mMonthInfo;

            @SerializedName("title")
            private String mTitle;

            @SerializedName("photo")
            public String mImageUrl;

            @SerializedName("content")
            public String mDescription;

            /**
             * Titles are compared with equals, so extra spacing or any variant text falls through
             * to INVALID. BUD and WINTER are each reached by two different titles, while every
             * other recognised title has a style of its own.
             */
            public ArticleStyle getIconType() {
                // TextUtils.isEmpty covers both a null title (key absent from the JSON) and an
                // empty one, so the equals calls below never run on null.
                if (TextUtils.isEmpty(mTitle)) {
                    return ArticleStyle.INVALID;
                } else if (mTitle.equals("简介")) {
                    return ArticleStyle.BRIEF;
                } else if (mTitle.equals("故事")) {
                    return ArticleStyle.STORY;
                } else if (mTitle.equals("小苗")) {
                    return ArticleStyle.SEEDLING;
                } else if (mTitle.equals("开花")) {
                    return ArticleStyle.FLOWERING;
                } else if (mTitle.equals("繁殖")) {
                    return ArticleStyle.MULTIPLICATION;
                } else if (mTitle.equals("播种")) {
                    return ArticleStyle.SOWING;
                } else if (mTitle.equals("花落")) {
                    return ArticleStyle.WHISPERING;
                } else if (mTitle.equals("花前")) {
                    return ArticleStyle.IN_FRONT_OF_FLOWER;
                } else if (mTitle.equals("貌美")) {
                    return ArticleStyle.BEAUTIFUL;
                } else if (mTitle.equals("萌芽") || mTitle.equals("萌发")) {
                    return ArticleStyle.BUD;
                } else if (mTitle.equals("休眠")) {
                    return ArticleStyle.DORMANCY;
                } else if (mTitle.equals("度夏")) {
                    return ArticleStyle.SUMMER;
                } else if (mTitle.equals("过冬") || mTitle.equals("入冬")) {
                    return ArticleStyle.WINTER;
                } else if (mTitle.equals("结果")) {
                    return ArticleStyle.FRUIT;
                }
                // Any title not in the chain, for example one in another language, also yields
                // INVALID, the same value a missing title gets.
                return ArticleStyle.INVALID;
            }
        }

    }

}
