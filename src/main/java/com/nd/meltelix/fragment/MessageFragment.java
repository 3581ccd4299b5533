package com.nd.meltelix.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.ClearNpushRequest;
import com.nd.meltelix.d.garden.GetNpushRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.readystatesoftware.viewbadger.BadgeView;
import com.readystatesoftware.viewbadger.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

@Deprecated
public class MessageFragment extends BaseActivityFragment {

    private static final int TAB_POSITION_PRAISE = 0;

    private static final int TAB_POSITION_COMMENT = 1;

    private static final int TAB_POSITION_AT = 2;

    private static final int TAB_POSITION_PRIVATE = 4;

    ViewPager viewPager;

    PagerSlidingTabStrip tabStrip;

    private CommonHeadLMR2 headView;

    Map<String, BadgeView> badgeViews = new HashMap<String, BadgeView>();

    int lastTab;

    int currentTab;

    volatile boolean initialized = false;

    /**
     * The two right header actions are shown only on the private-message tab and made invisible on
     * every other tab.
     */
    final void updateHeadVisibility() {
        if (currentTab == TAB_POSITION_PRIVATE) {
            headView.setRightArea1Visibility(View.VISIBLE);
            headView.setRightArea2Visibility(View.VISIBLE);
        } else {
            headView.setRightArea1Visibility(View.INVISIBLE);
            headView.setRightArea2Visibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only while badgeViews holds more entries than lastTab. Before initBadges fills the map
     * it is empty, so a tab switch only records the positions.
     */
    void onTabChanged(int position) {
        lastTab = currentTab;
        currentTab = position;
        if (badgeViews.size() > lastTab) {
            // hide the badge of the tab that was just left
            if (lastTab == TAB_POSITION_PRAISE) {
                badgeViews.get("赞").b();
            } else if (lastTab == TAB_POSITION_COMMENT) {
                badgeViews.get("评论").b();
            } else if (lastTab == TAB_POSITION_AT) {
                badgeViews.get("回复").b();
            }
            // Done after lastTab/currentTab are updated, so the read-mark and header follow the
            // tab just entered.
            markCurrentTabRead();
            updateHeadVisibility();
        }
    }

    /**
     * Only the four known types have a badge. Any other type leaves badgeView null and nothing
     * changes. A count of zero or below takes the else branch.
     */
    private void updateBadge(NotificationType type) {
        final Map<String, BadgeView> badgeViews = this.badgeViews;
        BadgeView badgeView = null;
        if (NotificationType.POST_PRAISE.equals(type)) {
            badgeView = badgeViews.get("赞");
        } else if (NotificationType.POST_COMMENT.equals(type)) {
            badgeView = badgeViews.get("评论");
        } else if (NotificationType.AT_MY.equals(type)) {
            badgeView = badgeViews.get("回复");
        } else if (NotificationType.PRIVATE_MESSAGE.equals(type)) {
            badgeView = badgeViews.get("私信");
        }
        if (badgeView != null) {
            final int count = UserSessionManager.INSTANCE.getNpush().getCount(type.code);
            if (count > 0) {
                badgeView.setText(String.valueOf(count));
                badgeView.a();
            } else {
                badgeView.b();
            }
        }
    }

    /**
     * The private-message tab maps to no type, so it is never cleared here. The clear request is
     * sent only when the cached count is above zero, so an already-read tab costs no request.
     */
    final void markCurrentTabRead() {
        NotificationType type = null;
        if (currentTab == TAB_POSITION_PRAISE) {
            type = NotificationType.POST_PRAISE;
        } else if (currentTab == TAB_POSITION_COMMENT) {
            type = NotificationType.POST_COMMENT;
        } else if (currentTab == TAB_POSITION_AT) {
            type = NotificationType.AT_MY;
        }

        if (type != null && UserSessionManager.INSTANCE.getNpush().getCount(type.code) > 0) {
            ClearNpushRequest.clearNpush(activity, type.code, null);
        }
    }

    // attaches a badge to every tab and shows its unread count
    void initBadges() {
        List<View> tabs = tabStrip.a();
        for (int i = 0; i < tabs.size(); i++) {
            a_2 tabView = (a_2) tabs.get(i);
            String title = ((TextView) tabView.a()).getText().toString().trim();
            BadgeView badgeView;
            if (!badgeViews.containsKey(title)) {
                badgeView = new BadgeView(activity, tabView);
                badgeViews.put(title, badgeView);
            } else {
                badgeView = badgeViews.get(title);
            }
            int count;
            if ("赞".equals(title)) {
                count = UserSessionManager.INSTANCE.getNpush().getCount(NotificationType.POST_PRAISE.code);
            } else if ("评论".equals(title)) {
                count = UserSessionManager.INSTANCE.getNpush().getCount(NotificationType.POST_COMMENT.code);
            } else if ("回复".equals(title)) {
                count = UserSessionManager.INSTANCE.getNpush().getCount(NotificationType.AT_MY.code);
            } else if ("私信".equals(title)) {
                count = UserSessionManager.INSTANCE.getNpush().getCount(NotificationType.PRIVATE_MESSAGE.code);
            } else {
                // A tab whose title matches none of the four keys is treated as having no unread
                // items.
                count = 0;
            }
            if (count > 0) {
                badgeView.setTextSize(10.0F);
                badgeView.setText(String.valueOf(count));
                badgeView.a();
            } else {
                badgeView.b();
            }
        }
        // Both fields are set to the visible page, so the next onTabChanged sees it as the tab
        // being left.
        lastTab = currentTab = viewPager.getCurrentItem();
        markCurrentTabRead();
    }

    private com.astuetz.d tabStripListener = new MessageTabSelectListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new MessagePageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                             @Nullable Bundle extras) {
        return layoutInflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        headView = (CommonHeadLMR2) view.findViewById(R.id.head);

        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new MessageCloseListener(this));
        headView.setTitleResId(R.string.message_center);
        headView.setRightIcon1(R.drawable.sl_pm_icon_add);
        headView.setRightArea1Visibility(View.VISIBLE);
        headView.setRightClickListener1(new UserSearchClickListener(this));
        headView.setRightIcon2(R.drawable.sl_pm_icon_read);
        headView.setRightClickListener2(new PrivateMessageSendClickListener(this));

        final Resources resources = getResources();
        this.tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        tabStrip.a(resources.getDimensionPixelSize(R.dimen.tabstrip_text_size),
                resources.getDimensionPixelSize(R.dimen.tabstrip_text_size_cur));
        tabStrip.b = tabStripListener;
        tabStrip.a = pageChangeListener;

        this.viewPager = (ViewPager) getView().findViewById(R.id.pager);

        MessagePagerAdapter adapter = new MessagePagerAdapter(MessageFragment.this,
                getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabStrip.a(viewPager);
        // Limit of count - 1 keeps every page of the pager alive at once. With 5 pages, 4 stay
        // offscreen.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        final Intent intent = activity.getIntent();
        // A missing intent, missing extra or any other type leaves currentTab at its current
        // value.
        if (intent != null) {
            final NotificationType initTypeExtra = (NotificationType) intent
                    .getSerializableExtra("init_tab_type");
            if (initTypeExtra == NotificationType.POST_PRAISE) {
                currentTab = TAB_POSITION_PRAISE;
            } else if (initTypeExtra == NotificationType.POST_COMMENT) {
                currentTab = TAB_POSITION_COMMENT;
            } else if (initTypeExtra == NotificationType.AT_MY) {
                currentTab = TAB_POSITION_AT;
            } else if (initTypeExtra == NotificationType.PRIVATE_MESSAGE) {
                currentTab = TAB_POSITION_PRIVATE;
            }
        }

        viewPager.setCurrentItem(currentTab);
        updateHeadVisibility();
    }

    public void onEventMainThread(LoginEvent evt) {
        if (evt != null) {
            updateBadge(evt.action.getType());
            evt.scheduleDismiss();
        }
    }

    public void onEventMainThread(TypeAndCode event) {
        if (event != null) {
            updateBadge(event.type);
        }
    }

    public void onEventMainThread(String evt) {
        // Every other string event is ignored.
        if ("mark_readed_all_message".equals(evt)) {
            TypeAndCode codeChanged = new TypeAndCode(NotificationType.PRIVATE_MESSAGE,
                    Integer.MAX_VALUE);
            UserSessionManager.INSTANCE.onCommentCountChanged(codeChanged);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These three classes match the onEventMainThread overloads. Keep them in step with the
        // onResume list when adding a handler.
        EventBus.getDefault().unregister(this, new Class[]{String.class});
        EventBus.getDefault().unregister(this, new Class[]{LoginEvent.class});
        EventBus.getDefault().unregister(this, new Class[]{TypeAndCode.class});
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this, String.class, new Class[0]);
        EventBus.getDefault().register(this, LoginEvent.class, new Class[0]);
        EventBus.getDefault().register(this, TypeAndCode.class, new Class[0]);
        super.onResume();
        // Badge counts are refetched on every resume, since events may have been missed while
        // paused.
        LoginEvent.clearAllLater();

        GetNpushRequest.getNpush(activity, 0, new NpushGetCallback(this, activity));
    }
}
