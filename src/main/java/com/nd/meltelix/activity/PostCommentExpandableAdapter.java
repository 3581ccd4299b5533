/*
 * Feeds titled groups of top-level post replies to the comment detail activity's expandable list.
 * Groups arrive through setData, which either replaces the list or merges a later page into groups
 * with the same title stem, and each call ends in notifyDataSetChanged. Each child row is either a
 * robot recognition view or a comment item view, chosen by sender type. Comment rows send reply
 * taps through QuickReplyCallbackAdapter to the activity's quick-reply panel. onEventMainThread
 * writes praise flags from user-operation events into the matching reply in place.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.data.structure.SubLevelPostReply;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;
import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.enums.SenderType;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommentItemView;
import com.nd.meltelix.view.CommentTextView;
import com.nd.meltelix.view.FlowerRecognizeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子评论展开类
 */
public final class PostCommentExpandableAdapter extends BaseExpandableListAdapter {
  /**
   * Package-visible so that QuickReplyCallbackAdapter can reach the activity's quick-reply panel.
   */
  PostCommentDetailActivity activity;
  /**
   * setData copies incoming groups into this list, and merging changes the existing group objects
   * in place.
   */
  private List<PostCommentGroup> groups;

  PostCommentExpandableAdapter(final PostCommentDetailActivity activity) {
    this.groups = new ArrayList<PostCommentGroup>();
    this.activity = activity;
  }

