/*
 * Two unrelated panels share this class. One constructor fills a flower recognition row with a
 * thumbnail, a coloured name, similarity text and a bar scaled to the match percentage. The other
 * builds a delete confirmation panel. Its background, delete and cancel views each get a listener
 * carrying the dismiss listener, and the delete listener also gets the ActionCallback.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.FlowerRecognise;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.Locale;

public class PictureActionView extends RelativeLayout {

    public PictureActionView(Context context, FlowerRecognise flowerRecognise) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.view_flower_recognise_item, this, true);

        ImageView avatarView = (ImageView) rootView.findViewById(R.id.avatar);
        TextView nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        TextView descView = (TextView) rootView.findViewById(R.id.similarity);
        ProgressBar progressBar = (ProgressBar)rootView.findViewById(R.id.pb);

        // 加载头像
        if (TextUtils.isEmpty(flowerRecognise.mThumbFlowerUrl)) {
            // With no thumbnail URL the avatar is hidden and no click listener is attached.
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            ViewUtil.loadImage(flowerRecognise.mThumbFlowerUrl, avatarView);

            avatarView.setOnClickListener(new AvatarClickListener(this,context,flowerRecognise));
        }

        // 加载名字
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(flowerRecognise.mFlowerName)) {
            // The colour goes in as the string shown; an empty name leaves the builder empty and
            // the nickname blank.
            AppUtils.appendColoredText(builder, flowerRecognise.mFlowerName,"0x11cac3");
        }
        // The builder's text is parsed as HTML, so any markup it holds becomes styled spans.
        nicknameView.setText(Html.fromHtml(builder.toString()), TextView.BufferType.SPANNABLE);

        // %1$,.2f prints two decimals with the default locale's grouping and %% prints a literal
        // percent sign; 87.5 gives "相似度 87.50%".
        String similarity = String.format(Locale.getDefault(), "相似度 %1$,.2f%%", flowerRecognise.mPercentage);
        AppUtils.setTextIfNotEmpty(descView, similarity);

        // Max 10000 with the percentage times 100 keeps two decimals of precision: 87.5 gives
        // progress 8750, and the cast drops any further fraction.
        progressBar.setMax(10000);

        progressBar.setProgress((int)(flowerRecognise.mPercentage * 100));
        descView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }
    
	public PictureActionView(Context context, PopupWindow.OnDismissListener onDismissListener, ActionCallback order, String desc) {
		super(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View rootView = layoutInflater.inflate(R.layout.view_delete_picture, this, true);
		// A null or blank desc keeps the layout's default text.
		if (desc != null && !"".equals(desc.trim())) {
			TextView descView = (TextView) rootView.findViewById(R.id.desc);	
			descView.setText(desc);
		}
		
		// The whole panel is clickable as well as the two buttons, each listener getting the same
		// dismiss listener.
		rootView.setOnClickListener(new DismissClickListener(this,onDismissListener));
		rootView.findViewById(R.id.delete).setOnClickListener(new CallbackDismissClickListener(this, order, onDismissListener));
		rootView.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this, onDismissListener));
	}

	// Notifies the dismiss listener, if there is one.
	static void notifyDismiss(PictureActionView view, PopupWindow.OnDismissListener onDismissListener) {
		if (onDismissListener != null) {
			onDismissListener.onDismiss();
		}
	}
}
