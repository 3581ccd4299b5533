/*
 * Tracks the image upload stage of publishing a post, then starts the publish request. It owns the
 * progress dialog throughout. onLoadStart creates or reshows the dialog, onProgress rewrites its
 * message, and onLoadEnd handles the end of loading as an upload failure. onUrlsLoaded builds the
 * label map and calls PublishTopicRequest.publish with a PostRequestListener. That listener later
 * closes the dialog through dismissProgress.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.api.request.PublishTopicRequest;
import com.nd.meltelix.callback.PageLoadListener;
import com.nd.meltelix.data.enums.FeedType;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.data.structure.LabelPickupObject;
import com.nd.meltelix.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PostUploadListener implements PageLoadListener {

	final EditPostActivity activity;
	private final String content;
	private final List imagePaths;
	private ProgressDialog progressDialog;
	
	PostUploadListener(EditPostActivity activity,
			String content, List imagePaths) {
		this.activity = activity;
		this.content = content;
		this.imagePaths = imagePaths;
	}
	
	final void dismissProgress() {
		// Exceptions are swallowed, including the case where the dialog was never created.
		try {
			progressDialog.dismiss();
		} catch (Exception ex) {}
	}
	
	@Override
	public final void onLoadStart() {
		try {
			// The dialog is reused across calls: it is created once, and later starts only show it
			// again if it is hidden.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(activity.activity, null,
					"发送中，请稍候...");
				
			} else if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception ex) {}
	}

	@Override
	public final void onLoadEnd() {
		activity.headView.setRightArea1Enabled(true);
		
		dismissProgress();
		Toast.makeText(activity.activity, "照片上传失败", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onProgress(int current, int total) {
		try {
			// A single image at index 0 keeps the plain sending message. Otherwise the index is
			// shown counting from one, so current 2 of total 5 reads 3/5.
			if (current == 0 && total == 1) {
				progressDialog.setMessage("发送中，请稍候...");
				
			} else {
				String message = String.format("正在上传 %d/%d ...", (current + 1), total);
				progressDialog.setMessage(message);
			}
		} catch (Exception ex) {}
	}

	@Override
	public final void onUrlsLoaded(List urls) {
		
		try {
			progressDialog.setMessage("发送中，请稍候...");
		} catch (Exception ex) {}
		
		Map<String,String> labelMap = new LinkedHashMap<String,String>();
		// The map holds at most 10 labels. The activity's chosen labels go in first, then tags
		// parsed from the text, and duplicate names merge on their key in first-insertion order.
		// For example, 8 chosen labels plus 4 new parsed tags keep only the first 2 parsed tags.
		for (LabelInfo info: activity.labels) {
			if (labelMap.size() < 10) {
				labelMap.put(info.getName(), String.valueOf(FeedType.NORMAL.code));
			}
		}
		
		// 解析用户输入中包含的标签并执行去重操作
		LabelPickupObject lbm = AppUtils.parseLabels(content);
		for ( String label : lbm.mLabels ) {
			if (labelMap.size() < 10) {
				labelMap.put(label, String.valueOf(FeedType.NORMAL.code));
			}
		}
		String dstString = lbm.mDestString;
		
		int postType = activity.postType.getValue();
		// Flower-recognition posts send dynamic type 1 and every other post type sends 0.
		int dynamicType = activity.postType == PostType.RECOGNISE_FLOWER ? 1 : 0;

		PublishTopicRequest.publish(activity.activity,activity.groupId,urls,labelMap,dstString,dynamicType,postType,
				new PostRequestListener(this, imagePaths));
	}
}
