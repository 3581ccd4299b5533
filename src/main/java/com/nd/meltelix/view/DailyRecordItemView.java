/*
 * List row for one garden diary note. The constructor inflates the row layout once and caches its
 * child views, and bind fills them from a GardenNoteData each time the row is shown. bind switches
 * between a photo header and a no-photo header, rebuilds the care-action icons, and toggles the
 * editor, like and share controls from two flags. Each bind creates fresh click listeners that
 * capture the activity, position, note and callback, so a reused row acts on the note it last
 * displayed. rootView is package-visible because those listeners use it as a popup anchor.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

/**
 * @ClassName: DailyRecordItemView
 */

public final class DailyRecordItemView extends RelativeLayout {

    /**
     * The inflated root, used by the edit, behavior and share listeners as the anchor for their
     * popups.
     */
    View rootView;

    private View dividerView;
    private RelativeLayout bottomLayout;
    private ImageView statusIcon;
    private RelativeLayout photoLayout;
    private ImageView photoView;
    private TextView photoTimeView;
    private ImageView photoEditorView;
    private TextView imageCountView;
    private RelativeLayout noPhotoLayout;
    private TextView noPhotoTimeView;
    private ImageView noPhotoEditorView;
    private LinearLayout behaviorContainer;
    private ImageView behaviorAddView;
    private TextView contentView;
    private ImageView zanIcon;
    private TextView zanCountView;
    private RelativeLayout zanLayout;
    private RelativeLayout shareLayout;

    public DailyRecordItemView(Context context) {
        super(context);

        // With attachToRoot true, the layout is added as a child and inflate returns this view, so
        // rootView is this row itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.listitem_garden_daily_record_item, this, true);

        dividerView = rootView.findViewById(R.id.v_line);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
        statusIcon = (ImageView) rootView.findViewById(R.id.iv_plant_status);

        photoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_daily_has_photo);
        photoView = (ImageView) rootView.findViewById(R.id.iv_daily_photo);
        photoTimeView = (TextView) rootView.findViewById(R.id.tv_daily_time_has_photo);
        photoEditorView = (ImageView) rootView.findViewById(R.id.iv_daily_editor_has_photo);
        imageCountView = (TextView) rootView.findViewById(R.id.tv_image_count);

        noPhotoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_daily_has_no_photo);
        noPhotoTimeView = (TextView) rootView.findViewById(R.id.tv_daily_time_has_no_photo);
        noPhotoEditorView = (ImageView) rootView.findViewById(R.id.iv_daily_editor_has_no_photo);

        behaviorContainer = (LinearLayout) rootView.findViewById(R.id.ll_behavior_container);
        behaviorAddView = (ImageView) rootView.findViewById(R.id.iv_gr_behavior_add);

        contentView = (TextView) rootView.findViewById(R.id.tv_daily_content);


        zanIcon = (ImageView) rootView.findViewById(R.id.iv_share_icon_zan);
        zanCountView = (TextView) rootView.findViewById(R.id.tv_zan_count);
        zanLayout = (RelativeLayout) rootView.findViewById(R.id.rl_share_icon_zan);

        shareLayout = (RelativeLayout) rootView.findViewById(R.id.rl_share_icon_share);



    }

    /**
     * Fills the row from noteData and may be called again on the same instance. For that reason
     * every branch sets visibility both ways, clearing state left by an earlier note. showEditor
     * reveals the edit, behavior-add and share controls, and showZan reveals the like control.
     */
    public void bind(Activity activity, int position, GardenNoteData noteData, boolean showEditor, boolean showZan,
            NoteActionListener callback) {
        // The status icon is a drawable resource looked up from the note's growth period.
        int imageId = GrowthStage.getButtonRes(noteData.period);
        statusIcon.setImageResource(imageId);

        // A null or empty picture list takes the no-photo layout instead.
        if (noteData.pictures != null && !noteData.pictures.isEmpty()) {
            photoLayout.setVisibility(View.VISIBLE);
            noPhotoLayout.setVisibility(View.GONE);

            ImageInfo imageInfo = noteData.pictures.get(0);
            // A null first entry loads an empty URL instead of dereferencing null.
            String photoUrl = (imageInfo != null) ? imageInfo.mOriginalUrl : "";

            int size = noteData.pictures.size();
            // The count badge appears only for two or more pictures; for example, 3 pictures shows
            // "3". Its text is set even when it is hidden.
            if (size <= 1) {
                imageCountView.setVisibility(View.GONE);
            } else {
                imageCountView.setVisibility(View.VISIBLE);
            }
            imageCountView.setText(String.valueOf(size));

            AppUtils.setTextIfNotEmpty(photoTimeView, noteData.notedate);
            ViewUtil.loadImage(photoUrl, photoView);

            // One listener serves both the photo area and the badge, so a tap on either opens the
            // full picture viewer.
            PhotoClickListener2 listener = new PhotoClickListener2(this ,activity, noteData);
            photoLayout.setOnClickListener(listener);
            imageCountView.setOnClickListener(listener);
        } else {
            photoLayout.setVisibility(View.GONE);
            noPhotoLayout.setVisibility(View.VISIBLE);
            AppUtils.setTextIfNotEmpty(noPhotoTimeView, noteData.notedate);
        }

        // The list produced from handlemap drives the icon row, and an empty list hides the row.
        List<Integer> behaviors = CareAction.splitFlags(noteData.handlemap);

        if (behaviors.isEmpty()) {
            behaviorContainer.setVisibility(View.GONE);
        } else {
            behaviorContainer.setVisibility(View.VISIBLE);
            // Hides every existing child first, so icons from a previously bound note do not
            // linger when this note has fewer actions.
            for (int i = 0; i < behaviorContainer.getChildCount(); i++) {
                behaviorContainer.getChildAt(i).setVisibility(View.GONE);
            }

            // reuse existing child views, creating new ones only when needed
            int index = 0;
            for (int i = 0; i < behaviors.size(); i++) {
                Integer behavior = behaviors.get(i);
                if (behavior != null) {
                    // index advances only for non-null entries, so null entries leave no gap.
                    // getChildAt returns null past the last child, which triggers creation. For
                    // example, 2 existing children and 3 actions reuses 2 and adds 1.
                    View behaviorItemView = behaviorContainer.getChildAt(index++);
                    if (behaviorItemView == null) {
                        behaviorItemView = new BehaviorItemView(activity);
                        behaviorContainer.addView(behaviorItemView);
                    }
                    behaviorItemView.setVisibility(View.VISIBLE);
                    // The cast requires each child of the container to be a BehaviorItemView.
                    BehaviorItemView itemView = (BehaviorItemView) behaviorItemView;
                    itemView.setBehavior(behavior, true);
                }
            }
        }

        if(showEditor) {
            photoEditorView.setVisibility(View.VISIBLE);
            noPhotoEditorView.setVisibility(View.VISIBLE);
            behaviorAddView.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            // The edit icons open the edit/delete popup, the behavior-add icon opens the behavior
            // picker, and the share area opens the share options. Both edit icons share one
            // listener because only one of the two header layouts is visible.
            EditNoteClickListener editNoteClickListener = new EditNoteClickListener(this,activity, position, noteData, callback);
            DeleteNoteClickListener deleteNoteClickListener = new DeleteNoteClickListener(this,activity, position, noteData, callback);
            ShareNoteClickListener shareNoteClickListener = new ShareNoteClickListener(this, activity, noteData, callback);
            photoEditorView.setOnClickListener(editNoteClickListener);
            noPhotoEditorView.setOnClickListener(editNoteClickListener);
            behaviorAddView.setOnClickListener(deleteNoteClickListener);
            shareLayout.setOnClickListener(shareNoteClickListener);
        } else {
            photoEditorView.setVisibility(View.GONE);
            noPhotoEditorView.setVisibility(View.GONE);
            behaviorAddView.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }


        if(showZan) {
            zanLayout.setVisibility(View.VISIBLE);
        } else {
            zanLayout.setVisibility(View.GONE);
        }

        // The divider and the bottom bar hide only when neither the editor controls nor the like
        // control are shown.
        if(showEditor || showZan) {
            dividerView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }


        String content = noteData.content;
        // Null or empty content hides the text view, so no text from a previous note is left
        // showing.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            AppUtils.setTextIfNotEmpty(contentView, content);
        }


        // The selected state lets the like icon's drawable reflect islike().
        zanIcon.setSelected(noteData.islike());
        zanCountView.setText(String.valueOf(noteData.islike));

        // The like area is wired on every bind, even when it is hidden.
        zanLayout.setOnClickListener(new LikeClickListener(this,callback,noteData));

    }

}
