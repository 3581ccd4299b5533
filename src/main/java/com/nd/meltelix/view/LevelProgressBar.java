/*
 * Horizontal bar whose body image is sized to a share of the view's width, with a bottom image
 * hidden when that share is empty. onSizeChanged records the width that setProgress uses, and the
 * new layout params go to a runnable posted 100 ms later.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public class LevelProgressBar extends LinearLayout{

    ImageView bodyImage;

    private ImageView bottomImage;

    /**
     * Zero until the first layout pass, so setProgress called before then always yields a body
     * width of 0.
     */
    private int width;

    public LevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.view_level_progress_bar, this, true);
        bodyImage = (ImageView)rootView.findViewById(R.id.plan_body);
        bottomImage = (ImageView)rootView.findViewById(R.id.plan_bottom);
    }

    public final void setProgress(int progressValue, int totalProgress){
        LinearLayout.LayoutParams layoutParams = (LayoutParams) bodyImage.getLayoutParams();
        // Example: width 400 and progress 30 of 100 give 120 minus the progress_offset dimension.
        // A totalProgress of zero throws ArithmeticException.
        layoutParams.width = width * progressValue / totalProgress - getResources().getDimensionPixelSize(R.dimen.progress_offset);

        // A negative result from the offset subtraction is clamped to 0, which then hides the
        // bottom image.
        if(layoutParams.width < 0){
            layoutParams.width = 0;
        }

        if(layoutParams.width == 0){
            bottomImage.setVisibility(GONE);
        }else {
            bottomImage.setVisibility(VISIBLE);
        }
        bodyImage.postDelayed(new LevelProgressRunnable(this, layoutParams),100);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

}
