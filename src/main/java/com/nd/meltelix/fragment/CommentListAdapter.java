/*
 * Backs a flat list of post replies for a CommentFragment. setData keeps only the MyPostReply
 * items of the given list, and getView picks each row's view from the sender type: robot replies
 * get a FlowerRecognizeView and all others a ReplyItemView. Tapping a user reply opens a popup
 * menu with two actions. One starts a quick reply and toggles the soft keyboard. The other opens
 * the whole post in SinglePostDetailActivity. All of this uses the owning fragment's activity,
 * container and quickReply fields.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.enums.SenderType;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommentMenuCallback;
import com.nd.meltelix.view.CommonPopupWindow;
import com.nd.meltelix.view.FlowerRecognizeView;
import com.nd.meltelix.view.QuickReply;
import com.nd.meltelix.view.ReplyClickListener;
import com.nd.meltelix.view.ReplyItemView;

import java.util.ArrayList;
import java.util.List;

final class CommentListAdapter extends DataAdapter {

    /**
     * Holds only MyPostReply items. Its size is the row count and its index is the row position.
     */
    private List<MyPostReply> replies = new ArrayList<MyPostReply>();
    CommentFragment fragment;

    CommentListAdapter(CommentFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    private MyPostReply getReply(int position) {
        return replies.get(position);
    }

    /**
     * With refresh false the items are appended: 20 held replies plus a list of 10 gives 30 rows,
     * while refresh true gives 10. A null list with refresh true just empties the rows. Items of
     * any other type are skipped.
     */
    @Override
    public void setData(boolean refresh, List<?> list) {
        if (refresh) {
            replies.clear();
        }
        if (list != null) {
            for (int i = 0, count = list.size(); i < count; i++) {
                Object o = list.get(i);
                if (o instanceof MyPostReply) {
                    replies.add((MyPostReply) o);
                }
            }
        }
        // Called in every case, even when nothing was added, so the list always redraws after
        // setData.
        this.notifyDataSetChanged();
    }

    @Override
    public boolean hasItems() {
        return !replies.isEmpty();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return getReply(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same reply gets a different id if rows before it
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //区分是否为机器人识别
        View view = null;

        MyPostReply info = getReply(position);

        // A recycled view is reused only if it is the class this row needs. The list may hand back
        // a row built for the other sender type, and in that case a new view is created.
        if(SenderType.fromCode(info.mUserType) == SenderType.ROBOT){
            //机器人
            FlowerRecognizeView recognizeView = null;
            if (convertView instanceof FlowerRecognizeView) {
                recognizeView = (FlowerRecognizeView) convertView;
                view = recognizeView;
            }
            if (view == null) {
                recognizeView = new FlowerRecognizeView(fragment.activity);
                view = recognizeView;
            }
            // A new elapsed-time formatter is created on every bind, here and for user rows.
            recognizeView.bindMyPost(fragment.activity, info, ViewUtil.createElapsedTimeFormatter());

        }else{
            //用户
            ReplyItemView itemView = null;
            if (convertView instanceof ReplyItemView) {
                itemView = (ReplyItemView) convertView;
                view = itemView;
            }
            if (view == null) {
                itemView = new ReplyItemView(fragment.activity);
                view = itemView;
            }
            itemView.bind(fragment.activity, info, new ReplyClickListener() {
                @Override
                public void onReplyClick(final String content,final long post_id,final long reply_id) {
                    // In this menu, onTakePhoto starts the quick reply and onChooseFromAlbum opens
                    // the whole post.
                    CommonPopupWindow window = new CommonPopupWindow(fragment.activity, new CommentMenuCallback() {
                        @Override
                        public void onTakePhoto() {
                            //回复
                            QuickReply.startReply(fragment.quickReply, fragment.activity, content, post_id, reply_id);
                            // The keyboard toggle is posted to the container, so it runs on a
                            // later pass of the UI thread, after startReply has returned.
                            fragment.container.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputManager = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            });
                        }

                        @Override
                        public void onChooseFromAlbum() {
                            //查看完整帖子
                            Intent intent = new Intent(fragment.activity, SinglePostDetailActivity.class);
                            // Only post_id goes to the detail screen. content and reply_id are
                            // used only by the quick reply.
                            intent.putExtra("title_res_id", R.string.post_main_body);
                            intent.putExtra("post_id", post_id);
                            fragment.activity.startActivity(intent);
                        }
                    });
                    // The menu is anchored to the bottom centre of the fragment's container.
                    window.showAtLocation(fragment.container, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                }
            }, ViewUtil.createElapsedTimeFormatter());
        }


        return view;
    }
}
