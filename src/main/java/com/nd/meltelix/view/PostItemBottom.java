/*
 * Footer for a post item that shows praise and comment counts and wires the like, comment and
 * report actions. bind stores the post and installs the click listeners. togglePraise flips the
 * like state in the view. When unliking it sends the request at once; when liking it sends it only
 * after a +1 animation. While attached, the view also hears praise results on posts from EventBus
 * and updates the stored post's flag and count when the id matches.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;
import com.nd.meltelix.api.request.DeletePraiseApi;
import com.nd.meltelix.api.request.PraisePostRequest;
import com.nd.meltelix.util.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.event.EventBus;

public class PostItemBottom extends RelativeLayout {

    /**
     * Gate for togglePraise: it starts true and the first call flips it to false, so later calls
     * do nothing. This class never sets it back; only another class in the package can reset it.
     */
    final AtomicBoolean pending = new AtomicBoolean(true);
    /**
     * Overwritten in the constructor by the XML attribute, which falls back to Integer.MIN_VALUE
     * when absent.
     */
    int displayMode = -1;
    TextView plusOneText;

    // 点赞
    TextView praiseText;
    private View praiseContainer;

    // 评论
    private View commentContainer;
    private TextView commentText;

    // 更多
    private View moreButton;

    /**
     * Set by bind and null until then, so events arriving before bind are ignored.
     */
    Post post;

    public PostItemBottom(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View layout = layoutInflater.inflate(R.layout.view_post_item_bottom, this, true);

        praiseContainer = layout.findViewById(R.id.praise_container);
        praiseText = (TextView) layout.findViewById(R.id.praise);
        plusOneText = (TextView) layout.findViewById(R.id.plus_one);
        commentContainer = layout.findViewById(R.id.comment_container);
        commentText = (TextView) layout.findViewById(R.id.comment);
        moreButton = layout.findViewById(R.id.more);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PostItemBottom);

        displayMode = typedArray.getInt(0, Integer.MIN_VALUE);
        typedArray.recycle();
    }

    final void sendPraiseRequest(Activity activity, Post post) {
        long postId = post.getPostId();

        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", String.valueOf(postId));

        // The request follows the post's stored state, not the view: a liked post sends
        // DeletePraiseApi, an unliked one PraisePostRequest. Both carry the post id under "tid"
        // and a handler given the old state.
        boolean isLiked = AppUtils.isLiked(post.getIsLike());
        (isLiked ? new DeletePraiseApi() : new PraisePostRequest())
                .execute(activity, map, null, new PostLikeResponseHandler(this, postId, isLiked, post));
    }

    /**
     * Redraws the icon and the count from the post model, as the event handler does after changing
     * the post.
     */
    void updatePraiseView(Post post) {
        final boolean isLiked = AppUtils.isLiked(post.getIsLike());
        int praiseCount = post.getPraiseCount();
        setPraiseIcon(isLiked);
        praiseText.setText(String.valueOf(praiseCount));
    }

    void setPraiseIcon(boolean isLiked) {
        // Drawn as the left compound drawable of the count text, so the icon and the number share
        // one TextView.
        int icon = isLiked ? R.drawable.icon_praise : R.drawable.icon_un_praise;
        praiseText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    // Unliking updates the view and sends the request at once; liking first plays the +1 animation.
    final synchronized void togglePraise(Activity activity, Post post) {
        // getAndSet makes the check and the reset one step; together with synchronized, a double
        // tap gets through at most once.
        if (pending.getAndSet(false)) {
            boolean isLiked = AppUtils.isLiked(post.getIsLike());
            int praiseCount = post.getPraiseCount();
            boolean newLiked = !isLiked;
            // Example: 5 praises while liked gives 4 and unliked; 5 while not liked gives 6 and
            // liked.
            int newCount = isLiked ? praiseCount - 1 : praiseCount + 1;
            // Unliking updates the view but not the post, so sendPraiseRequest still sees liked
            // and sends the delete request.
            if (isLiked) {
                setPraiseIcon(newLiked);
                praiseText.setText(String.valueOf(newCount));
                sendPraiseRequest(activity, post);
            } else if (plusOneText.getVisibility() != View.VISIBLE) {
                plusOneText.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.praise_anim);
                animation.setAnimationListener(new PraiseAnimationListener(this, newLiked, newCount, activity, post));
                plusOneText.startAnimation(animation);
            }
        }
    }

    public final void bind(Activity activity, Fragment fragment, Post post) {
        // Kept for the EventBus handler, which matches incoming ids against it.
        this.post = post;

        long postId = post.getPostId();

        // 初始化点赞
        boolean isLiked = AppUtils.isLiked(post.getIsLike());
        setPraiseIcon(isLiked);

        // 初始化点赞数字
        praiseText.setText(String.valueOf(post.getPraiseCount()));

        // 点赞, 跟随点赞数字的+1动画, 在动画结束发送点赞请求
        praiseContainer.setOnClickListener(new PostLikeClickListener(this, activity,post));

        // 评论数量
        int commentCount = post.getCommentCount();
        // The comment count is captured now; later changes to the post do not reach this listener.
        commentContainer.setOnClickListener(new PostCommentClickListener(this, commentCount, activity, postId, fragment));
        commentText.setText(String.valueOf(commentCount));
        // 举报的图标
        moreButton.setOnClickListener(new ReportClickListener(this,activity));
    }

    @Override
    protected void onAttachedToWindow() {
        // Registered only for UserOperateResponse; the matching unregister on detach stops events
        // reaching a view that is off screen.
        EventBus.getDefault().register(this, UserOperateResponse.class, new Class[0]);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this, new Class[]{UserOperateResponse.class});
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(UserOperateResponse response) {
        // Only praise results on posts pass this check; comments and other interaction types are
        // ignored.
        if (response != null && response.mInteractiveType == ContentType.POST && response.mType == UserOperateResponse$FlagType.PRAISE) {
            if (null != post && response.mId == post.getPostId()) {
                // The model is updated before the view: a liked flag raises the count from 5 to 6,
                // any other flag drops it from 5 to 4, and then updatePraiseView redraws from the
                // post.
                post.setIsLike(response.mFlag);
                if (AppUtils.isLiked(response.mFlag)) {
                    post.increasePraiseCount();
                } else {
                    post.decreasePraiseCount();
                }

                updatePraiseView(post);
            }
        }
    }
}
