/*
 * One page of a photo slider showing a single image, a position indicator and a save button. The
 * factory newInstance stores the image URL, position and total in the fragment arguments;
 * onCreateView inflates the page layout, and onActivityCreated, which runs once the view exists,
 * reads those arguments back, loads the image, wires the save button and fills the indicator text.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

import java.util.Locale;

public final class PhotoSlidePageFragment extends BaseActivityFragment {
    /**
     * Values go into arguments rather than fields so they survive the framework recreating the
     * fragment.
     */
    public static PhotoSlidePageFragment newInstance(String imageUrl, int position, int total) {
        PhotoSlidePageFragment fragment = new PhotoSlidePageFragment();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        args.putInt("current_position", position);
        args.putInt("total_number", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        String imageUrl = args.getString("image_url");
        int position = args.getInt("current_position");
        int total = args.getInt("total_number");
        View view = getView();
        ImageView imageView = (ImageView) view.findViewById(R.id.picture);
        // The image is drawn with FIT_CENTER scaling, and transparent is the color passed to the
        // wrapper.
        ViewUtil.loadImageWithOptions(imageUrl, imageView, ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_CENTER, android.R.color.transparent, null));
        // The save listener gets the ImageView itself, so it saves whatever drawable is showing at
        // tap time, not the URL.
        view.findViewById(R.id.save).setOnClickListener(new SavePictureClickListener(this, imageView));
        TextView indicatorView = (TextView) view.findViewById(R.id.indicator);
        String indicatorFormat = activity.getString(R.string.indicator);
        // The indicator resource is a format string filled with position then total; the position
        // is shown exactly as passed, with no +1, so callers decide whether it starts at 0 or 1.
        indicatorView.setText(String.format(Locale.getDefault(), indicatorFormat, new Object[]{Integer.valueOf(position), Integer.valueOf(total)}));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_slide_page, container, false);
    }
}
