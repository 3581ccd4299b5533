/*
 * Presents a bottom panel of four post-type icons that animate in, and closes itself when a touch
 * lands outside them. Tapping the dynamic, question or flower icon reports a click event, opens
 * EditPostActivity with the matching PostType, and finishes. The free-share icon first requires a
 * network. It then sends a signed "share/isallow" request, and the reply goes to PostPostsCallback
 * together with the tapped view. openFreeShare starts FreeShareActivity with the free-share type,
 * and showFreeShareLimitTip pops up a count-limit tip anchored at a given view.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.ShareIsAllowRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.FreeShareTipPopup;
import com.nd.meltelix.view.PostIcon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostPostsActivity extends BaseMobclickActivity implements OnClickListener {
	/**
	 * Filled in onCreate with the four icons. dispatchTouchEvent hit-tests against this list, so a
	 * view not in it counts as outside.
	 */
	private List<View> iconViews = new ArrayList<View>();
	
	void openFreeShare() {
		Intent intent = new Intent(activity, FreeShareActivity.class);
		intent.putExtra("post_type", PostType.FREE_SHARE);
		startActivity(intent);
		// Finishing right after startActivity removes this panel from the back stack.
		finish();
	}
	
	void showFreeShareLimitTip(View anchor) {
		new FreeShareTipPopup(activity, anchor,
				getString(R.string.free_share_count_limit), Gravity.LEFT, null).hideLeftButton(false);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Raw coordinates are screen-based, like getLocationOnScreen, so the hit test works
		// wherever the panel sits.
		float x = ev.getRawX();
		float y = ev.getRawY();
		boolean touched = false;
		
		for (View item : iconViews) {
			int[] location = new int[2];
			
			item.getLocationOnScreen(location);
			
			// Edges count as inside: for an 80 by 80 icon at (100, 600), a touch at (180, 680)
			// still hits it.
			if (x >= location[0] && x <= location[0] + item.getWidth()
					&& y >= location[1] && y <= location[1] + item.getHeight()) {
				touched = true;
				break;
			}
		}
		
		// Any event outside every icon closes the panel, but the event is still dispatched
		// normally afterwards.
		if (!touched) {
			finish();
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post: {
				AppUtils.reportClickEvent("1nav-bottom", "发帖");
				
				Intent intent = new Intent(activity, EditPostActivity.class);
				intent.putExtra("post_type", PostType.DYNAMIC);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.question: {
				AppUtils.reportClickEvent("1nav-bottom", "提问");
				
				Intent intent = new Intent(activity, EditPostActivity.class);
				intent.putExtra("post_type", PostType.Q_AND_A);
				startActivity(intent);
				finish();
			}
            break;
		case R.id.flower: {
				AppUtils.reportClickEvent("1nav-bottom", "识花");
				
				Intent intent = new Intent(activity, EditPostActivity.class);
				intent.putExtra("post_type", PostType.RECOGNISE_FLOWER);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.free_share:
            // check if network is available
            if (!ViewUtil.checkNetwork(activity)) {
                return;
            }

			// An empty parameter object is signed for the "share/isallow" call.
			JSONObject params = new JSONObject();
			new ShareIsAllowRequest().execute(activity, null,
					RpcRequests.buildSignedParams("share/isallow", params),
					new JsonResponseHandler(new PostPostsCallback(this, v)));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_posts);
		
		// adjust icons and tip positions
		View bottomContainer = findViewById(R.id.bottom_container);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomContainer
				.getLayoutParams();
		// The bottom container's height is taken from the static MelteLixMainActivity.tabIndex.
		lp.height = MelteLixMainActivity.tabIndex;
		bottomContainer.setLayoutParams(lp);
		
		// prepare icon view data
		PostType type = PostType.DYNAMIC;
		// Each icon takes its image and label from its PostType, and the order of these blocks
		// sets the order of iconViews.
		PostIcon postIcon = (PostIcon) findViewById(R.id.post);
		postIcon.setIconAndText(type.getIcon(), type.getLabel());
		iconViews.add(postIcon);
		
		type = PostType.Q_AND_A;
		postIcon = (PostIcon) findViewById(R.id.question);
		postIcon.setIconAndText(type.getIcon(), type.getLabel());
		iconViews.add(postIcon);
		
		type = PostType.RECOGNISE_FLOWER;
		postIcon = (PostIcon) findViewById(R.id.flower);
		postIcon.setIconAndText(type.getIcon(), type.getLabel());
		iconViews.add(postIcon);
		
		type = PostType.FREE_SHARE;
		postIcon = (PostIcon) findViewById(R.id.free_share);
		postIcon.setIconAndText(type.getIcon(), type.getLabel());
		iconViews.add(postIcon);
		
		// start animation
		Animation bottomAnim = AnimationUtils.loadAnimation(activity, R.anim.post_bottom_anim);
		bottomContainer.startAnimation(bottomAnim);
		// One animation instance is shared by all four icons, so they play it together.
		Animation iconAnim = AnimationUtils.loadAnimation(activity, R.anim.post_icon_anim);
		for (View view : iconViews) {
			view.startAnimation(iconAnim);
			view.setOnClickListener(this);
		}
	}
}
