package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.MailPageRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.MailBox;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.data.structure.UserDeletemailRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class NotifyFragment extends PullRefreshListFragment {

	@Override
	public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
							 @Nullable Bundle extras) {
		return layoutInflater.inflate(R.layout.fragment_message_center, container, false);
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	@Override
	protected final void loadData(boolean releaseToRefresh) {
		// With no network the pull indicator is ended at once and no request is sent.
		if (!ViewUtil.checkNetwork(activity)) {
			refreshListView.onRefreshComplete();
			return;
		}

		FetchState pageInfo = getDataManager();
		JSONObject root = new JSONObject();
		try {
			// Newest first, 20 per page. The page number comes from the FetchState version.
			root.put("orderdirection", "DESC");
			root.put("numperpage", 20);
			root.put("pagenum", pageInfo.getVersion());
			final long lastModified = pageInfo.getStartTime();
			// updatetimestamp is sent only once a start time has been recorded. Long.MIN_VALUE
			// means none.
			if (lastModified != Long.MIN_VALUE) {
				root.put("updatetimestamp", lastModified);
			}
		} catch (JSONException e) {
		}

		ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams("mail/page", root);
		new MailPageRequest().execute(activity, null, requestParams,
				new MailListResponseHandler(this, releaseToRefresh));
	}

	@Override
	protected final void onDataLoaded(boolean releaseToRefresh, List<?> values) {
		// Values that are not Mail are dropped silently.
		List<Mail> mails = new ArrayList<Mail>();
		for (Object value : values) {
			if (value instanceof Mail) {
				Mail mail = (Mail) value;
				mails.add(mail);
			}
		}

		MailBox box = UserSessionManager.INSTANCE.getNotifyBox();
		// Pull-to-refresh replaces the notify box. Any other load appends to it.
		if (releaseToRefresh) {
			box.clear();
		}
		box.addMails(mails);
	}

	@Override
	protected final DataAdapter createAdapter() {
		return new MailListAdapter(activity);
	}

	@Override
	protected final boolean canLoad() {
		// Paging is offered only while the shared notify box holds mails.
		return UserSessionManager.INSTANCE.getNotifyBox().hasMails();
	}

	@Override
	protected final void loadNextPage() {
		adapter.setData(true, UserSessionManager.INSTANCE.getNotifyBox().getMails());
	}

	@Override
	protected final FetchState getDataManager() {
		return UserSessionManager.INSTANCE.getNotifyBox().getSettings();
	}

	@Override
	public void onPause() {
		// Only UserDeletemailRequest is handled, so it is the only class listed here and in
		// onResume.
		EventBus.getDefault().unregister(this, new Class[]{UserDeletemailRequest.class});
		super.onPause();
	}

	@Override
	public void onResume() {
		EventBus.getDefault().register(this, UserDeletemailRequest.class, new Class[0]);
		super.onResume();
	}

	public void onEventMainThread(UserDeletemailRequest evt) {
        // Removal happens only when the adapter is the MailListAdapter built by createAdapter.
        if (evt != null && adapter instanceof MailListAdapter) {
            ((MailListAdapter) adapter).removeMail(evt.mMailId);
            // The shared notify box fills the list again when the screen reopens.
            List<Mail> box = UserSessionManager.INSTANCE.getNotifyBox().getMails();
            for (int i = box.size() - 1; i >= 0; i--) {
                if (box.get(i).mMailId == evt.mMailId) {
                    box.remove(i);
                }
            }
        }
	}
}
