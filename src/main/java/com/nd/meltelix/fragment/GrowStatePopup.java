/*
 * Fragment shown over DlyRecActivity to pick a growth stage for a daily record. initViews looks up
 * six stage buttons and an OK button, makes this fragment their click handler and the activity's
 * key handler, and starts their entry animations. A stage click reports an event, passes the
 * matching GrowthStage to the listener if one is set, and closes the popup. Destroying the popup
 * tells the activity's dataHelper that it has finished.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.callback.FilterPredicate;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.util.AppUtils;

/**
 * Serves as the activity's key filter while shown, so keys close it instead of reaching the
 * activity.
 */
public class GrowStatePopup extends BaseFragment<DlyRecActivity> implements View.OnClickListener, FilterPredicate {
	private ImageButton btnReady;
	private Button btnOk;
	private ImageButton btnZhongzi;
	private ImageButton btnXiaomiao;
	private ImageButton btnChengzhu;
	private ImageButton btnHuaqi;
	private ImageButton btnJieguo;
	/**
	 * Optional receiver of the chosen stage; with none set, stage buttons still report the event
	 * and close the popup.
	 */
	private OnRecordSelectListener listener;

	/**
	 * Any key code closes the popup and is reported as handled.
	 */
	@Override
	public final boolean accept(int keyCode) {
		goBack();
		return true;
	}

	/**
	 * Expects the pop_grow_state layout to contain all these ids; a missing one makes the cast or
	 * the listener setup fail with a null view.
	 */
	@Override
	protected final void initViews(View contentView) {
		View root = findViewById(com.nd.meltelix.R.id.root);
		btnOk = (Button) findViewById(com.nd.meltelix.R.id.btnOk);
		btnReady = (ImageButton) findViewById(com.nd.meltelix.R.id.btnReady);
		btnZhongzi = (ImageButton) findViewById(com.nd.meltelix.R.id.btnZhongzi);
		btnXiaomiao = (ImageButton) findViewById(com.nd.meltelix.R.id.btnXiaomiao);
		btnChengzhu = (ImageButton) findViewById(com.nd.meltelix.R.id.btnChengzhu);
		btnHuaqi = (ImageButton) findViewById(com.nd.meltelix.R.id.btnHuaqi);
		btnJieguo = (ImageButton) findViewById(com.nd.meltelix.R.id.btnJieguo);
		btnReady.setOnClickListener(this);
		btnZhongzi.setOnClickListener(this);
		btnXiaomiao.setOnClickListener(this);
		btnChengzhu.setOnClickListener(this);
		btnHuaqi.setOnClickListener(this);
		btnJieguo.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		((DlyRecActivity)activity2).setKeyHandler(this);
		btnOk.startAnimation(AnimationUtils.loadAnimation(activity2, com.nd.meltelix.R.anim.post_bottom_anim));
		// One animation instance is shared by all six button parents, so they animate together.
		Animation iconAnimation = AnimationUtils.loadAnimation(activity2, com.nd.meltelix.R.anim.post_icon_anim);
		((View)btnReady.getParent()).startAnimation(iconAnimation);
		((View)btnZhongzi.getParent()).startAnimation(iconAnimation);
		((View)btnXiaomiao.getParent()).startAnimation(iconAnimation);
		((View)btnChengzhu.getParent()).startAnimation(iconAnimation);
		((View)btnHuaqi.getParent()).startAnimation(iconAnimation);
		((View)btnJieguo.getParent()).startAnimation(iconAnimation);

		// Clicks on the root area go to ActionClickListener, which gets this popup.
		root.setOnClickListener(new ActionClickListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return com.nd.meltelix.R.layout.pop_grow_state;
	}

	/**
	 * Nothing to load; the popup's state is only the listener and the buttons.
	 */
	@Override
	protected final void initData() {
	}

	public final void setListener(OnRecordSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Each stage button maps to one GrowthStage constant and one tracking label. The listener is
	 * called before goBack, so it gets the stage while the popup is still attached. OK closes
	 * without choosing.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case com.nd.meltelix.R.id.btnReady: {
				AppUtils.reportClickEvent("diary_add", "\u524d\u671f\u51c6\u5907");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.frontready);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnZhongzi: {
				AppUtils.reportClickEvent("diary_add", "\u79cd\u5b50\u671f");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.zhongzi);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnXiaomiao: {
				AppUtils.reportClickEvent("diary_add", "\u5c0f\u82d7\u671f");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.faya);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnChengzhu: {
				AppUtils.reportClickEvent("diary_add", "\u6210\u682a\u671f");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.chengzhu);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnHuaqi: {
				AppUtils.reportClickEvent("diary_add", "\u82b1\u671f");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.huaqi);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnJieguo: {
				AppUtils.reportClickEvent("diary_add", "\u7ed3\u679c\u671f");
				if(listener != null) {
					listener.onRecordSelected(GrowthStage.jieguo);
				}

				goBack();
				break;
			}
			case com.nd.meltelix.R.id.btnOk: {
				goBack();
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Runs after the parent teardown and tells the activity's dataHelper, if any, that the popup
	 * is done.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(((DlyRecActivity)activity2).dataHelper != null) {
			((DlyRecActivity)activity2).dataHelper.onFinished();
		}
	}
}
