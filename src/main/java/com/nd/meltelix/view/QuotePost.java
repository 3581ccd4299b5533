/*
 * Compact quote of a post. bind shows the first image when it has a URL, then sets the nickname
 * and description as clickable text, each with a listener that receives this view. The constructor
 * context is kept in a package field.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

public class QuotePost extends LinearLayout {

	private ImageView picture;
	private TextView nicknameText;
	private TextView contentText;

	Context context;

	public QuotePost(Context context) {
		super(context);

		initViews(context);
	}

	public QuotePost(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;

		final View rootView = LayoutInflater.from(context).inflate(R.layout.view_quote_post, this, true);
		picture = (ImageView) rootView.findViewById(R.id.picture);
		nicknameText = (TextView) rootView.findViewById(R.id.quote_nickname);
		contentText = (TextView) rootView.findViewById(R.id.quote_content);
	}

	public final void bind(Post post) {
		// check the picture
		int visibility = View.GONE;
		List<ImageInfo> imageList = post.getImageList();
		// Only the first entry is checked. If its URL is empty, the picture is GONE even when
		// later images have URLs, and a null or empty list also hides it.
		if (imageList != null && !imageList.isEmpty()) {
			String url = imageList.get(0).mImageUrl;
			if (!TextUtils.isEmpty(url)) {
				visibility = View.VISIBLE;
				ViewUtil.showImage(picture, url);
			}
		}
		picture.setVisibility(visibility);

		AppUtils.setClickableText(nicknameText, post.getNickname(), new AppContextHomepageClickListener(this));
		AppUtils.setClickableText(contentText, post.getDescription(), new QuotePostAuthorClickListener(this));
	}
}
