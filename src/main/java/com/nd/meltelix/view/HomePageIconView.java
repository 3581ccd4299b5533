/*
 * Builds a home-page tile from an integer type attribute. Types 1 to 8 each choose an icon and a
 * label. Only these types get a HomePageIconClickListener, which is given the view, type, context
 * and label resource. The static helpers (a login-gated action, two activity launches and
 * exception-safe string lookups) are what that listener and its callbacks call.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.KnowledgeMoreActivity;
import com.nd.meltelix.util.LoginChecker;

public class HomePageIconView extends LinearLayout {

    public HomePageIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePageIconView);
        // Type comes from attribute index 0 of R.styleable.HomePageIconView; Integer.MIN_VALUE when
        // absent.
        int type = typedArray.getInt(0, Integer.MIN_VALUE);
        typedArray.recycle();

        int iconRes;
        int nameRes;
        // For example, type 5 shows the knowledge_plant drawable with the plant_encyclopedia
        // label. Any other type, the missing-attribute sentinel included, falls to default.
        switch (type) {
            case 1:
                iconRes = R.drawable.icon_ask_answer;
                nameRes = R.string.string_ask_answer;
                break;
            case 2:
                iconRes = R.drawable.icon_my_circle;
                nameRes = R.string.string_my_follow;
                break;
            case 3:
                iconRes = R.drawable.icon_discuss;
                nameRes = R.string.string_hottest_discuss;
                break;
            case 4:
                iconRes = R.drawable.icon_integral_exchange;
                nameRes = R.string.integral_exchange;
                break;
            case 5:
                iconRes = R.drawable.knowledge_plant;
                nameRes = R.string.plant_encyclopedia;
                break;
            case 6:
                iconRes = R.drawable.knowledge_knowledge;
                nameRes = R.string.plant_flower_abc;
                break;
            case 7:
                iconRes = R.drawable.knowledge_course;
                nameRes = R.string.planting_tutorial;
                break;
            case 8:
                iconRes = R.drawable.knowledge_history;
                nameRes = R.string.history_special;
                break;
            default:
                iconRes = Integer.MIN_VALUE;
                nameRes = Integer.MIN_VALUE;
                break;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_home_page_icon, this, true);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        // For an unknown type, the layout's icon and label are left as they are.
        if (Integer.MIN_VALUE != iconRes) {
            icon.setImageResource(iconRes);
        }

        TextView name = (TextView) view.findViewById(R.id.name);
        if (Integer.MIN_VALUE != nameRes) {
            name.setText(nameRes);
            // The listener is attached only for known types, so tiles with an unknown type do not
            // respond to clicks.
            view.setOnClickListener(new HomePageIconClickListener(this, type, context, nameRes));
        }
    }

    /**
     * Fills the developing_tip format with the label for resId. A failed lookup gives an empty
     * argument, and any failure in formatting gives "".
     */
    final String getDevelopingTip(Context context, int resId) {
        String tip = "";
        try {
            tip = context.getString(R.string.developing_tip, getStringSafely(context, resId));
        } catch (Exception e) {
            // ignore
        }

        return tip;
    }

    /**
     * The click action waits for LoginChecker.checkLogin, with a callback holding this view and
     * context.
     */
    static void performAction(HomePageIconView view, Context context) {
        LoginChecker.checkLogin(context, new HomePageIconIntegralCallback(view, context));
    }

    /**
     * Opens the main activity on its discovery tab, passed as "discovery" under "key_current_tab".
     */
    static void openDiscovery(HomePageIconView view, Context context, int type) {
        Intent intent = new Intent(context, MelteLixMainActivity.class);
        intent.putExtra("key_current_tab", "discovery");
        context.startActivity(intent);
    }

    /**
     * The title is put as a String under the extra key "key_title_res_id", and typeName under
     * "key_type_name".
     */
    static void openKnowledgeMore(HomePageIconView view, Context context, String title, String typeName) {
        Intent intent = new Intent(context, KnowledgeMoreActivity.class);
        intent.putExtra("key_title_res_id", title);
        intent.putExtra("key_type_name", typeName);
        context.startActivity(intent);
    }

    /**
     * Returns "" when the lookup throws, for example for an id with no string resource.
     */
    static String getStringSafely(Context context, int resId) {
        String string = "";
        try {
            string = context.getString(resId);
        } catch (Exception e) {
            // ignore
        }
        return string;
    }
}
