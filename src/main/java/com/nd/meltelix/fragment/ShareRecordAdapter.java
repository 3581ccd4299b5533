/*
 * Draws each GardenNoteData in the fragment's notes list as a row. Each row shows a select toggle,
 * the date, the text, the first photo with a picture count, care-action icons and a growth stage
 * image. The note list and the selection map both live on GardenShareChooseRecordListFragment, so
 * setData writes into the fragment's list. Each bind attaches new select, detail and photo
 * listeners that hold the note for that row.
 */
package com.nd.meltelix.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.BehaviorItemView;

import java.util.List;

public final class ShareRecordAdapter extends com.nd.meltelix.fragment.DataAdapter{

    /**
     * Holds the holder of the row bound most recently. Each getView call overwrites it, so it is
     * only meaningful within that call.
     */
    RecordViewHolder holder = null;
    GardenShareChooseRecordListFragment fragment;

    public ShareRecordAdapter(GardenShareChooseRecordListFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * The cast is unchecked, so notes must hold only GardenNoteData.
     */
    private GardenNoteData getNote(int position) {
        return (GardenNoteData) fragment.notes.get(position);
    }

    /**
     * The cast of newData is unchecked, so any other element type fails later in getNote. A reset
     * with null clears the list and still notifies.
     */
    @Override
    public final void setData(boolean resetData, List<?> newData) {
        if (resetData)
            fragment.notes.clear();
        if (newData != null)
            fragment.notes.addAll((List<GardenNoteData>) newData);
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !fragment.notes.isEmpty();
    }

    @Override
    public final int getCount() {
        return fragment.notes.size();
    }

    @Override
    public final Object getItem(int position) {
        return getNote(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GardenNoteData note = getNote(position);
        if (convertView == null) {
            // The layout is inflated with a null parent, so the layout's root layout_ attributes
            // are not applied. A holder is made once per new row and kept as its tag.
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.listitem_garden_share_choose_record_item, null);
            holder = new RecordViewHolder(fragment);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_daily_time);
            holder.selectView = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.photoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_daily_photo);
            holder.imageCountView = (TextView) convertView.findViewById(R.id.tv_image_count);
            holder.statusView = (ImageView) convertView.findViewById(R.id.iv_plant_status);
            holder.photoView = (ImageView) convertView.findViewById(R.id.iv_daily_photo);
            holder.behaviorContainer = (LinearLayout) convertView.findViewById(R.id.ll_behavior_container);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        holder.dateView.setText(note.notedate);

        // A note counts as selected when imageMap maps its id to itself, for example key "42"
        // to value "42". RecordSelectClickListener keeps the map in that form.
        if(fragment.imageMap.get(String.valueOf(note.noteid)) != null && fragment.imageMap.get(String.valueOf(note.noteid)).equals(String.valueOf(note.noteid))) {
            holder.selectView.setSelected(true);
        }else{
            holder.selectView.setSelected(false);
        }

        // Listeners are replaced on every bind, so a recycled row acts on the note it now shows.
        holder.selectView.setOnClickListener(new RecordSelectClickListener(this, note));

        holder.contentView.setText(note.content);
        holder.contentLayout.setOnClickListener(new RecordDetailClickListener(this, note));

        // With one picture the count badge is hidden; with 3 pictures it shows 3. Only picture 0
        // is loaded, from its original URL.
        if (note.pictures.size() > 0) {
            holder.photoLayout.setVisibility(View.VISIBLE);
            if (note.pictures.size() > 1) {
                holder.imageCountView.setVisibility(View.VISIBLE);
                holder.imageCountView.setText(String.valueOf(note.pictures.size()));
            } else {
                holder.imageCountView.setVisibility(View.GONE);
            }
            ImageInfo info = note.pictures.get(0);
            if (info != null)
                ViewUtil.loadImage(info.mOriginalUrl, holder.photoView);


            RecordPhotoClickListener photoListener = new RecordPhotoClickListener(this, note);
            holder.photoLayout.setOnClickListener(photoListener);
        } else {
            holder.photoLayout.setVisibility(View.GONE);
        }

        // handlemap is split into a list of care-action values, and each non-null value gets one
        // icon view.
        List<Integer> behaviors = CareAction.splitFlags(note.handlemap);
        if (!behaviors.isEmpty()) {
            holder.behaviorContainer.setVisibility(View.VISIBLE);

            // Every existing icon is hidden first, so a recycled row that showed more actions
            // keeps none of the extra ones.
            for (int i = 0; i < holder.behaviorContainer.getChildCount(); i++)
                holder.behaviorContainer.getChildAt(i).setVisibility(View.GONE);

            // Counts only the non-null values, so children fill in order with no gaps. For
            // example, values [3, null, 5] use children 0 and 1. getChildAt returns null past the
            // end, and only then is a new view appended.
            int virtualCount = 0;
            for (int i = 0; i < behaviors.size(); i++) {
                Integer value = behaviors.get(i);
                if (value == null)
                    continue;

                View view = holder.behaviorContainer.getChildAt(virtualCount++);

                if (view == null) {
                    view = new BehaviorItemView(fragment.activity);
                    holder.behaviorContainer.addView(view);
                }

                view.setVisibility(View.VISIBLE);
                ((BehaviorItemView) view).setBehavior(value, true);
            }
        } else {
            holder.behaviorContainer.setVisibility(View.GONE);
        }

        // The note's period is mapped to an image resource and set on every bind.
        int statusImageRes = GrowthStage.getButtonRes(note.period);
        holder.statusView.setImageResource(statusImageRes);

        return convertView;
    }


}
