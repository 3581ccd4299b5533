/*
 * Runs the post editor screen. onCreate sets up the header, passes the launching intent to
 * PhotoUtil as if it were a result, and picks the post type, which is DYNAMIC when none is given.
 * The first onStart builds the label list and name set, adds a starting label that depends on the
 * post type, and sets the keyboard mode and picture rules. onActivityResult sends picture
 * removals, label picks and picked users to the editor and label views, and passes other codes to
 * PhotoUtil before the superclass. The static helpers take the activity as their first argument:
 * processPostImages uploads local images, while autoDistinguish and autoReply send signed RPC
 * requests about a post's first image and its description.
 */
package com.nd.meltelix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.AutoDistinguishManager;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.AutoDistinguishRequest;
import com.nd.meltelix.d.garden.AutoReplyRequest;
import com.nd.meltelix.d.user.UserCenterRequest;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditPost;
import com.nd.meltelix.view.WordWrapView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class EditPostActivity extends BaseMobclickActivity {
	/**
	 * Read from the "group_id" extra only for LABEL posts; 0 means no group, and in that case the
	 * "label_tag" extra becomes the starting label.
	 */
	long groupId = 0l;
	// labels
	private RelativeLayout addLabelButton;
	WordWrapView labelTagView;
	/**
	 * Ordered labels shown in labelTagView and passed to it together with labelNames; both stay
	 * null until the first onStart.
	 */
	List<LabelInfo> labels;
	/**
	 * Gets the names of the starting labels for RECOGNISE_FLOWER, Q_AND_A and LABEL posts, but not
	 * the DYNAMIC honor label.
	 */
	Set<String> labelNames;
	/**
	 * Set from the "post_type" extra; onCreate turns null into DYNAMIC, so onStart always sees a
	 * type.
	 */
	PostType postType;

	EditPost editView;
	CommonHeadLMR2 headView;

	// 图片结果处理监听
	private ScaleCallback resultListener = new PostBitmapCallback(this);

	/**
	 * True until the first onStart. getAndSet lets the label setup run once per instance even
	 * though onStart repeats.
	 */
	private final AtomicBoolean pendingInit = new AtomicBoolean(true);

	// 对帖子首图请求自动识别
	static void autoDistinguish(EditPostActivity editor, Post post) {
		// Only the first image is sent; a post with a null or empty image list sends nothing and
		// is not registered with AutoDistinguishManager.
		List<ImageInfo> imageList = post.getImageList();
		if (imageList != null && !imageList.isEmpty()) {
			long postId = post.getPostId();
			String imageUrl = imageList.get(0).mImageUrl;
			// The post id is registered before the request is sent.
			AutoDistinguishManager.INSTANCE.addPost(postId);
			JSONObject params = new JSONObject();
			try {
				params.put("postid", postId);
				params.put("url", imageUrl);
				params.put("ref", "");
			} catch (Exception e) {
			}
			// The response goes to a plain JsonHttpResponseHandler, so nothing here acts on the
			// reply.
			new AutoDistinguishRequest().execute(editor.activity, null,
					RpcRequests.buildSignedParams("auto/distinguish", params),
					new com.loopj.android.http.JsonHttpResponseHandler());
		}
	}

	static void processPostImages(EditPostActivity editor, String content,
			List<LocalBitmapInfo> bitmaps) {
		// Paths are collected in the same order as bitmaps; PostUploadListener gets the original
		// bitmap list and the content for use once the upload ends.
		List<String> paths = new ArrayList<String>();
		for (LocalBitmapInfo info : bitmaps) {
			paths.add(info.getOriginalStorage());
		}
		ViewUtil.uploadImages(paths, new PostUploadListener(editor,
				content, bitmaps));
	}

	// 对帖子描述请求自动回复
	static void autoReply(EditPostActivity editor, Post post) {
		String description = post.getDescription();
		// A null or empty description sends no request.
		if (!TextUtils.isEmpty(description)) {
			JSONObject params = new JSONObject();
			try {
				params.put("postid", post.getPostId());
				params.put("ask", description);
			} catch (Exception e) {
			}
			new AutoReplyRequest().execute(editor.activity, null,
					RpcRequests.buildSignedParams("auto/reply", params),
					new com.loopj.android.http.JsonHttpResponseHandler());
		}
	}

	private boolean dispatchActivityResult(final int requestCode,
			final int resultCode, Intent data) {
		// Returns whether PhotoUtil consumed the result; results it consumes reach resultListener,
		// a PostBitmapCallback bound to this activity.
		return PhotoUtil.handleResult(activity, requestCode, resultCode, data,
				resultListener);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		switch (requestCode) {
		// The picture is removed only when the result is OK, "picture_should_delete" is true and
		// an id came back; Integer.MIN_VALUE marks a missing id.
		case 1011: {
			boolean otherPicture = false;
			int id = 0;
			if (resultCode == RESULT_OK && data != null) {
				otherPicture = data.getBooleanExtra("picture_should_delete",
						false);
				id = data.getIntExtra("picture_relate_view_id", Integer.MIN_VALUE);
			}

			if (otherPicture && id != Integer.MIN_VALUE) {
				editView.removePicture(activity, id);
			}
			break;
		}

		case 1013: {
			if (resultCode == 1014
					&& data != null) {
				ArrayList<LabelInfo> addLabels = data
						.getParcelableArrayListExtra("label_tag_item_name");
				// The limit is checked once before merging: with 9 labels and 3 new distinct picks
				// the list grows to 12. At 10 or more the picks are dropped and the view is not
				// refreshed.
				if (labels.size() < 10) {
					for (LabelInfo info : addLabels) {
						boolean contains = false;
						// Matches by name; a pick whose name repeats an earlier pick in the same
						// batch is also skipped, because the first one was already added to
						// labels.
						for (int i = 0; i < labels.size(); i++) {
							if (labels.get(i).getName().equals(info.getName())) {
								contains = true;
								break;
							}
						}
						if (!contains) {
							labels.add(info);
						}
					}
				} else {
					break;
				}
				labelTagView.setLabels(activity, labels, labelNames, true,
						false);
			}
			break;
		}
		// A user picked for a mention is inserted into the editor text.
		case 1017: {
			if (resultCode == 1018
					&& data != null) {
				PaginationUserInfo user = data
						.getParcelableExtra("PaginationUserInfo");
				editView.insertAtUser(user);
			}
			break;
		}
		default:
			// Any other request code goes to PhotoUtil first, and to the superclass only if
			// PhotoUtil did not handle it.
			if (!dispatchActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
			break;
		}
	}

	final void confirmExit() {
		// Asks for confirmation only when the text, mentions included, is not blank after
		// trimming; otherwise the screen closes at once.
		if (!TextUtils.isEmpty(editView.getContentWithAt().trim())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.tip);
			builder.setMessage(R.string.confirm_quit_edit);
			builder.setPositiveButton(R.string.quit, new FinishPostClickListener(this));
			builder.setNegativeButton(R.string.cancel, null);
			builder.create().show();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_post);
		editView = (EditPost) findViewById(R.id.edit_post);

		findViewById(R.id.wv);

		Intent intent = getIntent();
		if (intent != null) {
			// The request_code and result_code extras (Integer.MIN_VALUE when absent) let an image
			// result that comes with the launching intent reach resultListener just like one from
			// onActivityResult.
			dispatchActivityResult(
					intent.getIntExtra("request_code",
							Integer.MIN_VALUE),
					intent.getIntExtra("result_code",
							Integer.MIN_VALUE), intent);
			postType = (PostType) intent
					.getSerializableExtra("post_type");
		}

		if (postType == null) {
			postType = PostType.DYNAMIC;
		}

		headView = (CommonHeadLMR2) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new EditPostActionClickListener(this));
		String title = getString(R.string.release_post);
		// If the type's title resource cannot be loaded, the generic release_post title stays.
		try {
			title = getString(postType.getTitleResId());
		} catch (Exception e) {
		}
		headView.setTitleText(title);
		headView.setRightText1(getResources().getString(R.string.send));
		headView.setRightArea1Visibility(View.VISIBLE);
		headView.setRightClickListener1(new PostSendClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ViewUtil.startFileTask(ViewUtil.getSubDir(this, "capture-images"));
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Label state is built on the first start rather than in onCreate, so it is there when a
		// picker's result arrives, which comes before onResume.
		if (pendingInit.getAndSet(false)) {
			labels = new ArrayList<LabelInfo>();
			labelNames = new HashSet<String>();
			addLabelButton = (RelativeLayout) findViewById(R.id.add);
			labelTagView = (WordWrapView) findViewById(R.id.label_tag_view);
			labelTagView.setTagListener(new LabelRemoveListener(this));

			// A DYNAMIC post starts with the user's honor name, taken from cached user center info
			// when it is there; otherwise it is fetched and HonorLabelResponseHandler deals with
			// the reply.
			if (postType == PostType.DYNAMIC) {
				UserCenterInfo userCenter = UserSessionManager.INSTANCE
						.getUserCenterInfo();
				if (userCenter != null && userCenter.mPointInfo != null) {
					String honorName = userCenter.mPointInfo.getHonorname();
					LabelInfo honorLabel = new LabelInfo();
					honorLabel.setName(honorName);
					labels.add(honorLabel);
				} else {
					long userId = UserSessionManager.INSTANCE.getUserId();
					UserCenterRequest.fetchUserCenter(activity, userId,
							new HonorLabelResponseHandler(this, activity,
									userId));
				}
			} else if (postType == PostType.RECOGNISE_FLOWER) {
				LabelInfo aiLabel = new LabelInfo();
				aiLabel.setName("拍照识花");
				labels.add(aiLabel);
				labelNames.add(aiLabel.getName());
			} else if (postType == PostType.Q_AND_A) {
				LabelInfo aiLabel = new LabelInfo();
				aiLabel.setName("有问即答");
				labels.add(aiLabel);
				labelNames.add(aiLabel.getName());
			} else if (postType == PostType.LABEL) {
				// A LABEL post with a nonzero group id gets no starting label.
				groupId = getIntent().getLongExtra("group_id", 0);
				if (groupId == 0) {
					String name = getIntent().getStringExtra("label_tag");
					LabelInfo labelInfo = new LabelInfo();
					labelInfo.setName(name);
					labels.add(labelInfo);
					labelNames.add(labelInfo.getName());
				}
			}

			// Shows the starting labels right away; a fetched honor label comes later through its
			// handler.
			labelTagView.setLabels(activity, labels, labelNames, true, false);
			
			// 添加标签
			addLabelButton.setOnClickListener(new AddLabelClickListener(this));

			// Q_AND_A and LABEL posts open the keyboard; the other types hide it.
			if (postType == PostType.Q_AND_A || postType == PostType.LABEL) {
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			} else {
				if (postType == PostType.RECOGNISE_FLOWER) {
					// Flower recognition allows a single picture and uses its own hint text.
					editView.setMaxPictureCount(1);
					editView.setHintResource(R.string.recognise_flower_default_text);
				}

				if (postType == PostType.RECOGNISE_FLOWER
						|| postType == PostType.DYNAMIC) {
					// The refresh runs 100 ms after the first start, and only for
					// RECOGNISE_FLOWER and DYNAMIC posts.
					editView.postDelayed(new PostRefreshRunnable(this), 100l);
				}
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			}
		}
	}

	@Override
	public void finish() {
		// Hides the keyboard on every way out, including the quit button in the confirm dialog,
		// before the activity closes.
		ViewUtil.hideKeyboard(activity, editView);
		super.finish();
	}
}
