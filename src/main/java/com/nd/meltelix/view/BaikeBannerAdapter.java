/*
 * Pager adapter for a banner of BaikePageBean items: each page is a new ImageView loading
 * bean.photo, and a tap opens bean.url in CommonCordovaActivity. setItems only replaces the
 * backing list; the change shows once notifyDataSetChanged runs. That call also switches the
 * shared pager and indicator: with more than one item the indicator is shown and auto scroll
 * starts every 3000 ms, otherwise the indicator is hidden and auto scroll stops.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.ViewUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

final class BaikeBannerAdapter extends PagerAdapter {

    private AutoScrollViewPager pager;
    private CirclePageIndicator indicator;
    Context context;
    private List<BaikePageBean> items;

    /* 构造函数 */
    public BaikeBannerAdapter(Context context, AutoScrollViewPager pager, CirclePageIndicator indicator) {
        this.context = context;
        this.pager = pager;
        this.indicator = indicator;
        this.items = new ArrayList<BaikePageBean>();
    }

    /* 设置数据项目 */
    public void setItems(List<BaikePageBean> items) {
        // The adapter keeps its own list and copies the given items into it; passing null leaves
        // the list empty, so getCount returns 0.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // instantiateItem always returns the ImageView itself as the page key, so the key is the
        // view to remove.
        if (object instanceof View) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on each
        // notifyDataSetChanged, so new images appear even at positions that already existed.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // position must be in 0..getCount()-1; entries may still be null, and the loading and
        // click code below checks for that.
        final BaikePageBean bean = this.items.get(position);
        com.nostra13.universalimageloader.core.listener.ImageLoadingListener options = ImageListenerWrapper.wrap(
                ImageView.ScaleType.FIT_XY,
                android.R.color.transparent,
                null
        );
        // 添加新控件
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // 加载图片
        if (bean != null && !TextUtils.isEmpty(bean.photo)) {
            ViewUtil.loadImageWithOptions(bean.photo, view, options);
        } else {
            // A null bean or an empty photo still goes through the loader with a fixed non-empty
            // path, so the view gets the wrapped listener's transparent placeholder instead of
            // being left unset.
            ViewUtil.loadImageWithOptions("unknow", view, options);
        }
        ((ViewPager) container).addView(view, 0);
        // 点击图片打开对应链接
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    String url = bean.url;
                    if (!TextUtils.isEmpty(url)) {
                        // Only an Activity context can open the page; a tap on a null bean, an
                        // empty url or a non-Activity context does nothing.
                        if (context instanceof Activity) {
                            CommonCordovaActivity.startWithTitle((Activity) context, true, url);
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Example: 2 items show the indicator and start auto scroll at 3000 ms; 1 or 0 items hide
        // it and stop. Any exception is printed rather than thrown.
        if (this.getCount() > 1) {
            try {
                indicator.setVisibility(View.VISIBLE);
                pager.setInterval(3000L);
                pager.startAutoScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                indicator.setVisibility(View.GONE);
                pager.stopAutoScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
