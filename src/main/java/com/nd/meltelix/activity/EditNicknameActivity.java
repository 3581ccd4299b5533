/*
 * Lets the user change their nickname. onCreate pre-fills the input with the session's current
 * nickname, caps it at 10 characters, applies an optional header title from the "title_res_id"
 * extra, and wires the back, Save and editor-action listeners, each built with this activity.
 * saveNickname trims and validates the entry. It then either closes the screen or sends a signed
 * "user/modify" request whose result reaches an EditNicknameCallback holding the new name.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditShortPersonalInfo;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNicknameActivity extends BaseMobclickActivity {
    
    /**
     * Read by saveNickname through the host reference, so it must be assigned in onCreate before
     * any save can be triggered.
     */
    EditShortPersonalInfo nicknameInput;
    /**
     * Its text also serves as the toast shown when a nickname fails the character check.
     */
    TextView tipView;
    
    /**
     * Static and package-visible, taking the activity as host; it reads the input and tip views,
     * so it relies on onCreate having run.
     */
    static void saveNickname(EditNicknameActivity host) {
        String nickname = host.nicknameInput.getContent().trim();
        // A blank or whitespace-only entry such as "  " trims to empty: the field is cleared and
        // an empty-name toast is shown, with no request sent.
        if (TextUtils.isEmpty(nickname)) {
            host.nicknameInput.setContent("");
            ViewUtil.showToastResource(host.activity, R.drawable.icon_toast, R.string.nickname_cannot_be_empty);
        } else if (Pattern.matches("[\u4e00-\u9fa5\\w]+", nickname)) {
            // Only Chinese characters, letters, digits and underscores are accepted
            ViewUtil.hideKeyboard(host.activity, host.nicknameInput);
            // An unchanged nickname closes the screen without a network call; the comparison is
            // exact and case-sensitive on the trimmed value.
            if (nickname.equals(UserSessionManager.INSTANCE.getNickname())) {
                host.finish();
            } else if (ViewUtil.checkNetwork(host.activity)) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("nickname", nickname);
                    UserModifyRequest request = new UserModifyRequest();
                    // The body holds only the trimmed nickname under the "nickname" key.
                    ConvertJsonRequestParams params = RpcRequests.buildSignedParams("user/modify", object);
                    // The result goes to UserInfoModifyCallback, which is handed an
                    // EditNicknameCallback carrying the same trimmed nickname.
                    request.execute(host.activity, null, params,
                            new UserInfoModifyCallback(host.activity, new EditNicknameCallback(host, nickname), null));
                } catch (JSONException e) {
                    // A JSON failure is only logged; no request goes out and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }
        } else {
            // Any character outside the allowed set, e.g. the hyphen in "a-b", lands here.
            ViewUtil.showToastIcon(host.activity, R.drawable.icon_toast, host.tipView.getText().toString());
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        
        nicknameInput = (EditShortPersonalInfo) findViewById(R.id.nickname);
        // The 10-character cap is enforced only by the input view; saveNickname itself does not
        // check length.
        nicknameInput.setMaxLength(10);
        nicknameInput.setHintResource(R.string.enter_nickname);
        nicknameInput.setContent(UserSessionManager.INSTANCE.getNickname());
        nicknameInput.setEditorActionListener(new EditNicknameEditorActionListener(this));
        
        tipView = (TextView)findViewById(R.id.tv_tip);
        
        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new EditNicknameBackClickListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            // Integer.MIN_VALUE marks an absent extra, a value a resource id never takes; the
            // header title changes only when the caller supplied one.
            int titleResId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
            if (titleResId != Integer.MIN_VALUE) {
                head.setTitleResId(titleResId);
            }
        }
        head.setRightArea1Visibility(View.VISIBLE);
        head.setRightText1(getResources().getString(R.string.save));
        head.setRightClickListener1(new EditNicknameSaveClickListener(this));
    }

}
