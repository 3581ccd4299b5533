/*
 * Renders an entry showing who liked a post alongside the liked post. bindPost joins the nicknames
 * of the liking users and builds a tip sentence from the post type. It fills the two text views
 * and the embedded QuotePost, and makes the whole view open the post detail through
 * PraiseClickListener.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * @Description 显示点赞用户及被赞帖子的控件
 */
public final class PraiseView extends LinearLayout {
	private TextView peopleText;
	private TextView tipText;
	private QuotePost quotePost;
/**
 * 
 * 
 * 传入到控件上下文
 * @param context
 */
	public PraiseView(final Context context) {
		super(context);
		View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_praise, this, true);
		this.peopleText = (TextView) rootView.findViewById(R.id.people);
		this.tipText = (TextView) rootView.findViewById(R.id.tip);
		this.quotePost = (QuotePost) rootView.findViewById(R.id.quote);
	}

	/**
	 * Bind Post
	 * 绑定控件点击事件
	 * @param activity
	 * @param post
	 */
	public final void bindPost(final Activity activity, final Post post) { 
		this.setOnClickListener(new PraiseClickListener(PraiseView.this, activity, post));

		String nickNamesString;
		StringBuilder nickNameBuilder = new StringBuilder();
		List<UserInfo> userList = post.getPraiseUserList();
		// A null list, null users and empty nicknames are skipped, and 、 goes only between kept
		// names: A, null, B gives A、B.
		if (userList != null) {
			Iterator<UserInfo> iterator = userList.iterator();
			while (iterator.hasNext()) {
				UserInfo userInfo = iterator.next();
				if (userInfo != null) {
					String nickname = userInfo.getNickname();
					if (nickname != null && !TextUtils.isEmpty(nickname)) {
						if (nickNameBuilder.length() > 0) {
							nickNameBuilder.append("、");
						}
						nickNameBuilder.append(nickname);
					}
				}
			}
		}
		nickNamesString = nickNameBuilder.toString();

		String tipString = buildPraiseText(post);
		
		AppUtils.setTextIfNotEmpty(this.peopleText, nickNamesString);
		AppUtils.setTextIfNotEmpty(this.tipText, tipString);
		this.quotePost.bind(post);
	}

	/**
	 * 
	 * @param post
	 * @return
	 */
	private String buildPraiseText(final Post post) {
		PostType postType = post.getPostType();
		Resources resources = getResources();
		String postTypeDescription;
		// A null or INVALID type falls back to R.string.dynamic. So does any type whose name
		// lookup throws, such as an id that Resources cannot resolve to a string.
		if(postType == null || PostType.INVALID.equals(postType)){
			postTypeDescription = resources.getString(R.string.dynamic);
		}else{
			try {
				postTypeDescription = resources.getString(postType.getNameResId());
			} catch (Exception e) {
				postTypeDescription = resources.getString(R.string.dynamic);
			}
		}
		
		// praise_your is a format string whose single argument is the type description.
		return resources.getString(R.string.praise_your, postTypeDescription);
	}
}
