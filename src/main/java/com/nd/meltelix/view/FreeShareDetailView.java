/*
 * Read-only panel for a free-share post that shows the area, share count, mail type, condition and
 * detail text. mailType and condition are 1-based codes looked up in string-array resources.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.FreeShareData;

public final class FreeShareDetailView extends RelativeLayout {

    private Context context;
    private TextView addressText;
    private TextView countText;
    private TextView postText;
    private TextView conditionText;
    private TextView detailText;

    public FreeShareDetailView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.free_share_detail_item, this, true);

        addressText = (TextView) root.findViewById(R.id.tv_address_value);
        countText = (TextView) root.findViewById(R.id.tv_count_value);
        postText = (TextView) root.findViewById(R.id.tv_post_value);
        conditionText = (TextView) root.findViewById(R.id.tv_condition_value);
        detailText = (TextView) root.findViewById(R.id.tv_detail_value);
        this.context = context;
    }

    public void bindData(FreeShareData freeShareData) {
        // Null data leaves whatever an earlier bind displayed.
        if (freeShareData == null) {
            return;
        }
        addressText.setText(freeShareData.area);
        countText.setText(freeShareData.count + "份");
        String[] postArr = this.context.getResources().getStringArray(R.array.free_share_post_arr);
        // Code 1 maps to the array's first entry. Any code outside 1 to the array length throws;
        // for example, 0 gives index -1. The exception is then caught, the first entry is shown
        // instead and the stack trace is printed.
        try {
            postText.setText(postArr[freeShareData.mailType - 1]);
        } catch (Exception e) {
            postText.setText(postArr[0]);
            e.printStackTrace();
        }
        String[] conditionArr = this.context.getResources().getStringArray(R.array.free_share_condition_arr);
        // Uses the same 1-based lookup and first-entry fallback as the mail type.
        try {
            conditionText.setText(conditionArr[freeShareData.condition - 1]);
        } catch (Exception e) {
            conditionText.setText(conditionArr[0]);
            e.printStackTrace();
        }
        detailText.setText(freeShareData.content);
    }
}
