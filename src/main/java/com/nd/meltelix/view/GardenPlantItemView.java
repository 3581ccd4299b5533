/*
 * Renders one plant in a garden list: its photo, name, like count, growth-stage icon and, for the
 * owner only, an edit button. bind fills every child from a GardenPlantData and attaches click
 * listeners. The edit button's PlantItemClickListener leads into showPlantMenu, which opens a
 * PlantEditPopup anchored on the item, with a PlantItemAction carrying the page, position and
 * plant.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public class GardenPlantItemView extends RelativeLayout {
    /**
     * Package-visible root of the inflated item; it anchors the popup and receives the whole-item
     * click.
     */
    View itemView;
    private ImageView photoView;
    private TextView nameView;
    private View editorButton;
    private ImageView statusView;
    private ImageView likeIcon;
    private TextView likeCountView;

    public GardenPlantItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GardenPlantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GardenPlantItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.listitem_garden_plant,
                this,
                true);

        photoView = (ImageView) itemView.findViewById(R.id.iv_plant_photo);
        nameView = (TextView) itemView.findViewById(R.id.tv_plant_name);
        editorButton = itemView.findViewById(R.id.iv_plant_editor);
        statusView = (ImageView) itemView.findViewById(R.id.iv_plant_status);
        likeIcon = (ImageView) itemView.findViewById(R.id.iv_share_icon_zan);
        likeCountView = (TextView) itemView.findViewById(R.id.tv_plant_like_count);
    }

    // shows the plant menu anchored on this item
    static void showPlantMenu(GardenPlantItemView view,
                              Activity activity,
                              int page,
                              int position,
                              GardenPlantData plant,
                              OnPlantItemListener listener) {
        // The plant is passed to PlantItemAction twice, once in each of two argument positions.
        PlantEditPopup.show(activity, view.itemView, false,
                new PlantItemAction(view, activity, plant, listener, page, position, plant));
    }

    /**
     * Every child's content and visibility is set on each call, so a reused view shows none of a
     * previous plant's state.
     */
    public final void bind(Activity fragment,
                           int page,
                           int position,
                           GardenPlantData plant,
                           OnPlantItemListener listener,
                           boolean isMine) {
        String plantImageUrl;
        // A plant with no picture passes an empty URL to ViewUtil.loadImage.
        if (null == plant.picture) {
            plantImageUrl = "";
        } else {
            plantImageUrl = plant.picture.mOriginalUrl;
        }
        ViewUtil.loadImage(plantImageUrl, photoView);

        // Cleared first, so when setTextIfNotEmpty leaves the view untouched no earlier name
        // remains.
        nameView.setText("");
        AppUtils.setTextIfNotEmpty(nameView, plant.name);

        // A count of zero or below hides both the icon and the number. Inside the else branch the
        // selected state is always true.
        if (plant.likecount <= 0) {
            likeIcon.setVisibility(GONE);
            likeCountView.setVisibility(GONE);
        } else {
            likeIcon.setVisibility(VISIBLE);
            likeCountView.setVisibility(VISIBLE);
            likeIcon.setSelected(plant.likecount > 0);
            likeCountView.setText(String.valueOf(plant.likecount));
        }


        // A period code that GrowthStage.fromCode maps to unknown hides the status icon instead of
        // showing a default.
        GrowthStage stage = GrowthStage.fromCode(plant.period);
        if (!GrowthStage.unknown.equals(stage)) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setImageResource(stage.iconRes);
        } else {
            statusView.setVisibility(GONE);
        }

        // When the item is not the user's own, the edit button is hidden but keeps any listener
        // from an earlier bind, which cannot fire while the button is GONE.
        if (isMine) {
            editorButton.setVisibility(VISIBLE);
            editorButton.setOnClickListener(new PlantItemClickListener(this,
                    fragment,
                    page,
                    position,
                    plant,
                    listener));
        } else {
            editorButton.setVisibility(GONE);
        }

        // The whole-item listener is told whether the plant is the user's own.
        itemView.setOnClickListener(new PlantClickListener(this, listener, plant, isMine));
    }
}
