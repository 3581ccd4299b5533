/*
 * Runs the settings screen: about, feedback, cache clearing, a reply-reminder toggle and an update
 * check, each wired to its own listener class that calls back into this activity's package-visible
 * fields. onCreate shows the current size of the cache directory, sets the toggle icon from the
 * stored push setting, and finally starts an update check. checkUpdate and the update listener
 * share two atomic fields that gate repeated checks and hold the latest result; clearing the cache
 * is confirmed through a dialog and reported through the handler.
 */
package com.nd.meltelix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.PushToggle;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SetActivity extends BaseMobclickActivity {

    private RelativeLayout aboutLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout cacheLayout;
    private RelativeLayout upgradeLayout;
    TextView cacheSizeView;
    TextView updateView;
    ProgressDialog progressDialog;

    File cacheDir;
    boolean pushStopped;// 回复提醒设置
    ImageView commentSwitch;

    /**
     * Receives the outcome of cache clearing and updates this screen on the main thread.
     */
    Handler handler = new SetCacheClearHandler(this);
    /**
     * Starts true so the first checkUpdate call, made in onCreate, always begins a check.
     */
    final AtomicBoolean checkRunning = new AtomicBoolean(true);
    /**
     * Integer.MIN_VALUE is the value held before a check has reported anything.
     */
    final AtomicInteger checkState = new AtomicInteger(Integer.MIN_VALUE);

    final void checkUpdate() {
        // getAndSet(false) tests and clears the flag in one atomic step, so of several calls while
        // it is true only one starts a check.
        if (this.checkRunning.getAndSet(false)) {
            this.updateView.setTextColor(Color.BLACK);
            this.updateView.setText("\u6b63\u5728\u68c0\u6d4b\u4e2d...");

            // Resets the stored result before the new check so an earlier result is not read as
            // this one's.
            this.checkState.set(Integer.MIN_VALUE);
            ViewUtil.checkUpdate(this.activity, new SetUpdateListener(this));
        } else {
            // While a check is blocked the user just sees the current status line as a toast.
            Toast.makeText(this.activity, this.updateView.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    // 清空缓存确认对话框
    static void showClearCacheDialog(SetActivity activity) {
        // Cancel goes to DismissDialogListener and confirm to ClearCacheDialogListener; nothing is
        // deleted until the positive button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setTitle(activity.getString(R.string.hint));
        builder.setMessage(activity.getString(R.string.clear_cache));
        builder.setNegativeButton(activity.getString(R.string.common_cancel),
                new DismissDialogListener(activity));
        builder.setPositiveButton(activity.getString(R.string.common_positive),
                new ClearCacheDialogListener(activity));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        // 关于我们
        aboutLayout = (RelativeLayout) findViewById(R.id.activity_set_about_rl);
        // 意见反馈
        feedbackLayout = (RelativeLayout) findViewById(R.id.activity_set_feedback_rl);
        // 显示缓存大小
        cacheSizeView = (TextView) findViewById(R.id.activity_set_cache_tv);
        // 缓存大小
        cacheLayout = (RelativeLayout) findViewById(R.id.activity_set_cache_rl);
        // 回复提醒开关
        commentSwitch = (ImageView) findViewById(R.id.activity_set_comment_iv);
        // 检测更新
        upgradeLayout = (RelativeLayout) findViewById(R.id.activity_check_upgrade);
        updateView = (TextView) findViewById(R.id.activity_set_update_tv);

        // 关于我们
        aboutLayout.setOnClickListener(new SetAboutClickListener(this));

        // 反馈意见
        feedbackLayout.setOnClickListener(new SetFeedbackClickListener(this));

        // 清空缓存
        cacheLayout.setOnClickListener(new SetCacheClickListener(this));

        // 开关回复提醒
        commentSwitch.setOnClickListener(new SetPushToggleListener(this));

        upgradeLayout.setOnClickListener(new SettingsClickListener(this));

        // 头部标题栏
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new SetBackClickListener(this));
        head.setTitleResId(R.string.system_setting);

        // Kept in a field so the clear-cache listener works on the same directory whose size is
        // shown here.
        this.cacheDir = com.common.util.CacheUtils.getCacheDirectory(this.activity, true);

        // 显示缓存大小
        {
            long size = com.common.util.CacheUtils.getDirectorySize(this.cacheDir);
            DecimalFormat format = new DecimalFormat("###.##");
            String text;
            // Sizes under 1048576 bytes are shown in KB, e.g. 512000 bytes gives "500KB"; larger
            // ones in MB, e.g. 3145728 bytes gives "3MB". "###.##" keeps at most two decimals.
            if (size < 1048576L) {
                text = format.format(size / 1024.0F) + "KB";
            } else {
                text = format.format(size / 1.048576E06F) + "MB";
            }
            this.cacheSizeView.setText(text);
        }

        {
            UserSessionManager.INSTANCE.getRemindSwitch();
            // The stored setting for the current user id decides pushStopped, and the switch shows
            // icon_off when it is true and icon_on otherwise.
            this.pushStopped = PushToggle.applyPushSetting(UserSessionManager.INSTANCE
                    .getUserId());
            int resId = this.pushStopped ? R.drawable.icon_off : R.drawable.icon_on;
            this.commentSwitch.setBackgroundResource(resId);
        }

        // 检测版本更新
        this.checkUpdate();
    }
}
