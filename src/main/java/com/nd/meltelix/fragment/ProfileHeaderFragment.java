/*
 * Base for a profile header screen with a tabbed ViewPager. onActivityCreated measures header
 * sizes, finds the header views, attaches click listeners and calls the subclass's setupTabs. It
 * then connects a ProfilePagerAdapter2 built for userId to the ViewPager and the tab strip. The
 * scroll, page-change and tab listeners are created with the fragment and handed to the adapter
 * and tab strip.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.astuetz.d;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.UserMarkIntroduceActivity;
import com.nd.meltelix.callback.ScrollListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.LevelProgressBar;

@Deprecated
public abstract class ProfileHeaderFragment extends BaseActivityFragment {
	/**
	 * Both are filled in onActivityCreated from dimension resources; headerOffset is ts_height
	 * minus header_height.
	 */
	int headerHeight, headerOffset;
	View headerContainer;
	ViewPager viewPager;
	/**
	 * Must be set before onActivityCreated, because the pager adapter is built with it there.
	 */
	protected long userId;
	ProfilePagerAdapter2 pagerAdapter;

	// 回退按钮
	private View returnButton;

	// 消息提醒按钮
	private View messageButton;

	// 描述
	private TextView descView;

	// 等级，积分布局
	private View levelsLayout;
	private View pointLayout;

	// 用户等级进度条
	private LevelProgressBar levelBar;

	private PagerSlidingTabStrip tabStrip;

	/**
	 * Handed to the pager adapter in onActivityCreated.
	 */
	private ScrollListener pageListener = new HomepageScrollListener(this);

	// ViewPager翻页监听
	private ViewPager.OnPageChangeListener pageChangeListener = new PagerPageChangeListener(this);

	// Tab监听
	private d tabListener = new TabClickTracker(this);

	// 等级图标
	private ImageView gradeImage;

	// 打开等级介绍页面（等级取自登录用户的信息，此页头只用于自己的主页）
	void openUserMarkIntroduce() {
		Intent intent = new Intent(activity, UserMarkIntroduceActivity.class);
		// getUserInfo() is dereferenced directly, so the session must hold user info when this is
		// called.
		intent.putExtra("gradeid", UserSessionManager.INSTANCE.getUserInfo().getmGradeid());
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Resources resources = getResources();
		headerHeight = resources.getDimensionPixelSize(R.dimen.header_height);
		// Example: with ts_height at 48px and header_height at 200px, headerOffset is -152.
		headerOffset = resources.getDimensionPixelSize(R.dimen.ts_height)
				- resources.getDimensionPixelSize(R.dimen.header_height);

		View root = getView();
		returnButton = root.findViewById(R.id.top_return);
		messageButton = root.findViewById(R.id.top_message);

		root.findViewById(R.id.avatar_rl);
		root.findViewById(R.id.nickname);
		gradeImage = (ImageView) root.findViewById(R.id.usermark);

		descView = (TextView) root.findViewById(R.id.desc);
		root.findViewById(R.id.pointcount);
		levelsLayout = root.findViewById(R.id.levels_ll);
		pointLayout = root.findViewById(R.id.pointcount_rl);
		root.findViewById(R.id.photo);
		levelBar = (LevelProgressBar) root.findViewById(R.id.levelProgressBar);
		root.findViewById(R.id.rank);
		levelBar.setProgress(1, 100000);

		returnButton.setOnClickListener(new BackClickListener2(this));
		messageButton.setOnClickListener(new NoOpClickListener(this));

		LevelRuleClickListener3 levelRuleListener = new LevelRuleClickListener3(this);

		descView.setOnClickListener(levelRuleListener);

		levelsLayout.setOnClickListener(levelRuleListener);

		pointLayout.setOnClickListener(new PointRuleClickListener2(this));

		// setupTabs runs before viewPager, tabStrip and pagerAdapter are assigned, so on first
		// creation subclass code here finds them null.
		setupTabs();

		headerContainer = root.findViewById(R.id.header_container);
		tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.pager_tabstrip);
		int textSize = getResources().getDimensionPixelSize(R.dimen.tabstrip_text_size);
		int textSizeCur = getResources().getDimensionPixelSize(R.dimen.tabstrip_text_size_cur);
		tabStrip.a(textSize, textSizeCur);
		viewPager = (ViewPager) root.findViewById(R.id.pager);
		// A limit of tab count minus one keeps every page alive; with three titles the limit is 2,
		// so all three fragments stay in memory while the user swipes.
		viewPager.setOffscreenPageLimit(ProfilePagerAdapter2.tabTitles.length - 1);
		pagerAdapter = new ProfilePagerAdapter2(getChildFragmentManager(), userId);
		pagerAdapter.setListener(pageListener);
		viewPager.setAdapter(pagerAdapter);
		// The tab strip is bound to the pager only after the adapter has been set.
		tabStrip.setViewPager(viewPager);
		tabStrip.a = pageChangeListener;
		tabStrip.b = tabListener;

		// The grade icon gets a RetryClickListener here, after tab setup.
		gradeImage.setOnClickListener(new RetryClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personal_homepage_ex, container, false);
	}

	protected abstract void setupTabs();
}
