/*
 * Composes and sends a free-share post: a rich editor with pictures, a title, four option items
 * and a rights check box. onCreate binds the views and gives every option view the same option
 * click listener. It also feeds any request and result codes carried by the launching intent
 * through the photo handler, so a picture chosen before entry is handled like any other photo
 * result. uploadPhotosAndSubmit hands picture files to the uploader, and submitShare signs the
 * form fields and sends them to share/add. onActivityResult routes picture removal, @-user
 * insertion and photo results, and the back key asks before discarding typed text.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.ShareAddRequest;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditPost;
import com.nd.meltelix.view.FreeShareItem;
import com.nd.meltelix.view.FreeShareTipPopup;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class FreeShareActivity extends BaseMobclickActivity {

    EditPost editPost;
    EditText titleInput;
    FreeShareItem addressItem, countItem, postItem, conditionItem;
    CommonHeadLMR2 headView;
    CheckBox rightCheckBox;
    private TextView rightText;
    ProgressDialog progressDialog;
    /**
     * These start at -1, and submitShare sends count, mailtype and condition as they are, so an
     * option never set goes out as -1.
     */
    int mailType = -1;
    int condition = -1;
    int count = -1;
    int provinceIndex = -1;
    int cityIndex = -1;
    /**
     * Null by default; org.json put with a null value removes the key, so submitShare then sends
     * no area field.
     */
    String area = null;
    private PostType postType;
    /**
     * Makes onResume apply its setup only once, because getAndSet(false) returns true on the first
     * call alone.
     */
    private final AtomicBoolean firstResume = new AtomicBoolean(true);

    /**
     * Callback passed to PhotoUtil.handleResult for every photo result this activity forwards.
     */
    private ScaleCallback postActionListener = new FreeShareBitmapCallback(this);

    public static void openRulePage(Activity activity) {
        // The remote config parameter is tried first and then the bundled string; when RpcRequests
        // reports a proxy config, the sim address replaces both.
        String rule = MobclickAgent.getConfigParams(activity, "weburl_free_share_rule");
        if(TextUtils.isEmpty(rule)) {
            rule = activity.getString(R.string.url_free_share_rule);
        }
        if(RpcRequests.isProxyConfig())
            rule = activity.getString(R.string.url_free_share_rule_sim);

        CommonCordovaActivity.startWithTitle(activity, true, rule);
    }

    void hideSoftInput(Activity target) {
        ViewUtil.hideKeyboard(target, target.getWindow().peekDecorView());
    }

    // 提交分享帖
    void submitShare(String content, String photos) {
        // Fills the request from the title field and the stored option values, signs it for
        // share/add, and lets JsonResponseHandler pass the reply to FreeShareResultCallback.
        FreeShareResultCallback callback = new FreeShareResultCallback(this);
        JSONObject params = new JSONObject();
        try {
            params.put("title", titleInput.getText().toString());
            params.put("content", content);
            params.put("photos", photos);
            params.put("area", area);
            params.put("count", count);
            params.put("mailtype", mailType);
            params.put("condition", condition);
        } catch (Exception e) {}
        new ShareAddRequest()
                .execute(activity, null, RpcRequests.buildSignedParams("share/add", params), new JsonResponseHandler(callback));
    }

    // 先上传图片，再提交
    void uploadPhotosAndSubmit(String content, List<LocalBitmapInfo> pictures) {
        // Paths keep the order of the pictures list; an empty list still calls uploadImages, with
        // no paths.
        List<String> paths = new ArrayList<>();
        for (LocalBitmapInfo info : pictures) {
            paths.add(info.getOriginalStorage());
        }
        // The text is not kept in a field, so it travels with the upload listener together with
        // this activity.
        ViewUtil.uploadImages(paths, new FreeShareUploadListener(this, content));
    }

    private boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return PhotoUtil.handleResult(activity, requestCode, resultCode, data, postActionListener);
    }

    final void confirmExitOrFinish() {
        // Only the editor text decides; a filled title or chosen options alone never bring up the
        // question.
        String text = editPost.getContentWithAt().trim();
        if (!TextUtils.isEmpty(text)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.tip);
            builder.setMessage(R.string.confirm_quit_edit);
            // The positive button goes to FreeShareExitDialogListener, while cancel only closes
            // the dialog and keeps the draft.
            builder.setPositiveButton(R.string.quit, new FreeShareExitDialogListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        } else {
            finish();
        }
    }

    void showTip(int resId) {
        // Anchored to the editor and centred, and the string resource is parsed as HTML before
        // display.
        new FreeShareTipPopup(activity, editPost, Html.fromHtml(getString(resId)), Gravity.CENTER, null).hideLeftButton(false);
    }

    void showCheckTip() {
        new FreeShareTipPopup(activity, editPost, getString(R.string.free_share_check_tip), Gravity.CENTER, null).hideLeftButton(false);
    }

    @Override
    public void finish() {
        // Hides the keyboard first, so any path that ends in finish leaves no keyboard open.
        ViewUtil.hideKeyboard(this.activity, editPost);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For 1011, Integer.MIN_VALUE marks a missing view id. A picture is removed only when the
        // result is OK with data, the delete flag is true and a real id came back.
        if (requestCode == 1011) {
            int viewId = 0;
            boolean shoudDelete = false;
            if (resultCode == RESULT_OK && data != null) {
                shoudDelete = data.getBooleanExtra("picture_should_delete", false);
                viewId = data.getIntExtra("picture_relate_view_id", Integer.MIN_VALUE);
            }
            if (shoudDelete && viewId != Integer.MIN_VALUE) {
                editPost.removePicture(this.activity, viewId);
            }
        }
        else if (requestCode == 1017) {
            // For 1017, only result 1018 with data acts, inserting the returned PaginationUserInfo
            // into the editor.
            if (resultCode == 1018 && data != null) {
                PaginationUserInfo user = data.getParcelableExtra("PaginationUserInfo");
                editPost.insertAtUser(user);
            }
        }
        else if (!handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExitOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_share);
        editPost = (EditPost) findViewById(R.id.edit_post);
        editPost.hideLine();
        editPost.hideAt();
        editPost.showTipLeft();
        editPost.setInputLengthVisible(true);
        editPost.setHint(this.getString(R.string.free_share_detail_hit));
        titleInput = (EditText) findViewById(R.id.et_share_title);
        addressItem = (FreeShareItem) findViewById(R.id.share_address);
        countItem = (FreeShareItem) findViewById(R.id.share_count);
        postItem = (FreeShareItem) findViewById(R.id.share_post);
        conditionItem = (FreeShareItem) findViewById(R.id.share_condition);
        rightCheckBox = (CheckBox) findViewById(R.id.chb_right);
        rightText = (TextView) findViewById(R.id.tv_right);
        String checkText = getString(R.string.free_share_check_right);
        rightText.setText(Html.fromHtml(checkText));

        // 选项
        rightCheckBox.setOnClickListener(new FreeShareOptionClickListener(this));
        rightText.setOnClickListener(new FreeShareOptionClickListener(this));
        addressItem.setOnClickListener(new FreeShareOptionClickListener(this));
        countItem.setOnClickListener(new FreeShareOptionClickListener(this));
        postItem.setOnClickListener(new FreeShareOptionClickListener(this));
        conditionItem.setOnClickListener(new FreeShareOptionClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            // Both codes default to Integer.MIN_VALUE when the launcher set none, and they take
            // the same PhotoUtil route as onActivityResult.
            int requestCode = intent.getIntExtra("request_code", Integer.MIN_VALUE);
            int resultCode = intent.getIntExtra("result_code", Integer.MIN_VALUE);
            handleActivityResult(requestCode, resultCode, intent);
            postType = (PostType) intent.getSerializableExtra("post_type");
        }
        // With no intent or no post_type extra, the screen behaves as DYNAMIC.
        if (postType == null) {
            postType = PostType.DYNAMIC;
        }

        // 标题
        headView = (CommonHeadLMR2) findViewById(R.id.head);
        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new FreeShareActionClickListener(this));
        String title = this.getString(R.string.release_post);
        // Falls back to the release_post title if the post type's name resource cannot be loaded.
        try {
            title = this.getString(postType.getNameResId());
        } catch (Exception e) {}
        headView.setTitleText(title);
        headView.setRightText1(getResources().getString(R.string.send));
        headView.setRightArea1Visibility(View.VISIBLE);
        headView.setRightClickListener1(new FreeShareSubmitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Hands the capture-images folder to ViewUtil.startFileTask before the base class tears
        // down.
        File picDir = ViewUtil.getSubDir(this, "capture-images");
        ViewUtil.startFileTask(picDir);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume, so coming back from a picker does not reset the keyboard
        // mode or the picture limit.
        if (firstResume.getAndSet(false)) {
            // Q_AND_A and LABEL open with the keyboard shown; every other type opens with it
            // hidden.
            if (postType == PostType.Q_AND_A || postType == PostType.LABEL) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            else {
                // RECOGNISE_FLOWER allows one picture and gets its own hint. It and DYNAMIC also
                // run FreeShareRefreshTask on the editor 100 ms later.
                if (postType == PostType.RECOGNISE_FLOWER) {
                    editPost.setMaxPictureCount(1);
                    editPost.setHintResource(R.string.recognise_flower_default_text);
                }
                if (postType == PostType.RECOGNISE_FLOWER || postType == PostType.DYNAMIC) {
                    editPost.postDelayed(new FreeShareRefreshTask(this), 100);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }
}
