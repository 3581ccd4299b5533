/*
 * Adds a course header and footer around the parent's Cordova page. Each create method builds its
 * view on first call and returns the same instance afterwards, and each bind method runs the
 * parent's binding before attaching listeners, with the post author bound to the header. init
 * reads the post from the "key_post" extra before handing over to the parent. getTopicId prefers
 * the "tid" query parameter of the page appView is showing.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.CourseDetailBottomView;
import com.nd.meltelix.view.CourseDetailTopView;

/**
 * 课程详情页：逻辑同于父类 {@link CommonCordovaActivity}，除了显示 {@link #createTopView()} 和 {@link #createBottomView()}
 * 返回的 {@link View} 对象
 */
public class CourseDetailActivity extends CommonCordovaActivity {

	private CourseDetailTopView topView;
	private CourseDetailBottomView bottomView;
	
	UserInfo userInfo;
	
	final CourseDetailActivity self = this;
	
	/**
	 * Long.MAX_VALUE stays here when init finds no post in the intent.
	 */
	private long postId = Long.MAX_VALUE;
	
	/**
	 * 通过当前页面的 URL 获取主题 ID，出错则返回 Intent 传入帖子的 ID
	 */
	final long getTopicId() {
		// Long.MIN_VALUE marks "not parsed": a null URL, a missing tid or a non-numeric value
		// leaves it, and the id from the intent is returned instead; a page whose query holds
		// tid=42 returns 42.
		long id = Long.MIN_VALUE;
		try {
			String uri = appView.getUrl();
			id = Long.parseLong(Uri.parse(uri).getQueryParameter("tid"));
		} catch (Exception e) {}
		return id == Long.MIN_VALUE ? postId : id;
	}
	
	@Override
	protected final void bindTopView(View viewContainer) {
		super.bindTopView(viewContainer);
		// Listeners and the user are attached only once createTopView has built the header.
		if (null != topView) {
			topView.setOnBackClickListener(new CourseDetailBackListener(this));
			topView.bindUser(self, userInfo);
			topView.setOnRightClickListener(new CourseDetailRightListener(this));
			topView.setOnUserClickListener(new CourseDetailUserListener(this));
		}
	}
	
	@Override
	protected final void bindBottomView(View viewContainer) {
		super.bindBottomView(viewContainer);
		// Same guard for the footer: the click listener is set only when createBottomView built
		// it.
		if (null != bottomView) {
			bottomView.setOnClickListener(new CourseDetailBottomClickListener(this));
		}
	}

	@Override
	protected final View createTopView() {
		if (null == topView) {
			topView = new CourseDetailTopView(this);
		}
		return null == topView ? super.createTopView() : topView;
	}
	
	@Override
	protected final View createBottomView() {
		if (null == bottomView) {
			bottomView = new CourseDetailBottomView(this);
		}
		return null == bottomView ? super.createBottomView() : bottomView;
	}
	
	@Override
	public void init() {
		// Read before super.init(), which binds the top view to userInfo.
		Intent it = getIntent();
		if (null != it) {
			Post post = (Post) it.getParcelableExtra("key_post");
			if (null != post) {
				postId = post.getPostId();
				userInfo = post.mUserInfo;
			}
		}
		super.init();
	}
	
}
