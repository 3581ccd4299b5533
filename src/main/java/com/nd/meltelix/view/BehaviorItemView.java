/*
 * Shows one care-behavior icon, either display-only or toggleable. The behavior code is kept as
 * the icon's tag, so getBehavior reads back whatever setBehavior or setBehaviorEditable stored
 * last. setBehaviorEditable installs a BehaviorClickListener, which calls reportBehaviorClick and
 * toggles selection; setBehavior removes any such listener. isSelected is delegated to the icon,
 * not to the layout itself.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

//实现照管行为项的显示
public final class BehaviorItemView extends RelativeLayout {

    private View rootView;
    private ImageView iconView;//浇水 换盆 修剪 施肥 日照

    public BehaviorItemView(final Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(
                R.layout.view_garden_daily_record_behavior_item, this, true);
        iconView = (ImageView) rootView.findViewById(R.id.iv_gr_behavior_item);
    }

    public BehaviorItemView(final Context context, int col, int colNum) {
        this(context);
        // The icon is given a fixed 46dp square, converted to pixels for the current screen
        // density.
        int width = (int) ViewUtil.dpToPx(getResources(), 46);
        int height = (int) ViewUtil.dpToPx(getResources(), 46);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        iconView.setLayoutParams(params);
    }

    //按照管行为上报点击统计
    static void reportBehaviorClick(final BehaviorItemView view, final int behavior) {
        // Behavior codes 1 to 5 each send a "diary_add" click event with their own label; any
        // other code reports nothing.
        switch (behavior) {
            case 1:
                AppUtils.reportClickEvent("diary_add", "浇水");
                break;
            case 2:
                AppUtils.reportClickEvent("diary_add", "换盆");
                break;
            case 3:
                AppUtils.reportClickEvent("diary_add", "修剪");
                break;
            case 4:
                AppUtils.reportClickEvent("diary_add", "施肥");
                break;
            case 5:
                AppUtils.reportClickEvent("diary_add", "日照");
                break;
            default:
                break;
        }
    }

    public final int getBehavior()
    {
        // Falls back to the unknown action's flag when no Integer tag has been set yet.
        int behavior = CareAction.unknown.flag;
        Object tag = iconView.getTag();
        if(tag != null && tag instanceof Integer)
        {
            behavior = (int)tag;
        }
        return  behavior;
    }

    public final void setBehavior(final int behavior, final boolean selected) {

        // The tag holds the code that getBehavior reads back.
        iconView.setTag(behavior);

        final int iconRes = CareAction.getIconRes(behavior);
        iconView.setImageResource(iconRes);
        iconView.setSelected(true);
        // Clearing the listener makes this variant display-only.
        iconView.setOnClickListener(null);

    }

    //可设置的照管action
    public final void setBehaviorEditable(final int behavior, final boolean selected)
    {
        // Editable items show the pressed-style icon and start from the given selection state.
        final int iconPressedRes = CareAction.getPressedIconRes(behavior);
        iconView.setTag(behavior);
        iconView.setImageResource(iconPressedRes);
        iconView.setSelected(selected);

        // Each call attaches a new listener carrying this behavior code.
        iconView.setOnClickListener(new BehaviorClickListener(this, behavior));

    }

    @Override
    public final boolean isSelected() {
        return iconView.isSelected();
    }

}
