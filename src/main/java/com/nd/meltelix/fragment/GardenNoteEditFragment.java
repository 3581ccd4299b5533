/*
 * Adds or edits one plant growth note. initData reads the "action" argument (0 add, 1 edit) and
 * builds one selectable item per care action. When editing, it fills the text, date, growth-stage
 * icon, selected actions and pictures from the passed GardenNoteData. Pictures live in one list
 * that mixes newly picked LocalBitmapInfo with existing ImageInfo entries; it is capped at 9 and
 * changed through activity results. Publishing requires a growth stage and uploads only the new
 * images. publishNote then sends either an add request or an update request with a list of picture
 * ids. Leaving with text or pictures asks for confirmation first.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.activity.GardenDailyRecordEditTextActivity;
import com.nd.meltelix.base.dialog.BaseStore;
import com.nd.meltelix.callback.FilterPredicate;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GardenNoteAddRequest;
import com.nd.meltelix.d.garden.UpdateNoteRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.BehaviorItemView;
import com.nd.meltelix.view.BottomPopupWindow;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.GardenHiddenHeaderView;
import com.nd.meltelix.view.NoRollingGridView;
import com.nd.meltelix.view.PopupContentView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 植物记录编辑添加页
 */
public final class GardenNoteEditFragment extends BaseFragment<DlyRecActivity> implements View.OnClickListener, FilterPredicate {

	long plantId;// 植物id
	/** 0 添加，1 修改 */
	int action;

	NoRollingGridView photoGrid;// 照片列表

	private RelativeLayout contentLayout;
	TextView dateText;// 日期
	TextView contentText;// 日记内容
	private TextView addTextView;// 添加文字按钮
	ImageView statusIcon;// 种植记录状态
	LinearLayout addTextLayout;// 添加文字
	private LinearLayout uploadPicLayout;// 上传图片
	LinearLayout behaviorContainer; // 行为控制
	PictureGridAdapter photoAdapter;// 图片列表适配适配器
	/**
	 * Order matches the grid positions, because deletion in onActivityResult removes by index.
	 * Both the scale callback and the upload button stop it at 9 entries.
	 */
	ArrayList<Object> pictures = new ArrayList<Object>();
	/**
	 * Starts as an empty note so its period can be read in add mode. In edit mode initData
	 * replaces it with the "info" argument.
	 */
	GardenNoteData noteData = new GardenNoteData();

	private CommonHeadLMR2 headView;

	/** 提交日记 */
	void publishNote(ProgressDialog dialog, List<Long> pictureIds) {
		// Turns the selected care-action items into one bitmask with CareAction.combineFlags. Every
		// child of behaviorContainer must be a BehaviorItemView, as built in initData.
		List<Integer> flags = new ArrayList<Integer>();
		for (int i = 0; i < behaviorContainer.getChildCount(); i++) {
			BehaviorItemView item = (BehaviorItemView) behaviorContainer.getChildAt(i);
			if (item.isSelected()) {
				flags.add(item.getBehavior());
			}
		}
		int handleMap = CareAction.combineFlags(flags);
		// Date and content are read from the visible text views and trimmed.
		String date = dateText.getText().toString().trim();
		String content = contentText.getText().toString().trim();
		DiaryEditCallback callback = new DiaryEditCallback(this, dialog);
		int period = noteData.period;
		// 未设置成长状态时默认为发芽
		if (GrowthStage.unknown.equals(GrowthStage.fromCode(period))) {
			// Also written back to noteData so later checks see a stage as set.
			period = GrowthStage.faya.code;
			noteData.period = period;
		}
		// Any other action value, such as the -1 that initData stores when the argument is
		// missing, sends no request.
		if (action == 0) {
			JSONObject params = new JSONObject();
			try {
				params.put("plantid", plantId);
				params.put("notedate", date);
				params.put("content", content);
				params.put("handlemap", handleMap);
				params.put("period", period);
				params.put("pictureids", new JSONArray(pictureIds));
			} catch (Exception e) {
			}
			// The parameters are signed for the "garden/noteadd" call, and the JSON response goes
			// to the same callback as the update path.
			new GardenNoteAddRequest().execute(activity, null, RpcRequests.buildSignedParams("garden/noteadd", params),
					new JsonResponseHandler(callback));
		} else if (action == 1) {
			// An update sends the note id from noteData; neither the date nor plantId is passed
			// here.
			UpdateNoteRequest.updateNote(activity, noteData.noteid, pictureIds, content, handleMap, period, callback);
		}
	}

