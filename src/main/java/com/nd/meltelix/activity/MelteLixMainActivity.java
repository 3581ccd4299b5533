/*
 * Main tabbed home screen built on a FragmentTabHost with five tabs: homepage, discovery, a centre
 * "button" tab drawn from a plain icon view, message with an unread badge, and mine. Each tab's
 * indicator gets its own click listener. The starting tab comes from the Intent's
 * "key_current_tab" extra, both at creation and on each new Intent. Event-bus subscriptions are
 * split by lifetime: TalkUserEvent runs from onCreate to onDestroy, while String, LoginEvent and
 * TypeAndCode run from onResume to onPause. Those last three refresh the message badge from the
 * push state.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.fragment.FansBaseFragment;
import com.nd.meltelix.fragment.LoginVisibleFragment;
import com.nd.meltelix.fragment.PagedUserListFragment;
import com.nd.meltelix.fragment.PostTabSwitcherFragment;
import com.nd.meltelix.fragment.UserInfoDialog;
import com.nd.meltelix.fragment.TalkUserEvent;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils2;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.HomeTabItemView;
import com.readystatesoftware.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

public class MelteLixMainActivity extends BaseMobclickActivity {

	private BadgeView badgeView;
	public static int tabIndex = 0;
	/**
	 * Static and public, so it is shared across instances. dispatchTouchEvent consults it only
	 * while popupShowing is true.
	 */
	public static View popupView = null;
	boolean popupShowing = false;

	FragmentTabHost tabHost;
	TabWidget tabWidget;

	/**
	 * Builds a HomeTabItemView indicator from the icon and label resources and then registers it
	 * through addTabView.
	 */
	private void addTab(String tag, int titleResId, int iconResId, Class<?> clazz, View.OnClickListener listener) {
		HomeTabItemView view = new HomeTabItemView(activity);
		view.setIconAndLabel(iconResId, titleResId);
		addTabView(tag, view, clazz, listener);
	}

	private void addTabView(String tag, View view, Class<?> clazz, View.OnClickListener listener) {
		TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(view);
		tabHost.addTab(spec, clazz, null);
		// The tab just added is the widget's last child, so its indicator receives the listener.
		// This holds only while tabs are added one at a time and nothing else appends children.
		tabWidget.getChildAt(tabWidget.getChildCount() - 1).setOnClickListener(listener);
	}

	/**
	 * Falls back to "homepage" when the extra is missing or empty. Any other tag is passed to
	 * setCurrentTabByTag unchanged.
	 */
	private void selectInitialTab() {
		String tag = "homepage";
		Intent data = getIntent();
		if (data != null) {
			String t = data.getStringExtra("key_current_tab");
			if (!TextUtils.isEmpty(t)) {
				tag = t;
			}
		}
		tabHost.setCurrentTabByTag(tag);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (null != popupView && popupShowing) {
			// When the helper reports the touch as handled, dispatch stops here and the views
			// below never receive the event.
			if (ViewUtil.hideKeyboardOnTouchOutside(activity, popupView, ev)) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so a back press is fully handled by the double-back
		// exit helper.
		AppUtils2.exitOnDoubleBack(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtil.checkUpdateOnStart(this);
		setContentView(R.layout.activity_main);
		RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
		ViewUtil.setLayoutCallback(root, new MainKeyboardVisibilityListener(this));
		tabHost = (FragmentTabHost) root.findViewById(android.R.id.tabhost);

		// setup must run before any tab is added. It binds the tab fragments to the realtabcontent
		// container.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabWidget = (TabWidget) root.findViewById(android.R.id.tabs);
		tabWidget.getViewTreeObserver().addOnGlobalLayoutListener(new MainGlobalLayoutListener(this));

		addTab("homepage", R.string.homepage, R.drawable.sl_tab_homepage, PostTabSwitcherFragment.class,
				new HomeTabClickListener(this));
		addTab("discovery", R.string.discovery, R.drawable.sl_tab_discovery, PagedUserListFragment.class,
				new DiscoveryTabClickListener(this));

		// The centre tab is a white RelativeLayout holding a full-size view painted with the nav
		// icon, raised 6 pixels by the bottom margin.
		RelativeLayout tab = new RelativeLayout(activity);
		tab.setBackgroundColor(Color.WHITE);
		View dummy = new View(activity);
		dummy.setBackgroundResource(R.drawable.icon_nav);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.bottomMargin = 6;
		tab.addView(dummy, params);
		addTabView("button", tab, FansBaseFragment.class, new MainCameraClickListener(this));

		addTab("message", R.string.message, R.drawable.sl_tab_message, UserInfoDialog.class, new MainMessageClickListener(this));
		// The badge index is the widget's child count minus one, read right after the message tab
		// is added, so this line must stay before the mine tab. With four tabs at that point, the
		// index is 3.
		badgeView = new BadgeView(activity, tabHost.getTabWidget(), tabHost.getTabWidget().getChildCount() - 1);
		badgeView.setTextSize(7);
		badgeView.setText("");
		addTab("mine", R.string.mine, R.drawable.sl_tab_mine, LoginVisibleFragment.class, new MainMineClickListener(this));

		// Registered once for the whole lifetime, unlike the three event types that are registered
		// on resume.
		EventBus.getDefault().register(this, TalkUserEvent.class);

		// Runs after all five tabs exist, so any of their tags can be selected.
		selectInitialTab();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that selectInitialTab reads the new Intent's tab rather than
		// the one from launch.
		setIntent(intent);
		selectInitialTab();
	}

	@Override
	protected void onPause() {
		// Unregisters the same three types that onResume registers, so badge events are not
		// delivered to this instance while it is paused.
		EventBus.getDefault().unregister(this, String.class, LoginEvent.class, TypeAndCode.class);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this, TalkUserEvent.class);
	}

	@Override
	protected void onResume() {
		EventBus.getDefault().register(this, String.class, LoginEvent.class, TypeAndCode.class);
		super.onResume();
		// Refreshing on resume picks up push state that changed while the screen was paused.
		UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
	}

	public void onEventMainThread(TalkUserEvent ev) {
		if (null != ev) {
			UserInfoDialog.startTalk(this, ev.talkUser);
		}
	}

	public void onEventMainThread(LoginEvent ev) {
		if (null != ev) {
			UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
			// After the badge is refreshed, the event is asked to schedule its own dismissal.
			ev.scheduleDismiss();
		}
	}

	public void onEventMainThread(TypeAndCode ev) {
		if (null != ev) {
			UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);

		}
	}

	public void onEventMainThread(String action) {
		// Only these two string actions refresh the badge; every other string is ignored.
		if ("npush_get".equals(action) || "mark_readed_all_message".equals(action)) {
			UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
		}
	}
}
