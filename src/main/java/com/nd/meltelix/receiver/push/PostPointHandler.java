/*
 * Main-looper handler that hands its PostPointAction to ViewUtil.showGradeReward when its message
 * arrives; PostPointAction.scheduleDismiss posts to it.
 */
package com.nd.meltelix.receiver.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.meltelix.util.ViewUtil;

/**
 * 发表积分
 */
final class PostPointHandler extends Handler {
    private PostPointAction action;

    PostPointHandler(PostPointAction action, Looper looper) {
        super(looper);
        this.action = action;
    }

    @Override
    public final void handleMessage(Message msg) {
        ViewUtil.showGradeReward(action);
    }
}
