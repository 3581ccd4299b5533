/*
 * Click handler for one home page icon, dispatching on the type number it was built with. Types 1
 * to 8 each open a screen or run a HomePageIconView action. Any other type shows an
 * under-construction toast. The position selects which string or tip HomePageIconView supplies for
 * the icon.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.PlantEncyclopediaCatalogue1Activity;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginConfig;
import com.nd.meltelix.util.ViewUtil;

/**
 * 点击事件
 */
final class HomePageIconClickListener implements View.OnClickListener {

	private final Context context;
	private HomePageIconView iconView;
    private final int position;
    private final int type;

	HomePageIconClickListener(HomePageIconView iconView, int type,
			Context context, int position) {
		this.iconView = iconView;
		this.type = type;
		this.context = context;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (type) {
		// This case uses the same target and extra as FaqClickListener, so both entries open the
		// same label page.
		case 1:
			// 统计数据
			AppUtils.reportClickEvent("Homepage", "有问即答");
			intent = new Intent(context, LabelDetailActivity.class);
			intent.putExtra("label_id", LoginConfig.heartbeatInterval);
			context.startActivity(intent);
			break;

		case 2:
			// 统计数据
			AppUtils.reportClickEvent("Homepage", "我的关注");
			// The third argument is 0 here and 1 for type 3; apart from the reported label, it is
			// the only difference between the two cases.
			HomePageIconView.openDiscovery(iconView, context, 0);
			break;

		case 3:
			// 统计数据
			AppUtils.reportClickEvent("Homepage", "热门讨论");
			HomePageIconView.openDiscovery(iconView, context, 1);
			break;
		case 4:
			// Unlike types 1 to 3, this case and types 5 to 8 report no click event.
			HomePageIconView.performAction(iconView, context);
			break;
		case 5:
			// 跳转
			intent = new Intent(context,
					PlantEncyclopediaCatalogue1Activity.class);
			context.startActivity(intent);
			break;
		case 6:
		    // Types 6, 7 and 8 share this pattern. A URL is looked up by position and paired with
		    // a type name resource that differs per case, then both go to openKnowledgeMore.
		    String urlEncyclopedia = HomePageIconView.getStringSafely(context, position);
		    int typeEncyc = R.string.string_type_name_4_plant_flower_abc;
		    String typeNameEncyc = context.getString(typeEncyc);
		    HomePageIconView.openKnowledgeMore(iconView, context, urlEncyclopedia, typeNameEncyc);
		    break;
		case 7:
            String urlTutorial = HomePageIconView.getStringSafely(context, position);
            int typeTutorial = R.string.string_type_name_4_planting_tutorial;
            String typeNameTutorial = context.getString(typeTutorial);
            HomePageIconView.openKnowledgeMore(iconView, context, urlTutorial, typeNameTutorial);
            break;
		case 8:
            String urlTopic = HomePageIconView.getStringSafely(context, position);
            int typeTopic = R.string.string_type_name_4_history_topic;
            String typeNameTopic = context.getString(typeTopic);
            HomePageIconView.openKnowledgeMore(iconView, context, urlTopic, typeNameTopic);
            break;
		default:
			// 建设中。。。图标处理
			ViewUtil.showToastIcon((Activity) context,
					R.drawable.icon_toast, iconView.getDevelopingTip(context, position));
			break;
		}
	}
}
