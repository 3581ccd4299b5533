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
     * Builds one slider page. The URL, position and total go into the arguments so they survive
     * fragment recreation.
     */
    public static PhotoSlidePageFragment newInstance(String paramString, int paramInt1, int paramInt2) {
        PhotoSlidePageFragment localSlidePageFragment = new PhotoSlidePageFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("image_url", paramString);
        localBundle.putInt("current_position", paramInt1);
        localBundle.putInt("total_number", paramInt2);
        localSlidePageFragment.setArguments(localBundle);
        return localSlidePageFragment;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // Arguments must have been set by newInstance, or these reads fail.
        Bundle localBundle = getArguments();
        String str = localBundle.getString("image_url");
        int i = localBundle.getInt("current_position");
        int j = localBundle.getInt("total_number");
        // getView is non-null here because onCreateView has already inflated the layout before
        // onActivityCreated.
        View localView = getView();
        ImageView localImageView = (ImageView) localView.findViewById(R.id.picture);
        ViewUtil.loadImageWithOptions(str, localImageView, ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_CENTER, android.R.color.transparent, null));
        localView.findViewById(R.id.save).setOnClickListener(new SavePictureClickListener(this, localImageView));
        TextView localTextView = (TextView) localView.findViewById(R.id.indicator);
        String strA = activity.getString(R.string.indicator);
        // The indicator format takes position, then total, e.g. 3 and 10. The position is shown as
        // passed, with no one added.
        localTextView.setText(String.format(Locale.getDefault(), strA, new Object[]{Integer.valueOf(i), Integer.valueOf(j)}));
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_photo_slide_page, paramViewGroup, false);
    }
}
