/*
 * Bottom menu of plant actions, created only by the static show method and handed to
 * BottomPopupWindow. Each option gets its own listener, which fires dismissListener when set and
 * then calls into the GardenPlantMenu. dismissListener is filled only through setDismissListener
 * from DismissListenerHolder.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

/**
 * @ClassName: PlantEditPopup
 */
public final class PlantEditPopup extends RelativeLayout implements DismissListenerHolder {


    /**
     * Package-visible so the option listeners can read it. It stays null until setDismissListener
     * is called, and the listeners skip it while it is null.
     */
    PopupWindow.OnDismissListener dismissListener;

    private PlantEditPopup(Context context, boolean needShow, GardenPlantMenu callback) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.view_garden_plant_edit_option, this, true);

        // needShow only controls whether the share option is visible. Its click listener is
        // attached either way.
        if (needShow) {
            view.findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.tv_share).setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_share).setOnClickListener(new ShareOptionClickListener(this ,callback));
        view.findViewById(R.id.edit_grow_record).setOnClickListener(new EditOptionClickListener(this ,callback));
        view.findViewById(R.id.create_branch_record).setOnClickListener(new CreateBranchOptionClickListener(this ,callback));
        view.findViewById(R.id.delete_grow_record).setOnClickListener(new DeleteOptionClickListener(this ,callback));
        view.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener3(this));
    }

    /**
     * The only way to create the popup, since the constructor is private.
     */
    public static void show(Activity activity, View anchor, boolean needShow, GardenPlantMenu callback) {
        BottomPopupWindow.show(activity, anchor, new PlantEditPopup(activity, needShow, callback));
    }

    @Override
    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