	@Override
	protected final void initViews(View contentView) {
		this.contentView = contentView;

		headView = (CommonHeadLMR2) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		// Title and button text are set for adding. initData resets the title to match the action.
		headView.setTitleText("添加成长日记");
		headView.setRightText1("发布");
		headView.setRightClickListener1(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.reportClickEvent("diary_add", "发布");
				// Without a growth stage, a toast is shown and the stage chooser is opened by
				// simulating a tap on the status icon, which runs the onClick case for it.
				if (GrowthStage.unknown.equals(GrowthStage.fromCode(noteData.period))) {
					Toast.makeText(activity2, "请选择植物成长状态", Toast.LENGTH_SHORT)
							.show();
					statusIcon.performClick();
				}else{
					List<String> paths = new ArrayList<String>();
					List<Long> existedIds = new ArrayList<Long>();
					// New local pictures are collected by their original storage path for upload,
					// and existing ones by image id. Entries of any other type are dropped.
					for (Object entity : pictures) {
						if (entity instanceof LocalBitmapInfo) {
							paths.add(((LocalBitmapInfo) entity).getOriginalStorage());
						} else if (entity instanceof ImageInfo) {
							existedIds.add(((ImageInfo) entity).mImageId);
						} 
					}
					// Only the local paths are uploaded. The existing ids travel with the
					// callback.
					ViewUtil.uploadImages(paths,
							new DiaryPublishCallback(GardenNoteEditFragment.this, existedIds));
				}	
			}
		});
		headView.setRightArea1Visibility(View.VISIBLE);

		behaviorContainer = (LinearLayout) findViewById(R.id.linBehaviorContainer);
		photoGrid = (NoRollingGridView) findViewById(R.id.gridPhotos);
		contentLayout = (RelativeLayout) findViewById(R.id.relContent);
		dateText = (TextView) findViewById(R.id.txtDate);
		dateText.setOnClickListener(this);

		addTextView = (TextView) findViewById(R.id.txtAddTxt);
		contentText = (TextView) findViewById(R.id.txtContent);

		statusIcon = (ImageView) findViewById(R.id.chbZhuangtai);
		statusIcon.setOnClickListener(this);
		addTextLayout = (LinearLayout) findViewById(R.id.linAddTxt);
		addTextLayout.setOnClickListener(this);
		uploadPicLayout = (LinearLayout) findViewById(R.id.linUploadPic);
		uploadPicLayout.setOnClickListener(this);
		// A tap anywhere in the content area acts as a tap on the add-text row, which also reports
		// that row's click event.
		contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtils.reportClickEvent("diary_add", "文字信息");
				addTextLayout.performClick();
			}
		});
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_garden_rec;
	}

	@Override
	public final boolean accept(int keyCode) {
		// Returns true for every key code. Only Back acts, and it goes through goBack so the
		// confirmation still applies.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return true;
	}

	final void bindActivity() {
		((DlyRecActivity) activity2).setKeyHandler(this);
	}

	@Override
	protected final void goBack() {
		// Leaves at once only when the trimmed text is empty and there are no pictures. Otherwise
		// a dialog asks first, and its onConfirm calls the superclass goBack directly so this
		// check is not run again.
		if (TextUtils.isEmpty(contentText.getText().toString().trim())
				&& (pictures == null || pictures.isEmpty())) {
			super.goBack();
		} else {
			PopupContentView.showRecordDialog(activity, "提示", "退出此次编辑?",
					new BaseStore() {
						@Override
						public void onConfirm() {
							GardenNoteEditFragment.super.goBack();
						}
					});
		}
	}

	private final ScaleCallback pictureListener = new ScaleCallback() {

		@Override
		public void onScaled(LocalBitmapInfo info) {
			// Photos that arrive once 9 are already held are discarded.
			if (pictures.size() < 9) {
				pictures.add(info);
				photoAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected final void initData() {
		photoAdapter = new PictureGridAdapter(this, activity2);

		photoGrid.setAdapter(photoAdapter);
		bindActivity();
		((DlyRecActivity) activity2).dataHelper = new ReloadCallback(this);
		// One item per care action except unknown, each 46 by 46 and unselected. publishNote and
		// the edit-mode loop below cast every child of behaviorContainer to BehaviorItemView.
		for (CareAction action : CareAction.values()) {
			if (!CareAction.unknown.equals(action)) {
				BehaviorItemView itemView = new BehaviorItemView(
						activity2, 46, 46);
				itemView.setBehaviorEditable(action.flag, false);
				behaviorContainer.addView(itemView);
			}
		}
		if (getArguments() != null) {
			Bundle args = getArguments();
			// A missing action reads as -1, which matches neither branch, so the defaults from
			// initViews stay.
			action = args.getInt("action", -1);
			if (action == 0) {
				headView.setTitleText("添加成长日记");
				String data = args.getString("add_time");
				plantId = args.getLong("plantid");
				dateText.setText(data);
			} else if (action == 1) {
				headView.setTitleText("修改成长日记");
				noteData = args.getParcelable("info");
				if (noteData != null) {
					plantId = noteData.plantid;
					contentText.setText(noteData.content);
					dateText.setText(noteData.notedate);
					addTextView.setText("修改文字");
					GrowthStage stage = GrowthStage.fromCode(noteData.period);
					if (GrowthStage.unknown.equals(stage)) {
						statusIcon.setImageResource(R.drawable.gr_icon_nostatus);
					} else {
						statusIcon.setImageResource(stage.middleIconRes);
					}
					// splitFlags breaks handlemap into single flags, and each item whose flag is
					// among them is marked selected. combineFlags in publishNote is the reverse
					// step.
					List<Integer> flags = CareAction.splitFlags(noteData.handlemap);
					for (int i = 0; i < behaviorContainer.getChildCount(); i++) {
						BehaviorItemView item = (BehaviorItemView) behaviorContainer
								.getChildAt(i);
						int behavior = item.getBehavior();
						if (flags.contains(behavior)) {
							item.setBehaviorEditable(behavior, true);
						}
					}
					if (noteData.pictures != null) {
						pictures.addAll(noteData.pictures);
					}
					photoAdapter.notifyDataSetChanged();
				} else {
					// Without the "info" parcelable, an AccessErrorRunnable is posted on the root
					// view 500 ms later.
					getView().postDelayed(new AccessErrorRunnable(this), 500L);
				}
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// PhotoUtil gets the first chance at every result. When it handles one, scaled photos
		// arrive through pictureListener.
		if (PhotoUtil.handleResult(activity, requestCode, resultCode, data,
				pictureListener)) {
			// nothing
		} else if (requestCode == 1022) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				String result = data.getStringExtra("key_result_content");
				contentText.setText(result);
				addTextView.setText("修改文字");
			}
		} else if (requestCode == 1011) {
			// 处理删除图片
			boolean shouldDelete = false;
			int position = 0;
			if (resultCode == Activity.RESULT_OK && data != null) {
				shouldDelete = data.getBooleanExtra("picture_should_delete", false);
				// The position is an index into pictures. Integer.MIN_VALUE marks a missing index,
				// so nothing is removed.
				position = data.getIntExtra("picture_relate_view_id", Integer.MIN_VALUE);
			}
			if (shouldDelete && position != Integer.MIN_VALUE) {
				pictures.remove(position);
				photoAdapter.notifyDataSetChanged();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtDate:
			if (action != 0) {
			}
			break;
		case R.id.chbZhuangtai:// 变更状态
			AppUtils.reportClickEvent("diary_add", "成长状态");
			GrowStatePopup statePopup = new GrowStatePopup();
			statePopup.setListener(new PeriodChangeCallback(this));
			((DlyRecActivity) activity2).showFragment(statePopup, null, GrowStatePopup.class.getSimpleName(), true);
			break;
		case R.id.linAddTxt:// 添加文字
			AppUtils.reportClickEvent("diary_add", "添加文字");
			Intent intent = new Intent(activity,
					GardenDailyRecordEditTextActivity.class);
			intent.putExtra("content",
					contentText.getText().toString());
			// is_edit is derived from the add-text label, which initData and the 1022 result
			// switch to the edit wording once text exists.
			intent.putExtra("is_edit",
					addTextView.getText().equals("修改文字"));
			startActivityForResult(intent, 1022);
			break;
		case R.id.linUploadPic:// 添加照片
			AppUtils.reportClickEvent("diary_add", "上传图片");
			// At 9 or more pictures only a toast is shown. Otherwise the picker is told how many
			// more fit; for example, 6 held gives a maximum of 3.
			if (pictures.size() >= 9) {
				Toast.makeText(activity2, "您添加的照片已经超过了9张，请删除部分张片后再添加", Toast.LENGTH_SHORT).show();
			} else {
				GardenHiddenHeaderView dialog = new GardenHiddenHeaderView(activity2, this);
				dialog.setMaxCount(9 - pictures.size());
				BottomPopupWindow.show(activity2, getView(), dialog);
			}
			break;
		default:
			break;
		}
	}

}
