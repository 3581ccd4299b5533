/*
 * One row of a comment thread. bindReply fills the row from a BasePostReply: colored nickname
 * markup (plus "reply someone" for sub-replies whose parent is not the floor), time, praise icon
 * and count, and content; for a TopLevelPostReply it also creates one nested CommentItemView per
 * child in the quote container. Praising starts in praise(), which runs only while praiseGuard is
 * true and sets it false. The UI updates at once from locally computed values. An unlike sends its
 * request right away, while a like first plays a +1 animation handled by ReplyAnimationListener.
 * togglePraise sends the request with a PraiseResponseHandler.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.BaseRpcRequest;
import com.nd.meltelix.api.request.CancelPraiseRequest;
import com.nd.meltelix.api.request.DeleteReversePraiseApi;
import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.data.structure.SubLevelPostReply;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 评论回复列表项
 */
public final class CommentItemView extends LinearLayout {

    private View itemView;
    private boolean alternateBackground; // true表示白色背景，false表示淡灰色背景
    private View topContainer; // 容纳头像、昵称等的顶层容器
    private AvatarRL2 avatarView;
    private TextView nicknameView;
    private TextView publishTimeView;
    /**
     * The praise count is shown as text, with the liked or unliked icon drawn as the right
     * compound drawable.
     */
    TextView praiseView;
    TextView plusOneView;
    private LinearLayout quoteContainer;
    private TextView contentView;

    // 保证点赞操作串行执行
    final AtomicBoolean praiseGuard = new AtomicBoolean(true);

    /**
     * 构造函数
     *
     * @param alternateBackground true表示白色背景，false表示淡灰色背景
     */
    public CommentItemView(Context context, boolean alternateBackground) {
        super(context);

        this.alternateBackground = alternateBackground;

        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with attachToRoot true returns the root, which is this view, so itemView and its
        // background are the CommentItemView itself.
        this.itemView = inflater.inflate(R.layout.listitem_comment, this, true);
        if (this.alternateBackground) {
            this.itemView.setBackgroundResource(android.R.color.white);
        } else {
            this.itemView.setBackgroundColor(0xfff3f3f3);
        }

        this.topContainer = this.itemView.findViewById(R.id.top_container);
        this.avatarView = (AvatarRL2) this.itemView.findViewById(R.id.avatar);
        this.nicknameView = (TextView) this.itemView.findViewById(R.id.nickname);
        this.publishTimeView = (TextView) this.itemView.findViewById(R.id.publish_time);
        this.praiseView = (TextView) this.itemView.findViewById(R.id.praise);
        this.plusOneView = (TextView) this.itemView.findViewById(R.id.plus_one);
        this.contentView = (TextView) this.itemView.findViewById(R.id.content);
        this.quoteContainer = (LinearLayout) this.itemView.findViewById(R.id.quote);
    }

    /**
     * 赞或取消已赞
     */
    final void togglePraise(Activity activity, BasePostReply postReply) {
        // The request type comes from the like flag before the toggle: a liked reply sends
        // DeleteReversePraiseApi, any other sends CancelPraiseRequest. postReply itself is not
        // changed here, and the old state goes to PraiseResponseHandler.
        boolean liked = AppUtils.isLiked(postReply.mLikeFlag);
        BaseRpcRequest request;

        if (liked) {
            // 取消已赞
            request = new DeleteReversePraiseApi();
        } else {
            // 赞
            request = new CancelPraiseRequest();
        }

        // 调用接口
        Map<String, String> requestParams = new HashMap<String, String>();
        // The only request parameter is "rid", the reply id as a decimal string.
        requestParams.put("rid", String.valueOf(postReply.mReplyId));
        request.execute(activity, requestParams, null, new PraiseResponseHandler(this, postReply, liked));
    }

    /**
     * 按回复对象的状态显示赞图标和赞人数
     */
    final void showPraise(BasePostReply postReply) {
        // Shows the state stored in the reply model, unlike praise(), which shows values computed
        // before the server answers.
        boolean liked = AppUtils.isLiked(postReply.mLikeFlag);
        int count = postReply.mPraiseCount;
        this.updatePraiseIcon(liked);
        this.praiseView.setText(String.valueOf(count));
    }

    /**
     * 更新已赞图标
     */
    final void updatePraiseIcon(boolean liked) {
        int icon;
        if (liked) {
            icon = R.drawable.icon_praise;
        } else {
            icon = R.drawable.icon_un_praise;
        }
        this.praiseView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    /**
     * 赞或是当前已赞项目
     */
    synchronized final void praise(Activity activity, BasePostReply postReply) {
        // 串行操作点赞
        if (this.praiseGuard.getAndSet(false)) {
            // 当前状态
            boolean liked = AppUtils.isLiked(postReply.mLikeFlag);
            // Reached only by the call that finds praiseGuard true; getAndSet clears it
            // atomically, so later taps do nothing until something sets the guard back to true.
            int count = postReply.mPraiseCount;
            boolean newLiked = !liked;
            // Example: liked with count 5 gives newLiked false and newCount 4; not liked with 5
            // gives true and 6. Only the view shows these values, the model keeps its old ones.
            int newCount = liked ? count - 1 : count + 1; // 已赞则减1，未赞则加1
            if (liked) {
                // 去除已赞
                this.updatePraiseIcon(newLiked);
                this.praiseView.setText(String.valueOf(newCount));
                // Unliking updates the icon and count at once and sends the request with no
                // animation; the return skips the +1 effect.
                this.togglePraise(activity, postReply);
                return;
            }
            // 点赞
            this.plusOneView.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.praise_anim);
            ReplyAnimationListener listener = new ReplyAnimationListener(this, newLiked, newCount, activity, postReply);
            anim.setAnimationListener(listener);
            this.plusOneView.startAnimation(anim);
        }
    }

