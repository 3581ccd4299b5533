/*
 * Gallery screen for picking several photos that sends a tapped thumbnail to a full-screen viewer
 * and copies back any selection change made there. A tap stores the thumbnail's view, position and
 * selected flag in fields, then starts the viewer with request code 1015. onActivityResult
 * compares the flag the viewer returns with the stored one and calls onSelectionChanged only when
 * they differ. Other results go to the LoginGate first, and to the superclass only if the gate
 * does not take them. The title bar's right button shows a picked/maximum counter, and session
 * data is saved into and restored from the instance-state bundle.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.meltelix.gallery.GalleryActivity;
import com.meltelix.gallery.ImageItem;
import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils2;
import com.nd.meltelix.util.LoginFlowListener;
import com.nd.meltelix.util.LoginGate;
import com.nd.meltelix.util.LoginResultListener;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.umeng.analytics.MobclickAgent;

/**
 * 多图选择Activity。
 */
public class MultipleImagePickActivity extends GalleryActivity implements LoginFlowListener {

    /**
     * Built from this activity; it is resumed in onResume and asked about activity results and
     * handler swaps.
     */
    private final LoginGate pickHelper = LoginGate.create(this);
    private CommonHeadLMR2 header;

    /**
     * Selected flag of the last tapped photo at the moment the viewer opened; with clickedView and
     * clickedPosition it identifies the cell to update, so only one viewer round trip is tracked
     * at a time.
     */
    private boolean pickedState;
    private View clickedView;
    private int clickedPosition;

    @Override
    public final void onImageClicked(View clickedView,
                                     int position,
                                     ImageItem pickedPhoto) {
        // Keeps the low 32 bits of the clock and drops the sign; the viewer receives this value as
        // its related view id.
        int nextId = Math.abs((int)System.currentTimeMillis());

        pickedState = pickedPhoto.selected;

        this.clickedView = clickedView;
        clickedPosition = position;

        Intent intent = new Intent(this, ShowPictureActivity1.class);
        String photoUrl = "file://" + pickedPhoto.path;
        intent.putExtra("picture_url", photoUrl);
        intent.putExtra("picture_relate_view_id", nextId);
        intent.putExtra("picture_sel", pickedState);
        startActivityForResult(intent, 1015);
    }

    @Override
    protected final void initTitleBar() {
        header = new CommonHeadLMR2(this);
        header.setLeftIcon(R.drawable.sl_btn_return);
        header.setLeftClickListener(new MultipleImagePickConfirmListener(this, this));
        header.setTitleResId(R.string.mip_pick_photo);
        header.setRightArea1Visibility(View.VISIBLE);
        header.setRightText1(getString(R.string.mip_pick_ok));
        header.setRightClickListener1(getConfirmListener());
        getRootView().addView(header, 0);
    }

    @Override
    protected final void updateCounter(int pickedCount, int pickedCountMax) {
        // For example, 3 picked out of a maximum of 9 formats complete_x_y with 3 and 9 as the
        // right button text; header must already exist from initTitleBar.
        String msg = getString(R.string.complete_x_y,
                pickedCount,
                pickedCountMax);
        header.setRightText1(msg);
    }

    @Override
    public final void displayImage(String imagePath,
                                           ImageView imageView,
                                           DisplayImageOptions imageLoader,
                                           ImageLoadingListener loadingListener,
                                           ImageLoadingProgressListener loadingProgressListener) {
        // Wraps the caller's loading listener so the loaded image is shown with center-crop over a
        // transparent color.
        ViewUtil.loadImageFull(imagePath,
                imageView,
                null,
                ImageListenerWrapper.wrap(ImageView.ScaleType.CENTER_CROP, android.R.color.transparent, loadingListener),
                null);
    }

    @Override
    public final void displayImage(String imagePath, ImageView imageView) {
        // Fits the image to the view's bounds and passes no caller listener.
        ViewUtil.loadImageWithOptions(imagePath,
                imageView,
                ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_XY, android.R.color.transparent, null));
    }

    @Override
    protected final void setTitle(String title) {
        header.setTitleText(title);
    }

    @Override
    public final synchronized LoginResultListener replaceHandler(LoginResultListener target) {
        // Synchronized, so two swaps cannot interleave; the LoginGate holds the active handler.
        return pickHelper.swapHandler(target);
    }

    @Override
    public final void onLoginRequired() {

    }

    @Override
    protected final ImageLoader createImageLoader() {
        return ImageLoader.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        AppUtils2.setCurrentActivity(this);

        pickHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a viewer result with code 1016 is read here; any other result code for request 1015
        // still falls through to the LoginGate.
        if (requestCode == 1015 && resultCode == 1016) {
            boolean newState = data.getBooleanExtra("picture_sel", false);
            // An unchanged flag means nothing was toggled in the viewer, so the grid is left as it
            // is.
            if (pickedState != newState) {
                onSelectionChanged(clickedView, clickedPosition);
            }
        } else {
            // The LoginGate gets the first claim, and the superclass sees the result only when the
            // gate returns false.
            if (!pickHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the session singleton's data with the activity so onRestoreInstanceState can put
        // it back after recreation.
        UserSessionManager.INSTANCE.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        UserSessionManager.INSTANCE.restoreState(savedInstanceState);
    }
}
