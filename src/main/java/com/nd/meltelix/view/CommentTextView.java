/*
 * Wraps one TextView inflated from listgroup_comment into this layout; setCommentText shows the
 * given comment, or clears the text when it is null or empty.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public final class CommentTextView extends LinearLayout {

    private TextView textView;

    public CommentTextView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.listgroup_comment, this, true);
        this.textView = (TextView) rootView.findViewById(R.id.tv);
    }

    public void setCommentText(String comment) {
        // Null and "" both become empty text, so setText never receives null.
        if (TextUtils.isEmpty(comment)) {
            this.textView.setText("");
        } else {
            this.textView.setText(comment);
        }
    }
}
