/*
 * Carries a points-reward push and shows the reward through PostPointHandler, which passes this
 * action to ViewUtil.showGradeReward. The reward appears when the notification arrives while the
 * app is in the foreground. It also appears when the notification is tapped, after a delay that
 * depends on whether the app was already in the foreground.
 */
package com.nd.meltelix.receiver.push;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.util.AppUtils2;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * {@link NotificationType#POST_POINT}.
 *
 * 积分奖励通知, 延迟后展示奖励, 且只展示一次.
 */
public final class PostPointAction extends NotificationAction {
    public int addRank;
    public int addExp;
    public int addHonor;
    public String honorName;
    private long uid;
    private int typeCode;
    private NotificationType type;
    public int addPoint;
    /**
     * Starts true; scheduleDismiss flips it to false on first use, so one instance posts the
     * reward at most once, however many times scheduleDismiss is called.
     */
    private final AtomicBoolean dismissScheduled = new AtomicBoolean(true);

    /**
     * Each key is read in its own try; missing numbers stay 0 and a missing honorname stays null.
     */
    public PostPointAction(JSONObject jObject) {
        try {
            uid = jObject.getLong("id");
        } catch (Exception ignored) {
        }
        try {
            addRank =  jObject.getInt("addrank");
        } catch (Exception ignored) {}
        try {
            addExp = jObject.getInt("addexp");
        } catch (Exception ignored) {}
        try {
            typeCode =  jObject.getInt("type");
        } catch (Exception ignored) {}
        try {
            addHonor =  jObject.getInt("addhonor");
        } catch (Exception ignored) {}
        try {
            addPoint =  jObject.getInt("addpoint");
        } catch (Exception ignored) {}
        try {
            honorName =  jObject.getString("honorname");
        } catch (Exception ignored) {}
    }

    /**
     * Posts the reward display to the main looper after delay ms, and only on the first call for
     * this instance.
     */
    private void scheduleDismiss(long delay) {
        if (dismissScheduled.getAndSet(false)) {
            new PostPointHandler(this, Looper.getMainLooper()).sendEmptyMessageDelayed(0, delay);
        }
    }

    @Override
    public final NotificationType getType() {
        if (type == null) {
            type = NotificationType.fromCode(typeCode);
        }
        return type;
    }

    @Override
    public final void openMainActivity(Context context) {
        // In the foreground, the reward shows after 50 ms and no activity is started. In the
        // background, the main activity is started first and the reward shows after 500 ms.
        long delay;
        if (AppUtils2.isAppInForeground(context)) {
            delay = 50;
        } else {
            Intent intent = new Intent(context, MelteLixMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            delay = 500;
        }
        scheduleDismiss(delay);
    }

    @Override
    public final void handle(Context context, LoginEvent event) {
        // Acts only in the foreground: the reward shows at once, and LoginEvent queues removal of
        // this notification 1300 ms later. In the background nothing happens until the
        // notification is tapped.
        if (AppUtils2.isAppInForeground(context)) {
            scheduleDismiss(0);
            event.scheduleDismiss();
        }
    }

    @Override public final String toString() {
        return "mUid=" + uid +
                ",mAddrank=" + addRank +
                ",mAddexp=" + addExp +
                ",mType=" + typeCode +
                ",mAddhonor=" + addHonor +
                ",mAddpoint=" + addPoint +
                ",mHonorname=" + honorName;
    }
}
