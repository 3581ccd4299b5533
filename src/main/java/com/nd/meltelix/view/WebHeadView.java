/*
 * Header for a web page: a CommonHeadLMR2 title bar above a loading ProgressBar. A tap on the left
 * return icon calls callback.onClose and a tap on the right area calls callback.onBack; with no
 * callback set, both taps do nothing. setCallback replaces the right label with
 * callback.getTitle(). The setters are synchronized on this view.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nd.meltelix.R;

public final class WebHeadView extends LinearLayout {

    private CommonHeadLMR2 head;
    private ProgressBar progressBar;
    WebHeadCallback callback;

    /* 构造函数 */
    public WebHeadView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_webview_head, this, true);
        this.head = (CommonHeadLMR2) rootView.findViewById(R.id.webhead);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.webview_loading_progressBar);
        this.head.setLeftIcon(R.drawable.sl_btn_return);
        this.head.setTitleEllipsize(TextUtils.TruncateAt.END);
        // Placeholder title shown until setTitle is called.
        this.head.setTitleText("...");
        this.head.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WebHeadView.this.callback != null) {
                    WebHeadView.this.callback.onClose();
                }
            }
        });
        // Initial right label, replaced by getTitle() once a non-null callback is set.
        this.head.setRightText1("关闭");
        this.head.setRightArea1Visibility(VISIBLE);
        this.head.setRightClickListener1(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WebHeadView.this.callback != null) {
                    WebHeadView.this.callback.onBack();
                }
            }
        });
    }

    public synchronized void setProgressMax(int max) {
        this.progressBar.setMax(100);
    }

    /* 设置回调接口 */
    public synchronized void setCallback(WebHeadCallback callback) {
        this.callback = callback;
        // A null callback leaves the current right label in place and makes both header buttons do
        // nothing.
        if (this.callback != null) {
            String title = this.callback.getTitle();
            this.head.setRightText1(title);
        }
    }

    public synchronized void setTitle(String title) {
        this.head.setTitleText(title);
    }

    public synchronized void setProgress(int value) {
        this.progressBar.setProgress(value);
    }

    public synchronized void setProgressVisibility(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // progress bar only.
        this.progressBar.setVisibility(visibility);
    }
}