  /**
   * Only PRAISE responses change anything: they copy the response's flag into the reply's like
   * flag. Other flag types leave the reply as it was.
   */
  private static void applyFlag(final BasePostReply basePostReply,
                                final UserOperateResponse userOperateResponse) {
    if (userOperateResponse.mType == UserOperateResponse$FlagType.PRAISE) {
      basePostReply.mLikeFlag = userOperateResponse.mFlag;
    }
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside the groups or their replies. The list
   * view passes positions within the counts reported below.
   */
  private TopLevelPostReply getReply(final int groupPosition, final int childPosition) {
    return groups.get(groupPosition).replies.get(childPosition);
  }

  /**
   * A null group is shown with an empty title instead of failing.
   */
  private String getGroupTitle(final int groupPosition) {
    PostCommentGroup postCommentGroup = groups.get(groupPosition);
    return postCommentGroup == null ? "" : postCommentGroup.title;
  }

  /**
   * If isReset is true, all groups are replaced by the new ones. If it is false, each incoming
   * group's replies are appended to every existing group whose title matches up to the first '('.
   * Incoming groups with no matching title are not added.
   */
  public void setData(final boolean isReset, final List<PostCommentGroup> postCommentGroups) {
    if (isReset) {
      groups.clear();
      groups.addAll(postCommentGroups);
    } else {
      for (PostCommentGroup group : postCommentGroups) {
        for (PostCommentGroup tmpGroup : groups) {
          // Example: incoming "Latest(5)" and existing "Latest(20)" are both cut to "Latest", so
          // the 5 replies join the 20. A new title without '(' is compared whole.
          int indexTmp = group.title.indexOf('(');
          String newTitle = indexTmp == -1 ? group.title : group.title.substring(0, indexTmp);
          String oldTitle = indexTmp == -1 ? tmpGroup.title : tmpGroup.title.substring(0, tmpGroup.title.indexOf('('));
          if (newTitle.equals(oldTitle)) {
            tmpGroup.replies.addAll(group.replies);
            // Every run of digits in the title is replaced with the new reply count, so
            // "Latest(20)" holding 25 replies reads "Latest(25)".
            tmpGroup.title = tmpGroup.title.replaceAll("\\d+", String.valueOf(tmpGroup.replies.size()));
          }
        }
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public Object getChild(final int groupPosition, final int childPosition) {
    return getReply(groupPosition, childPosition);
  }

  @Override
  public long getChildId(final int groupPosition, final int childPosition) {
    // All ids are 0 and hasStableIds is false, so the list does not track rows by id.
    return 0;
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition,
                           final boolean isLastChild, final View convertView,
                           final ViewGroup parent) {
    final TopLevelPostReply topLevelPostReply = getReply(groupPosition, childPosition);

    // Robot senders get the recognition layout, and every other sender type gets a comment item.
    if (SenderType.fromCode(topLevelPostReply.mUserType) == SenderType.ROBOT) {
      FlowerRecognizeView flowerRecognizeView;
      // convertView is reused only when it is already the needed view type, because the list can
      // hand back a row that was built for the other type.
      if (convertView instanceof FlowerRecognizeView) {
        flowerRecognizeView = (FlowerRecognizeView) convertView;
      } else {
        flowerRecognizeView = null;
      }

      if (flowerRecognizeView != null) {
      } else {
        flowerRecognizeView = new FlowerRecognizeView(activity.activity);
      }

      flowerRecognizeView.bindPost(activity.activity, topLevelPostReply, ViewUtil.createElapsedTimeFormatter());

      return flowerRecognizeView;
    } else {
      CommentItemView commentItemView;
      if (convertView instanceof CommentItemView) {
        commentItemView = (CommentItemView) convertView;
      } else {
        commentItemView = null;
      }

      if (commentItemView != null) {
      } else {
        commentItemView = new CommentItemView(activity.activity, true);
      }

      // A new QuickReplyCallbackAdapter is made on each bind and sends reply taps to the
      // activity's quick-reply panel.
      commentItemView.bindReply(activity.activity, Long.MIN_VALUE, topLevelPostReply, new QuickReplyCallbackAdapter(this), ViewUtil.createElapsedTimeFormatter());

      return commentItemView;
    }
  }

  @Override
  public int getChildrenCount(final int groupPosition) {
    final PostCommentGroup group = groups.get(groupPosition);
    // A missing group or a missing reply list counts as zero children.
    return group == null || group.replies == null ? 0 : group.replies.size();
  }

  @Override
  public Object getGroup(final int groupPosition) {
    return getGroupTitle(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public long getGroupId(final int groupPosition) {
    return 0;
  }

  @Override
  public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                           final ViewGroup parent) {
    final CommentTextView commentTextView;
    // Group rows are always CommentTextView, so a non-null convertView is cast directly.
    if (convertView == null) {
      commentTextView = new CommentTextView(activity.activity);
    } else {
      commentTextView = (CommentTextView) convertView;
    }
    commentTextView.setCommentText(getGroupTitle(groupPosition));
    return commentTextView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(final int groupPosition, final int childPosition) {
    return false;
  }

  /**
   * EventBus calls this on the main thread for each user-operation event. Only COMMENT
   * interactions are matched by reply id, first against top-level replies and then against their
   * child replies.
   */
  public void onEventMainThread(final UserOperateResponse userOperateResponse) {
    if (userOperateResponse.mInteractiveType == ContentType.COMMENT) {
      // 找到回复并更新
      boolean done = false;
      for (PostCommentGroup group : groups) {
        // done ends the search after the first match. A break leaves the inner loops, and this
        // return ends the method at the next group.
        if (done) {
          return;
        }
        for (TopLevelPostReply topLevelPostReply : group.replies) {
          if (done) {
            break;
          }

          if (topLevelPostReply.mReplyId == userOperateResponse.mId) {
            done = true;
            applyFlag(topLevelPostReply, userOperateResponse);
            break;
          }

          // Child replies are searched only under top-level replies whose child list is not null.
          if (topLevelPostReply.mChildrenReply != null) {
            for (final SubLevelPostReply subLevelPostReply : topLevelPostReply.mChildrenReply) {
              if (subLevelPostReply.mReplyId == userOperateResponse.mId) {
                done = true;
                applyFlag(subLevelPostReply, userOperateResponse);
                break;
              }
            }
          }
        }
      }
    }
  }
}
