/*
 * Vertical container that inflates the single-post header layout into itself. It forwards binding
 * to the PostItemTop found under R.id.top. bindPost passes on the activity, the post and the time
 * formatter, with null and two true flags, and bindShare forwards free-share data.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.DurationListener;
import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.TimeFormatter;

public final class PostHeaderView extends LinearLayout {

    private PostItemTop header;

    public PostHeaderView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Because attachToRoot is true, inflate returns this layout, so findViewById searches the
        // newly inflated children.
        header = (PostItemTop) LayoutInflater.from(context).inflate(R.layout.view_single_post_head, this, true).findViewById(R.id.top);
    }

    public final void bindPost(Activity activity, Post post, int stateFlags, DurationListener durationListener, TimeFormatter formatter) {
        header.bind(activity, post, null, formatter, true, true);
    }

    public final void bindShare(FreeShareData data) {
        header.updateFreeShare(data);
    }
}
