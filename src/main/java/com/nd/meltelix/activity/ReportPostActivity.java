/*
 * Lets the user report a post by choosing one reason from a string array, where only the last
 * reason opens a free-text field. rebuildItems redraws every reason row from selectedIndex and
 * inputText, and the row, touch, focus and text listeners change those fields and call back in;
 * submitting goes through a confirmation popup whose listener ends in submitReport, which sends
 * the post's poster id, post id, reason type and text to the "report/posts" request. The post
 * itself arrives as the "Post" parcelable extra.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.ReportPostsRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.ReportPopup;
import com.nd.meltelix.view.ReportSuccessPopup;

import org.json.JSONObject;

public class ReportPostActivity extends BaseMobclickActivity implements OnClickListener {

    private String[] reasons;// 举报原因列表
    private LinearLayout itemContainer;

    /**
     * -1 means nothing is chosen, so no row shows its selection mark; a valid index is 0 to
     * reasons.length - 1.
     */
    int selectedIndex = -1;// 点击的举报原因
    String inputText = "";// 输入的自定义举报原因

    EditText inputEdit;// 输入的举报原因
    TextView lengthView;// 输入的举报原因的长度
    TextView submitView;// 提交按钮

    Post post;// 举报的贴子
    ScrollView scrollView;// 可滚动的视图
    ReportPopup reportDialog;// 举报对话框

    /**
     * One watcher instance is shared and attached to each row's input field on every rebuild.
     */
    private TextWatcher inputWatcher = new ReportPostTextWatcher(this);

    /**
     * 重新构建列表项
     * 
     */
    final void rebuildItems() {
        // Removing every row first means each call recreates the whole list from selectedIndex and
        // inputText rather than patching existing rows.
        itemContainer.removeAllViews();
        for (int i = 0; i < reasons.length; i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.listitem_report_post_item, null);
            TextView idView = (TextView) item.findViewById(R.id.tv_id);
            TextView nameView = (TextView) item.findViewById(R.id.tv_name);
            ImageView selectview = (ImageView) item.findViewById(R.id.iv_select);
            LinearLayout inputLl = (LinearLayout) item.findViewById(R.id.ll_input);
            // inputEdit and lengthView are reassigned on each pass, so after the loop they point
            // at the last row's views, which is the custom-reason row that saveInputText, onClick
            // and submitReport read.
            inputEdit = (EditText) item.findViewById(R.id.et_input);
            lengthView = (TextView) item.findViewById(R.id.tv_length);
            // Each fresh row starts its length counter at "0" regardless of any saved inputText.
            lengthView.setText(String.format(this.getResources().getString(
                    R.string.report_post_count_tip), "0"));
            if (selectedIndex == i) {
                selectview.setVisibility(View.VISIBLE);
            } else {
                selectview.setVisibility(View.INVISIBLE);
            }
            inputEdit.addTextChangedListener(inputWatcher);
            inputEdit.setOnTouchListener(new ReportPostScrollTouchListener(this));
            inputEdit.setOnFocusChangeListener(new ReportPostFocusListener(this));
            if (selectedIndex == i) {
                // Only the last reason shows the input area; restoring inputText and putting the
                // cursor at its end keeps typed text across rebuilds.
                if (selectedIndex == reasons.length - 1) {
                    inputLl.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(inputText)) {
                        inputEdit.setText(inputText);
                        inputEdit.setSelection(inputText.length());
                    }
                } else {
                    inputLl.setVisibility(View.GONE);
                    // Hiding the keyboard for every row whose input is gone stops it lingering
                    // after the user switches away from the custom reason.
                    ViewUtil.hideKeyboard(this, inputEdit);
                }
            } else {
                inputLl.setVisibility(View.GONE);
                ViewUtil.hideKeyboard(this, inputEdit);
            }
            // The hidden id view carries the row's index as text, e.g. "2" for the third reason.
            idView.setText(String.valueOf(i));
            nameView.setText(reasons[i]);
            itemContainer.addView(item);
            item.setOnClickListener(new ReportPostItemClickListener(this));
        }
    }

    // 保存输入的自定义举报原因
    static void saveInputText(ReportPostActivity activity) {
        if (!TextUtils.isEmpty(String.valueOf(activity.inputEdit.getText()))) {
            activity.inputText = String.valueOf(activity.inputEdit.getText());
        }
    }

    // 提交举报
    static void submitReport(ReportPostActivity activity) {
        FragmentActivity context = activity.activity;
        long posterUid = activity.post.getPosterUid();
        long postId = activity.post.getPostId();
        // The server type is one-based: selectedIndex 0 is sent as type 1, and the last of five
        // reasons as type 5.
        int type = activity.selectedIndex + 1;
        // Reads the last row's field, so the text is sent whatever reason is chosen.
        String reason = String.valueOf(activity.inputEdit.getText());
        ReportPostCallback callback = new ReportPostCallback(activity);
        JSONObject params = new JSONObject();
        // A failing put is swallowed, leaving that key out while the request is still sent.
        try {
            params.put("destuserid", posterUid);
            params.put("destpostid", postId);
            params.put("type", type);
            params.put("reason", reason);
        } catch (Exception e) {
            // ignore
        }
        new ReportPostsRequest().execute(context, null,
                RpcRequests.buildSignedParams("report/posts", params), new JsonResponseHandler(callback));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // When the custom reason is chosen but its text is blank or only spaces,
                // ReportSuccessPopup is shown and the confirmation popup is skipped.
                if (selectedIndex == reasons.length - 1 ) {
                    String str = String.valueOf(inputEdit.getText());
                    if (str == null || "".equals(str.trim())) {
                        new ReportSuccessPopup(this, v);
                        break;
                    }
                }
                // The popup is kept in reportDialog so its listener can reach it; actual
                // submission happens only from ReportPostDialogListener.
                reportDialog = new ReportPopup(this, v, new ReportPostDialogListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_posts);
        itemContainer = (LinearLayout) findViewById(R.id.ll_item);
        submitView = (TextView) findViewById(R.id.tv_submit);
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        scrollView.setOnTouchListener(new ReportPostTouchListener(this));
        post = getIntent().getParcelableExtra("Post");
        submitView.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so turning clickability off must come after
        // it for the submit button to start disabled.
        submitView.setClickable(false);
        reasons = getResources().getStringArray(R.array.report_post_arr);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new ReportPostCloseListener(this));
        head.setTitleResId(R.string.report_post_head_title);
        // The reasons array must be loaded before this call, because rebuildItems indexes it for
        // every row.
        rebuildItems();
    }
}
