/*
 * Shows the posts and comments that mention the user as two fragments in one container, switched
 * by the header's two-title control. switchFragment hides the current fragment and either adds or
 * shows the next, so each fragment is added once and then kept. While started, the activity is
 * registered with EventBus for LoginEvent, and an AT_MY notification marks UserInfoDialog for
 * refresh.
 */
package com.nd.meltelix.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.greenrobot.event.EventBus;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.CommentFragment;
import com.nd.meltelix.fragment.AtMyPostListFragment;
import com.nd.meltelix.fragment.UserInfoDialog;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.view.CommonHeadLMSwitch;

/**
 * @我的页面.
 */
@SuppressLint("CommitTransaction")
public class MentionMeReplyActivity extends BaseMobclickActivity {
  private FragmentManager fragmentManager;

  Fragment postsFragment;
  Fragment commentsFragment;
  /**
   * The fragment now visible in R.id.content; switchFragment hides it before showing another, so
   * it must be set before the first switch.
   */
  private Fragment currentFragment;

  /**
   * 切换Fragment.
   * @param nextFragment 需要切换的Fragment
   */
  public final void switchFragment(Fragment nextFragment) {
    // Switching to the fragment that is already shown does nothing.
    if (currentFragment != nextFragment) {
      FragmentTransaction transaction = fragmentManager
        .beginTransaction().hide(currentFragment);
      // A fragment is added on its first display and only shown afterwards, so its state survives
      // switching back and forth.
      if (!nextFragment.isAdded()) {
        transaction.add(R.id.content, nextFragment);
      } else {
        transaction.show(nextFragment);
      }

      transaction.commit();
      // The commit is queued to run later, but currentFragment is updated at once so the next
      // switch hides the right fragment.
      currentFragment = nextFragment;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_mention_me_reply);
    fragmentManager = getSupportFragmentManager();
    postsFragment = new AtMyPostListFragment();
    commentsFragment = CommentFragment.newMentionMeInstance();

    CommonHeadLMSwitch l = (CommonHeadLMSwitch) this.findViewById(R.id.head);
    l.setLeftIcon(R.drawable.sl_btn_return);
    l.setLeftClickListener(new MentionMeReplyBackListener(this));
    l.setTitles("@我的帖子", "@我的评论");
    l.setSwitchListener(new MentionMeReplyPagerListener(this));

    // 默认显示我的帖子页面
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.content, postsFragment);
    // The posts fragment is recorded as current so the first switch has something to hide.
    currentFragment = postsFragment;
    transaction.commit();
  }

  public void onEventMainThread(LoginEvent e) {
    if (e == null) {
      return;
    }

    // Dismissal is scheduled before the type check, so every non-null event gets it.
    e.scheduleDismiss();

    NotificationType type = e.action.getType();

    if (NotificationType.AT_MY.equals(type)) {
      // Only AT_MY notifications set the shared needsRefresh flag.
      UserInfoDialog.needsRefresh.set(true);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop limits event delivery to the time the
    // screen is started.
    EventBus.getDefault().register(this, LoginEvent.class, new Class[0]);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this, new Class[]{LoginEvent.class});
    super.onStop();
  }
}
