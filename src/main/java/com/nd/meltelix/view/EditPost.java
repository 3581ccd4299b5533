/*
 * Composes a post from three parts: a text field, a strip of AddPictureView children in
 * pictureContainer, and @-mentions. The strip always ends in a placeholder child that accepts the
 * next picture. addPicture binds that placeholder and appends a new one while under
 * maxPictureCount, and removePicture restores a placeholder when the strip has none. insertAtUser
 * writes "@nickname" into the text and records the user in selectedUsers. getContentWithAt later
 * rewrites those mentions into markup that carries the user id.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class EditPost extends LinearLayout {

    private EditText contentEdit;
    private LinearLayout pictureContainer;
    private TextView tipLeftView;
    TextView inputLengthView;
    private View lineView;
    private TextView atView;

    /**
     * Upper bound on children in the picture strip, the trailing placeholder included; 0 turns
     * pictures off entirely.
     */
    private int maxPictureCount = 9;

    /**
     * Filled by insertAtUser and read only by getContentWithAt. It is never cleared, so users
     * removed from the text still stay in the list.
     */
    private List<PaginationUserInfo> selectedUsers = new ArrayList<PaginationUserInfo>();

    public EditPost(Context context) {
        super(context);
        initViews(context);
        // The context field is assigned after initViews returns, which is why initViews takes the
        // context as a parameter instead of reading the field.
        this.context = context;
    }

    public EditPost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        this.context = context;
    }

    public EditPost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        this.context = context;
    }
    boolean inputLengthSet = false;
    /**
     * Read by setInputLengthVisible to resolve the string resource.
     */
    Context context;

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_post,
                this,
                true);

        tipLeftView = (TextView) rootView.findViewById(R.id.tv_tip_left);
        contentEdit = (EditText) rootView.findViewById(R.id.et);
        pictureContainer = (LinearLayout) rootView.findViewById(R.id.picture_container);

        inputLengthView = (TextView) rootView.findViewById(R.id.input_length);
        lineView = rootView.findViewById(R.id.line);
        atView = (TextView) rootView.findViewById(R.id.at);
        // The strip starts with one placeholder so the user can add the first picture.
        addPictureItem(context);
        contentEdit.addTextChangedListener(new TextLengthWatcher(this));
        atView.setOnClickListener(new ContactPickClickListener(this, context));
    }

    private void addPictureItem(Context context) {
        AddPictureView v = new AddPictureView(context);
        v.setContainer(pictureContainer, maxPictureCount);
        pictureContainer.addView(v);
    }

    /**
     * True when pictures are switched off, either because the limit is 0 or because the strip is
     * not visible. It does not compare the child count with the limit.
     */
    private boolean isPictureLimitReached() {
        return 0 == maxPictureCount || View.VISIBLE != pictureContainer.getVisibility();
    }

    public final void hideLine() {
        lineView.setVisibility(View.GONE);
    }

    /**
     * A negative value resets the limit to the default 9; zero also clears and hides the strip and
     * the divider line. For example, setMaxPictureCount(0) followed by setMaxPictureCount(3)
     * empties the strip, then shows it again with a fresh placeholder, and every child learns the
     * limit 3.
     */
    public final void setMaxPictureCount(int maxCount) {
        if (maxCount < 0) {
            maxPictureCount = 9;
        } else if (0 == maxCount) {
            maxPictureCount = 0;

            pictureContainer.setVisibility(View.GONE);
            pictureContainer.removeAllViews();

            // hide line view while max count is zero
            lineView.setVisibility(View.GONE);
        } else {
            maxPictureCount = maxCount;
        }

        // Rebuilds the strip when pictures were off before, because an empty strip has no
        // placeholder to add to.
        if (0 != maxPictureCount && 0 == pictureContainer.getChildCount()) {
            pictureContainer.setVisibility(View.VISIBLE);
            addPictureItem(getContext());
        }

        // Each AddPictureView is told the new limit so its own checks match this view's.
        int count = pictureContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View childView = pictureContainer.getChildAt(i);
            if (childView instanceof AddPictureView) {
                ((AddPictureView) childView).setContainer(pictureContainer, maxPictureCount);
            }
        }
    }

    /**
     * Only the last child is checked, because a free slot is always at the end. Here count is the
     * child count before a placeholder is appended. With max 9 and 9 children (8 pictures plus a
     * placeholder), binding fills the ninth slot, 9 < 9 fails, and no further placeholder is
     * added, so the strip never holds more than max children.
     */
    public final void addPicture(Activity activity, LocalBitmapInfo info) {
        if ((null == info) || isPictureLimitReached()) {
            return;
        }

        int count = pictureContainer.getChildCount();
        View childView = pictureContainer.getChildAt(count - 1);
        if (childView instanceof AddPictureView) {
            AddPictureView v = (AddPictureView) childView;
            if (v.isPlaceholder()) {
                v.bindPicture(activity, info);
                if (count < maxPictureCount) {
                    addPictureItem(getContext());
                }
            }
        }
    }

    /**
     * The id is looked up across this whole view tree, but the view is removed from
     * pictureContainer. After removal, an empty strip gets a placeholder. A strip whose last child
     * is a bound picture also gets one, because it was full and had no free slot until now.
     */
    public final void removePicture(Context context, int id) {
        View childView = findViewById(id);
        if (null == childView) {
            return;
        }

        pictureContainer.removeView(childView);
        int count = pictureContainer.getChildCount();
        if (0 == count) {
            addPictureItem(context);
            return;
        }

        childView = pictureContainer.getChildAt(count - 1);
        if (childView instanceof AddPictureView && !((AddPictureView) childView).isPlaceholder()) {
            addPictureItem(context);
        }
    }

    /**
     * The user is recorded before the null checks, so a null argument still becomes an entry in
     * selectedUsers.
     */
    public final void insertAtUser(PaginationUserInfo user) {
        selectedUsers.add(user);

        if (null == user || null == user.mUserInfo) {
            return;
        }

        String str = "@" + user.mUserInfo.getNickname();

        int start = contentEdit.getSelectionStart();
        Editable editable = contentEdit.getEditableText();
        // If the cursor sits strictly inside the text, the mention goes there. A cursor at the end
        // (start equals the length) or no selection (-1) takes the append branch, which has the
        // same effect at the end of the text.
        if (start >= 0 && start < editable.length()) {
            // insert at user

            editable.insert(start, str);
        } else {
            // append at user

            editable.append(str);
        }
    }

    public final void setHint(CharSequence hint) {
        contentEdit.setHint(hint);
    }

    public final void setHint(String hintStr) {
        contentEdit.setHint(hintStr);
    }

    /**
     * Both branches reset the counter to zero. true shows the HTML-formatted resource string with
     * 0 filled in, and false shows the plain text "0/140".
     */
    public final void setInputLengthVisible(boolean visible) {
        inputLengthSet = visible;
        if (inputLengthSet) {
            inputLengthView.setText(Html.fromHtml(String.format(context.getString(R.string.free_share_input_length), 0)));
        } else {
            inputLengthView.setText("0/" + 140);
        }
    }

    public final void hideAt() {
        atView.setVisibility(View.GONE);
    }

    public final void setHintResource(int resId) {
        contentEdit.setHint(resId);
    }

    public final void setContent(CharSequence content) {
        contentEdit.setText(content);
    }

    public final void showTipLeft() {
        tipLeftView.setVisibility(VISIBLE);
    }

    /**
     * Returns an empty list when pictures are off. Otherwise the bound pictures are listed in
     * strip order, and placeholders and children with no picture are left out.
     */
    public final List<LocalBitmapInfo> getPictures() {
        int count = 0;
        List<LocalBitmapInfo> result;

        if (!isPictureLimitReached()) {
            count = pictureContainer.getChildCount();
            result = new ArrayList<LocalBitmapInfo>(count - 1);

            for (int i = 0; i < count; ++i) {
                View childView = pictureContainer.getChildAt(i);
                if (childView instanceof AddPictureView) {
                    AddPictureView v = (AddPictureView) childView;
                    if (!v.isPlaceholder()) {
                        LocalBitmapInfo info = v.getPicture();
                        if (null != info) {
                            result.add(info);
                        }
                    }
                }
            }
        } else {
            result = new ArrayList<LocalBitmapInfo>();
        }

        return result;
    }

    public final String getContentWithAt() {
        String result = contentEdit.getText().toString();
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            return result;
        }

        int size = selectedUsers.size();
        PaginationUserInfo info;
        long uid;
        String uidReplace;
        String nick;
        String at;


        for (int i = 0; i < size; i++) {
            try {
                info = selectedUsers.get(i);
                uid = info.mUserInfo.getUserId();
                nick = info.mUserInfo.getNickname();
                at = "@" + nick;
                uidReplace = "<M " + uid + ">@" + nick + "</M>";
                // Skips a user whose markup is already present. Without this check, selecting the
                // same user twice would wrap the "@Ann" inside the existing markup a second time.
                if (!result.contains(uidReplace)) {
                    // literal replacement, nicknames may contain regex characters
                    result = result.replace(at, uidReplace);
                }
            } catch (Exception e) {
            }
        }


        return result;
    }

    /**
     * Affects only the first child and only when it is an AddPictureView; an empty strip is a
     * no-op.
     */
    public final void resetFirstPicture() {
        if (0 == pictureContainer.getChildCount()) {
            return;
        }

        View childView = pictureContainer.getChildAt(0);
        if (childView instanceof AddPictureView) {
            ((AddPictureView) childView).showOverflowTip();
            return;
        }
    }
}
