/*
 * List adapter for orders shown as OrderItemView rows. The constructor seeds ten blank OrderInfo
 * entries. setData either appends to the list or replaces it, and then redraws it.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.OrderInfo;
import com.nd.meltelix.view.OrderItemView;

import java.util.ArrayList;
import java.util.List;

final class OrderListAdapter extends DataAdapter {

    private Activity activity;
    private List<OrderInfo> orders = new ArrayList<OrderInfo>();

    public OrderListAdapter(Activity activity) {
        this.activity = activity;
        
        // 预置10个订单项。
        for (int i = 0; i < 10; i++) {
            // The seed entries get mId values 0 through 9. They stay in the list until a setData
            // call with clearFirst true removes them.
            OrderInfo o = new OrderInfo();
            o.mId = i;
            orders.add(o);
        }
    }

    private OrderInfo getOrder(final int position) {
        OrderInfo o = orders.get(position);
        return o;
    }

    @Override
    public final void setData(boolean clearFirst, List<?> list) {
        // Without clearFirst, new orders are appended after the existing ones, seed entries
        // included: ten seeds plus three orders gives a count of 13.
        if (clearFirst) {
            orders.clear();
        }
        
        if (list != null) {
            int len = list.size();
            for (int i = 0; i < len; ++i) {
                Object obj = list.get(i);
                // Elements that are not OrderInfo are skipped without notice.
                if (obj instanceof OrderInfo) {
                    OrderInfo order = (OrderInfo) obj;
                    orders.add(order);
                }
            }
        }
        
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !orders.isEmpty();
    }

    @Override
    public final int getCount() {
        return orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, not the order's mId.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderItemView itemView;
        if (convertView == null) {
            itemView = new OrderItemView(activity);
        } else {
            // Recycled views are cast to OrderItemView; this adapter creates no other view class.
            itemView = (OrderItemView)convertView;
        }
        itemView.bind(getOrder(position));
        
        return itemView;
    }
}
