/*
 * Renders a reply whose content is a flower-recognition result: the poster's avatar and nickname,
 * the publish time, and one PictureActionView per candidate. bindPost parses the reply JSON into
 * FlowerRecognise items, sorts them, and adds one heading before the first item and another before
 * the second. bindMyPost does the same, then shows a quote of the parent post or parent reply
 * below. Parsing failures never reach the caller; malformed content just yields no items.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.data.structure.FlowerRecognise;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlowerRecognizeView extends LinearLayout {

    private RoundedImageView avatar;
    private TextView nicknameView;
    private TextView publishTimeView;
    private LinearLayout itemsContainer;
    private LinearLayout quoteContainer;

    public FlowerRecognizeView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_flower_recognise, this, true);
        rootView.setBackgroundResource(android.R.color.white);

        avatar = (RoundedImageView) rootView.findViewById(R.id.avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        publishTimeView = (TextView) rootView.findViewById(R.id.publish_time);
        itemsContainer = (LinearLayout) rootView.findViewById(R.id.items);
        quoteContainer = (LinearLayout) rootView.findViewById(R.id.quote_container);
        // Hidden until bindMyPost fills it, so a view bound only through bindPost shows no quote.
        quoteContainer.setVisibility(GONE);
    }


    private static LayoutParams createMatchWidthParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a 14sp heading from a string resource. Margins are raw pixels; callers pass -6 at the
     * bottom to pull the next item up under the heading.
     */
    private TextView createTipView(int textId, int marginTop, int marginBottom) {
        TextView title = new TextView(getContext());
        title.setText(textId);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        title.setLayoutParams(layoutParams);
        title.setBackgroundColor(Color.TRANSPARENT);
        return title;
    }

    /**
     * Accepts three shapes: an object with flag 0 and a result array of records; an object with
     * flag 1 and a plain result string, which gives one item with only a name; or a bare array of
     * records. For example, {"flag":1,"result":"rose"} yields one item named rose. An object with
     * any other flag, or with no flag, falls through to the array parse below, fails and yields an
     * empty list.
     */
    private List<FlowerRecognise> parseRecogniseResult(String contentJson) {
        JSONArray resultArray = null;
        // 1. simple string
        try {
            JSONObject jsonObject = new JSONObject(contentJson);
            if (jsonObject.has("flag")) {
                // getInt throws if flag is not numeric, and the catch below then leaves the
                // content to the bare-array attempt.
                int flag = jsonObject.getInt("flag");
                if (flag == 0) {
                    // 2. object containing array records
                    if (jsonObject.has("result")) {
                        resultArray = jsonObject.getJSONArray("result");
                    }
                } else if (flag == 1 && jsonObject.has("result")) {
                        List<FlowerRecognise> result = new ArrayList<FlowerRecognise>();
                        FlowerRecognise recognise = new FlowerRecognise();
                        recognise.mFlowerName = jsonObject.getString("result");
                        result.add(recognise);
                        return result;
                }
            }
        } catch (JSONException ignore) {
        }
        // 3. json array containing records
        if (resultArray == null) {
            try {
                // Reached when the content was not an object or gave no result array. An object
                // string fails here and the method returns an empty list.
                resultArray = new JSONArray(contentJson);
            } catch (JSONException ignore) {
                return Collections.emptyList();
            }
        }
        return parseRecogniseArray(resultArray);
    }

    /**
     * Each record is parsed separately, and a record that is not an object or lacks name, score,
     * thumbnailurl or originalurl is skipped. For example, three records with the second missing
     * score give two items.
     */
    private static List<FlowerRecognise> parseRecogniseArray(JSONArray bodyJson) {
        int size = bodyJson.length();
        List<FlowerRecognise> recogniseList = new ArrayList<FlowerRecognise>();
        for (int i = 0; i < size; ++i) {
            try {
                JSONObject itemObject = bodyJson.getJSONObject(i);
                FlowerRecognise recognise = new FlowerRecognise();
                recognise.mFlowerName = itemObject.getString("name");
                recognise.mPercentage = itemObject.getDouble("score");
                recognise.mThumbFlowerUrl = itemObject.getString("thumbnailurl");
                recognise.mOriginalFlowerUrl = itemObject.getString("originalurl");
                recogniseList.add(recognise);
            } catch (JSONException ignore) {
            }
        }
        return recogniseList;
    }

    public void bindPost(Activity activity,
                         BasePostReply post,
                         TimeFormatter timeFormatter) {
        // post is dereferenced with no null check, so callers must pass a non-null reply.
        ViewUtil.showImage(avatar, post.mAvatarUrl);
        avatar.setOnClickListener(new OpenHomepageListener(this, activity, post));
        // 昵称
        StringBuilder nicknameBuffer = new StringBuilder();
        // The buffer holds HTML built by AppUtils.appendColoredText and parsed by Html.fromHtml.
        // An empty nickname leaves the label blank.
        if (!TextUtils.isEmpty(post.mNickname)) {
            AppUtils.appendColoredText(nicknameBuffer, post.mNickname,
                    "0x11cac3");
        }
        nicknameView.setText(Html.fromHtml(nicknameBuffer.toString()),
                TextView.BufferType.SPANNABLE);
        // 发布时间
        String publishTimeString = timeFormatter.format(post.mCommentTime);
        AppUtils.setTextIfNotEmpty(publishTimeView, publishTimeString);
        // 内容
        itemsContainer.removeAllViews();
        List<FlowerRecognise> result = parseRecogniseResult(post.mReplyContent);
        if (result == null || result.isEmpty()) {
            return;
        }
        // Ordering comes from FlowerRecognise's compareTo, which also decides which item gets the
        // first heading.
        Collections.sort(result);
        int size = result.size();
        for (int i = 0; i < size; ++i) {
            FlowerRecognise item = result.get(i);
            // Index 0 gets a may-be or recognise-failed title, chosen by isValid. Index 1 gets the
            // other-similar title, and later items get none. A single result therefore shows only
            // the first heading.
            if (i == 0) {
                int titleId = item.isValid() ? R.string.your_picture_may_be :
                        R.string.your_picture_recognize_failed;
                TextView title = createTipView(titleId, 15, -6);
                itemsContainer.addView(title);
            } else if (i == 1) {
                TextView title = createTipView(R.string.other_similar_picture, 18, -6);
                itemsContainer.addView(title);
            }
            PictureActionView itemView = new PictureActionView(activity, item);
            itemsContainer.addView(itemView);
        }
    }

    public void bindMyPost(Activity activity, MyPostReply post, TimeFormatter timeFormatter) {
        bindPost(activity, post, timeFormatter);
        // Rebuilt on every call. A parent post is preferred over a parent reply. If neither is
        // set, the container stays visible but empty.
        if (quoteContainer != null) {
            quoteContainer.removeAllViews();
            quoteContainer.setVisibility(VISIBLE);
            if (post.mParentPost != null) {
                QuotePost quotePost = new QuotePost(getContext());
                quotePost.bind(post.mParentPost);
                quoteContainer.addView(quotePost, createMatchWidthParams());
            } else if (post.mParentReply != null) {
                QuoteCommentView quoteComment = new QuoteCommentView(getContext());
                quoteComment.setReply(post.mParentReply);
                quoteContainer.addView(quoteComment, createMatchWidthParams());
            }
        }
    }
}
