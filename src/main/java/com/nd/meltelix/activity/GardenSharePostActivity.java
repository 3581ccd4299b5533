/*
 * Compose screen for sharing selected garden notes as a post. onCreate reads the plant and the
 * list of note ids from the launch Intent. It fills a preview with the plant photo, the user's
 * nickname, the plant name with its growth stage, and the note count. It also wires the header's
 * back and send areas to listener classes. The static helpers do the network work: shareNotes
 * sends the ids to "garden/noteshare" and sendPost publishes the post. Both read plant and noteIds
 * from the activity, so onCreate must have set them first.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.enums.FeedType;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.NoteShareRequest;
import com.nd.meltelix.api.request.PublishTopicRequest;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GardenSharePostActivity extends BaseMobclickActivity {
	
	CommonHeadLMR2 head;
	EditText contentEdit;
	private ImageView picView;
	private TextView nameView;
	private TextView statusView;
	private TextView countView;

	
	GardenPlantData plant = null;
	/**
	 * Replaced in onCreate by the Intent's "key_share_list" extra. Its size is shown in the count
	 * text and is also passed to the publish call.
	 */
	List<Integer> noteIds = new ArrayList<Integer>();
	
	ProgressDialog progressDialog = null;

	static void hideSoftInput(GardenSharePostActivity postActivity, Activity context) {
		// Hides the keyboard using the window's decor view, so no particular focused view is
		// needed.
		ViewUtil.hideKeyboard(context, context.getWindow().peekDecorView());
	}

	// 发布分享帖，标签为普通标签和植物品种
	static void sendPost(GardenSharePostActivity postActivity, String content, String shareInfo) {
		// The map keeps insertion order, so the generic share tag comes before the plant breed
		// tag. If the breed text equals the share tag text, the second put overwrites the first
		// and only one tag remains.
		Map<String, String> tags = new LinkedHashMap<String, String>();
		tags.put(postActivity.getString(R.string.share_post_tag),
				String.valueOf(FeedType.NORMAL.code));
		tags.put(postActivity.plant.breed, String.valueOf(FeedType.PLANT_SCHEDULE.code));
		// The fixed 0L and 0 arguments are passed as given. The count argument is the number of
		// selected note ids.
		PublishTopicRequest.publishPlantShare(postActivity.activity, 0L, tags, content, 0, PostType.NOTE_SHARE.getValue(),
				postActivity.plant, shareInfo, postActivity.noteIds.size(), new SharePostCallback(postActivity));
	}

	static void shareNotes(GardenSharePostActivity postActivity) {
		FragmentActivity context = postActivity.activity;
		List<Integer> ids = postActivity.noteIds;
		SharePostResponseHandler listener = new SharePostResponseHandler(postActivity);
		JSONObject params = new JSONObject();
		try {
			// Builds the array from the id list: for example, ids 4 and 9 become "noteids": [4,9].
			params.put("noteids", new JSONArray(ids));
		} catch (Exception e) {
			// 参数构造失败时仍发送请求
		}
		// Parameters are signed for the "garden/noteshare" route before the request runs. The JSON
		// response goes through JsonResponseHandler to the share listener.
		new NoteShareRequest()
				.execute(context, null, RpcRequests.buildSignedParams("garden/noteshare", params), new JsonResponseHandler(listener));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_share_post);
		contentEdit 	= (EditText) findViewById(R.id.et_content);
		picView 		= (ImageView) findViewById(R.id.iv_pic);
		nameView 		= (TextView) findViewById(R.id.tv_name);
		statusView      = (TextView) findViewById(R.id.tv_plant_status);
		countView       = (TextView) findViewById(R.id.tv_count);
		
		Intent data = getIntent();
		// Callers must supply "key_plant_data", because the lines below dereference plant without
		// a null check.
		if (data != null) {
			plant = data.getParcelableExtra("key_plant_data");
			noteIds = data.getIntegerArrayListExtra("key_share_list");
		}
		
		// An empty URL is passed when the plant has no picture.
		ViewUtil.loadImage(plant.picture != null ? plant.picture.mOriginalUrl : "", picView);
		nameView.setText(String.format(getString(R.string.share_post_who), UserSessionManager.INSTANCE.getNickname()));
		// The status text is the name, a dash, then the stage label. For example, a plant named
		// Rose at a stage labelled Seedling shows "Rose-Seedling".
		String periodInfo = new StringBuilder().append(plant.name).append("-").append(GrowthStage.fromCode(plant.period).label).toString();
		statusView.setText(periodInfo);
		
		countView.setText(String.format(getString(R.string.share_post_count), noteIds.size()));
		
		head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new SharePostBackListener(this));
		head.setTitleText(getString(R.string.share_post_title));
		head.setRightText1(getResources().getString(R.string.share_post_finish));
		head.setRightArea1Visibility(View.VISIBLE);
		head.setRightClickListener1(new SharePostSendListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
