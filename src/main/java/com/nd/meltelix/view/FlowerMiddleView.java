/*
 * Inflates an icon with a small arrow, applies the initial image and arrow visibility, and sends
 * icon clicks to the IconSelectListener with the flags given at construction. setIconState can be
 * called later to switch the image and arrow without rebuilding the view.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

//植物详情中部 图标和指向图标的小三角
public final class FlowerMiddleView extends RelativeLayout {

    private View icon;
    private View upArrow;


    public FlowerMiddleView(final Context context, final int flags, final int imageRes, final boolean arrow, final IconSelectListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_flower_detail_middle, this, true);
        icon = view.findViewById(R.id.icon);
        upArrow = view.findViewById(R.id.up_arrow);

        //设置图标 和小三角的显示 隐藏
        setIconState(imageRes, arrow);

        //ImageView的点击事件 传递形参给接口
        icon.setOnClickListener(new IconClickListener(this, listener, flags));
    }


    //当前图片 和 小三角状态显示
    public final void setIconState(final int imageRes, final boolean arrow) {
        icon.setBackgroundResource(imageRes);
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift when it
        // toggles.
        int visibilityCode = View.INVISIBLE;
        if (arrow) visibilityCode = View.VISIBLE;
        upArrow.setVisibility(visibilityCode);
    }

}
