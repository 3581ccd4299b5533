/*
 * Feeds the single post detail list. Position 0 is the post header and 1 the praiser list; 2 and 3
 * are the free-share detail and bottom views when freeShare is set, and other rows are replies
 * read at index position minus activity.pageSize. getView builds or reuses the view for each row
 * and binds it from fields that callbacks fill in, such as userList and sortType. The static
 * helpers drive the free-share flow: applyFreeShare picks an action by enroll status,
 * requestOrderFinish sends the finish request, and addReplies merges pages of replies.
 */
package com.nd.meltelix.activity;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.ShareOrderAddRequest;
import com.nd.meltelix.d.garden.ShareOrderFinishRequest;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.data.enums.SenderType;
import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.ApplyCallback;
import com.nd.meltelix.view.CommentItemView;
import com.nd.meltelix.view.FlowerRecognizeView;
import com.nd.meltelix.view.FreeShareBottomView;
import com.nd.meltelix.view.FreeShareDetailView;
import com.nd.meltelix.view.FreeShareTipPopup;
import com.nd.meltelix.view.PostHeaderView;
import com.nd.meltelix.view.PraiseListView;
import com.nd.meltelix.view.ReplyClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class SinglePostDetailAdapter extends BaseAdapter
{
    SinglePostDetailActivity activity;
    /**
     * The header and praiser views are cached, so the same instances are reused when the list
     * offers no matching convertView.
     */
    private PostHeaderView headerView;
    private PraiseListView footerView;
    /**
     * Stays null until set; the header is bound only once a post is present.
     */
    Post post = null;
    List<PaginationUserInfo> userList;
    int sortType = 0;
    int headerCount = 0;
    /**
     * When this is null, positions 2 and 3 are treated as reply rows.
     */
    FreeShareData freeShare;
    List<TopLevelPostReply> replies = new ArrayList<TopLevelPostReply>();

    public SinglePostDetailAdapter(SinglePostDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Robot senders get a FlowerRecognizeView and all other senders a CommentItemView. A
     * convertView is reused only when it already has the needed class, because the list may offer
     * a view from another row type.
     */
    private View createItemView(int position, View convertView)
    {
        TopLevelPostReply reply = getReply(position);
        int senderType = reply.mUserType;
        if (SenderType.fromCode(senderType) == SenderType.ROBOT)
        {
            FlowerRecognizeView view = null;
            if (convertView instanceof FlowerRecognizeView)
                view = (FlowerRecognizeView)convertView;
            if (view == null)
                view = new FlowerRecognizeView(activity.activity);
            view.bindPost(activity.activity, reply, ViewUtil.createElapsedTimeFormatter());
            return view;
        }
        else
        {
            CommentItemView view2 = null;
            if (convertView instanceof CommentItemView)
                view2 = (CommentItemView)convertView;
            if (view2 == null)
                view2 = new CommentItemView(activity.activity, true);
            // Each bind gets a new QuickReplyListener, which routes reply taps to
            // QuickReply.startReply.
            ReplyClickListener replyclicklistener = new QuickReplyListener(this);
            view2.bindReply(activity.activity, Long.MIN_VALUE, reply, replyclicklistener, ViewUtil.createElapsedTimeFormatter());
            return view2;
        }
    }

    private TopLevelPostReply getReply(int position)
    {
        // Reply rows are offset by pageSize: with pageSize 4, position 6 reads replies index 2.
        return replies.get(position - activity.pageSize);
    }

    static void applyFreeShare(SinglePostDetailAdapter adapter)
    {
        // Any status other than UNENROLLED or ENROLLED does nothing, for example FINISHED after
        // OrderStatusCallback has run.
        if (adapter.freeShare.status == EnrollStatus.UNENROLLED.code)
        {
            FragmentActivity activity = adapter.activity.activity;
            long postId = adapter.activity.postId;
            FreeShareApplyCallback callback = new FreeShareApplyCallback(adapter);
            // Unenrolled: send the add-order request. FreeShareApplyCallback shows the result and
            // moves the status to ENROLLED on success.
            ShareOrderAddRequest.addShareOrder(activity, postId, callback);
        }
        else if (adapter.freeShare.status == EnrollStatus.ENROLLED.code)
        {
            String text = adapter.activity.getString(R.string.free_share_get_tip);
            // Enrolled: the popup text formats the post's nickname into the tip, and confirming
            // the popup calls requestOrderFinish.
            String message = String.format(text, adapter.activity.adapter.post.getNickname());
            OrderConfirmListener callback1 = new OrderConfirmListener(adapter);
            new FreeShareTipPopup(adapter.activity.activity, adapter.activity.rootView, message, Gravity.LEFT, callback1);
        }
    }

    static void addReplies(SinglePostDetailAdapter adapter, boolean clear, boolean ignored, List newReplies, long lastReplyId)
    {
        // Long.MIN_VALUE means no end time, so the comment list keeps its current one.
        if (lastReplyId != Long.MIN_VALUE)
            adapter.activity.commentList.setEndTime(lastReplyId);
        // With clear set, existing replies are dropped first, as for a reload; otherwise the new
        // page is appended after them. A null list adds nothing.
        if (clear)
            adapter.replies.clear();
        if (newReplies != null)
            adapter.replies.addAll(newReplies);
    }

    static void requestOrderFinish(SinglePostDetailAdapter adapter)
    {
        FragmentActivity activity = adapter.activity.activity;
        long postId = adapter.activity.postId;
        OrderStatusCallback callback = new OrderStatusCallback(adapter);
        // The request body carries only the post id under postid and is signed for the
        // share/orderfinish method. The response goes through JsonResponseHandler to
        // OrderStatusCallback.
        JSONObject params = new JSONObject();
        try
        {
            params.put("postid", postId);
        }
        catch (Exception e)
        {
        }
        new ShareOrderFinishRequest().execute(activity, null, RpcRequests.buildSignedParams("share/orderfinish", params), new JsonResponseHandler(callback));
    }

    @Override
    public final int getCount()
    {
        // Counts the pageSize leading rows plus one row per reply: 10 replies with pageSize 4 give
        // 14 rows.
        return replies.size() + activity.pageSize;
    }

    @Override
    public final Object getItem(int position)
    {
        // Maps the position through getReply, so the pageSize offset applies here as well.
        return getReply(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position is also used as the id.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        if (position == 0)
        {
            PostHeaderView postheaderview = null;
            if (convertView instanceof PostHeaderView)
                postheaderview = (PostHeaderView)convertView;
            // With no reusable convertView, the cached header is used and is created when first
            // needed. After that the cache points at whichever header was bound.
            if (postheaderview == null)
            {
                if (headerView == null)
                    headerView = new PostHeaderView(activity.activity);
                postheaderview = headerView;
            }
            view = postheaderview;
            headerView = postheaderview;
            // Until post arrives the header is returned unbound. Share info is bound only when
            // freeShare is present as well.
            if (post != null)
            {
                headerView.bindPost(activity.activity, post, activity.loadState, null, ViewUtil.createElapsedTimeFormatter());
                if (freeShare != null)
                    headerView.bindShare(freeShare);
            }
        }
        else if (position == 1)
        {
            PraiseListView praiselistview = null;
            if (convertView instanceof PraiseListView)
                praiselistview = (PraiseListView)convertView;
            if (praiselistview == null)
            {
                if (footerView == null)
                    footerView = new PraiseListView(activity.activity);
                praiselistview = footerView;
            }
            view = praiselistview;
            footerView = praiselistview;
            // The praiser list is bound on every call with whatever userList and sortType
            // PostPaginationCallback last stored, even when userList is null.
            footerView.bind(activity.activity, activity.postId, userList, sortType);
        }
        else if ((position != 2 && position != 3) || freeShare == null)
        {
            // Reached for positions 2 and 3 only when freeShare is null, and for every position
            // above 3.
            view = createItemView(position, convertView);
        }
        else
        {
            if (position == 2)
            {
                FreeShareDetailView freesharedetailview = null;
                if (convertView instanceof FreeShareDetailView)
                    freesharedetailview = (FreeShareDetailView)convertView;
                if (freesharedetailview == null)
                    freesharedetailview = new FreeShareDetailView(activity.activity);
                freesharedetailview.bindData(freeShare);
                view = freesharedetailview;
            }
            else
            {
                FreeShareBottomView freesharebottomview = null;
                if (convertView instanceof FreeShareBottomView)
                    freesharebottomview = (FreeShareBottomView)convertView;
                if (freesharebottomview == null)
                    freesharebottomview = new FreeShareBottomView(activity.activity);
                // A tap on the apply button goes through ReplyActionListener, then the login
                // check, then applyFreeShare.
                ApplyCallback applycallback = new ReplyActionListener(this);
                freesharebottomview.bindData(activity.activity, post, freeShare, applycallback);
                view = freesharebottomview;
            }
        }
        return view;
    }
}