    /**
     * 显示评论内容
     *
     * @param activity   当前界面
     * @param floorId    当前评论所属楼层楼ID
     * @param reply      评论回复对象
     * @param listener   回复监听器
     * @param timeFormat 对时间戳进行格式化的格式对象
     */
    public void bindReply(
            final Activity activity,
            long floorId,
            final BasePostReply reply,
            final ReplyClickListener listener,
            TimeFormatter timeFormat
    ) {
        // A null reply hides the row with INVISIBLE, which keeps its layout space, and leaves all
        // fields unbound.
        if (reply == null) {
            this.setVisibility(INVISIBLE);
            return;
        }

        this.setVisibility(VISIBLE);
        // 点击顶部区域回复
        this.topContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyClick(reply.mNickname, reply.mPostId, reply.mReplyId);
                }
            }
        });
        // 显示头像
        this.avatarView.setUserInfo(reply.mUserInfo);
        this.avatarView.setOnClickListener(new ActivityUserClickListener(this, activity, reply));
        // 显示标题
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(reply.mNickname)) {
            AppUtils.appendColoredText(builder, reply.mNickname, "0x11cac3");
        }
        // 判断回复类型，增加昵称显示
        boolean topPostReply = reply instanceof TopLevelPostReply;
        // Any reply that is not a TopLevelPostReply is cast to SubLevelPostReply, so another
        // BasePostReply subclass would throw ClassCastException here.
        if (!topPostReply) {
            SubLevelPostReply subLevelPostReply = (SubLevelPostReply) reply;
            // 父级回复不是当前楼层且有昵称时，显示“回复 某人”
            if (subLevelPostReply.mParentReply != null
                    && subLevelPostReply.mParentReply.mReplyId != floorId
                    && !TextUtils.isEmpty(subLevelPostReply.mParentReply.mNickname)
                    ) {
                // Example: a sub-reply whose parent id equals floorId shows only its own nickname;
                // with a parent elsewhere named A it shows its nickname, the reply text, then A.
                String replyText = activity.getString(R.string.reply);
                AppUtils.appendColoredText(builder, replyText, "0xababab");
                AppUtils.appendColoredText(builder, subLevelPostReply.mParentReply.mNickname, "0x11cac3");
            }
        }
        // 设置昵称
        this.nicknameView.setText(Html.fromHtml(builder.toString()), TextView.BufferType.SPANNABLE);
        // 显示发表时间
        String timeText = timeFormat.format(reply.mCommentTime);
        AppUtils.setTextIfNotEmpty(this.publishTimeView, timeText);
        // 显示赞图标
        this.updatePraiseIcon(AppUtils.isLiked(reply.mLikeFlag));
        // 赞人数
        this.praiseView.setText(String.valueOf(reply.mPraiseCount));
        // Praise taps go through ReplyClickListener5, which is built with this row, the activity
        // and the reply.
        this.praiseView.setOnClickListener(new ReplyClickListener5(this, activity, reply));

        // 显示子级评论
        int childrenSize = 0;
        String replyContent = reply.mReplyContent;

        // Child rows are bound with the top-level reply id as floorId; they are SubLevelPostReply,
        // so the nesting goes only one level deep.
        if (topPostReply) {
            TopLevelPostReply topLevelPostReply = (TopLevelPostReply) reply;
            if (topLevelPostReply.mChildrenReply != null) {
                // 清除复用时残留的子级项
                this.quoteContainer.removeAllViews();
                for (SubLevelPostReply childReply : topLevelPostReply.mChildrenReply) {
                    // A new child view with the grey background is built for each sub-reply on
                    // every bind; child views are not reused.
                    CommentItemView child = new CommentItemView(activity, false);
                    child.bindReply(activity, topLevelPostReply.mReplyId, childReply, listener, timeFormat);
                    this.quoteContainer.addView(child);
                    childrenSize++;
                }
                if (!topLevelPostReply.mChildrenReply.isEmpty()) {
                    activity.getString(R.string.reply_someone_colon_content,
                            topLevelPostReply.mChildrenReply.get(0).mNickname, reply.mReplyContent);
                }
            }
        }
        // 显示评论内容
        AppUtils.setHtmlText(this.contentView, reply.mReplyContent);
        // The quote container is visible only if at least one child row was added in this bind.
        if (childrenSize != 0) {
            this.quoteContainer.setVisibility(VISIBLE);
        } else {
            this.quoteContainer.setVisibility(GONE);
        }
        // 只有顶级评论显示赞
        if (topPostReply) {
            this.praiseView.setVisibility(VISIBLE);
        } else {
            this.praiseView.setVisibility(GONE);
        }
    }
}
