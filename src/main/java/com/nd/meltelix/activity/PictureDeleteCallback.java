/*
 * Completion callback of the picture popup. It ends the picture screen with RESULT_OK and a result
 * that marks the picture for deletion, together with the view id the caller passed in.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.view.ActionCallback;

final class PictureDeleteCallback implements ActionCallback
{
    private ShowPictureMoreListener owner;

    PictureDeleteCallback(ShowPictureMoreListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onComplete()
    {
        // Integer.MIN_VALUE is kept when the launching intent is null or lacks the extra, so the
        // result always carries the key.
        int identifier = Integer.MIN_VALUE;
        Intent callerIntent = this.owner.activity.getIntent();
        if (callerIntent != null)
            identifier = callerIntent.getIntExtra("picture_relate_view_id", Integer.MIN_VALUE);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("picture_should_delete", true);
        resultIntent.putExtra("picture_relate_view_id", identifier);
        this.owner.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.owner.activity.finish();
    }
}
