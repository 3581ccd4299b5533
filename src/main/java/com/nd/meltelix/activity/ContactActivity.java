/*
 * Shows a contact picker that starts with recently chosen contacts and then asks the server for
 * more users when a network is available; ContactLoadListener handles the reply. Recent contacts
 * are kept in the cache as a JSON array under "key_recent_contacts", and both reading and writing
 * that array hold the class lock. The A–Z slide view calls onResult to scroll userList to the
 * first matching label. A pick comes back either through deliverResult or through a
 * ContactUserWrapper EventBus event, and returnResult finishes the activity with result code 1018.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.CacheUtils;
import com.google.gson.Gson;
import com.nd.meltelix.R;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.GetIdolsRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AToZSlideView;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.TextResultCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactActivity extends BaseMobclickActivity implements
		TextResultCallback {

	ContactAdapter adapter;
	TextView letterHint;
	private ListView listView;
	private AToZSlideView letterSlideView;
	/**
	 * Each onResult removes any pending hideHintTask before posting a new one, so only the latest
	 * letter's one-second delay counts.
	 */
	private Handler handler = new ContactHandler(this);
	private ContactHideProgressRunnable hideHintTask = new ContactHideProgressRunnable(
			this);

	/**
	 * Recent contacts are appended here in onCreate before any network reply arrives, so they take
	 * the first positions.
	 */
	List<PaginationUserInfo> userList = new ArrayList<PaginationUserInfo>();

	/**
	 * Any bad cache text or unparseable entry is swallowed, and the contacts parsed before the
	 * failure are still returned, so the result is never null.
	 */
	private synchronized static List<UserInfo> loadRecentContacts(
			Context context) {
		List<UserInfo> contacts = new ArrayList<UserInfo>();
		try {
			String contactLocal = CacheUtils.getString(context,
					"key_recent_contacts", "[]");
			JSONArray array = new JSONArray(contactLocal);
			for (int i = 0; i < array.length(); ++i) {
				JSONObject contact = array.getJSONObject(i);
				contacts.add(new UserInfo(contact));
			}
		} catch (Exception ex) {

		}
		return contacts;
	}

	/**
	 * Moves user to the front of the cached list, drops older entries with the same id and keeps
	 * at most five. Example: cached ids [3,7,9,2,5,8] and user 9 give [9,3,7,2,5], because 9 is
	 * skipped and the loop stops once five are held. A null context or user does nothing, and any
	 * failure leaves the cache as it was.
	 */
	public synchronized static void saveRecentContact(Context context,
			UserInfo user) {
		if (context != null && user != null) {
			try {
				Gson jsonParser = new Gson();
				String recentContacts = CacheUtils.getString(context,
						"key_recent_contacts", "[]");
				JSONArray array = new JSONArray(recentContacts);
				UserInfo topUser = null;
				if (array.length() > 0)
					topUser = new UserInfo(array.getJSONObject(0));

				// If the user is already first, the cache is not rewritten.
				if (topUser == null || topUser.getUserId() != user.getUserId()) {
					List<UserInfo> contacts = new ArrayList<UserInfo>();
					contacts.add(user);
					for (int i = 0; i < array.length(); ++i) {
						if (contacts.size() < 5) {
							JSONObject json = array.getJSONObject(i);
							UserInfo contact = new UserInfo(json);
							if (contact.getUserId() != user.getUserId())
								contacts.add(contact);
						} else {
							break;
						}
					}
					String updatedContactsLocal = jsonParser.toJson(contacts);
					CacheUtils.putString(context, "key_recent_contacts",
							updatedContactsLocal);
				}
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Static entry point that other classes in the package can call to reach the private
	 * returnResult.
	 */
	static void deliverResult(ContactActivity activity, PaginationUserInfo user) {
		activity.returnResult(user);
	}

	private void returnResult(PaginationUserInfo user) {
		Intent intent = new Intent();
		intent.putExtra("PaginationUserInfo", user);
		// EditCommentActivity.onActivityResult looks for result code 1018 and reads the
		// "PaginationUserInfo" extra set here.
		setResult(1018, intent);
		finish();
	}

	final void initRecentContacts() {
		List<UserInfo> users = loadRecentContacts(activity);
		List<PaginationUserInfo> paginationUsers = new ArrayList<PaginationUserInfo>();
		for (UserInfo user : users) {
			PaginationUserInfo puser = new PaginationUserInfo();
			// Recent entries get id -1 and label "#", so pressing "#" on the slide view jumps to
			// them.
			puser.mId = -1;
			puser.mUserInfo = user;
			puser.mPyAlpha = "#";
			paginationUsers.add(puser);
		}
		userList.addAll(paginationUsers);
	}

	@Override
	public final void onResult(String letter) {
		letterHint.setText(letter);
		letterHint.setVisibility(View.VISIBLE);
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);
		// Labels are compared by case-insensitive prefix and the first match wins. For example,
		// "b" against labels ["#","#","Anna","Bob"] selects position 3; with no match the list
		// stays where it is.
		int position = -1;
		for (int i = 0; i < userList.size(); ++i) {
			if (userList.get(i).mPyAlpha != null
					&& userList.get(i).mPyAlpha.toUpperCase().startsWith(
							letter.toUpperCase())) {
				position = i;
				break;
			}
		}
		if (position >= 0) {
			listView.setSelection(position);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new ContactBackListener(this));
		head.setTitleText("联系人");
		listView = (ListView) findViewById(R.id.lvShow);
		letterHint = (TextView) findViewById(R.id.tvLetter);
		listView.setTextFilterEnabled(true);
		letterHint.setVisibility(View.INVISIBLE);
		letterSlideView = (AToZSlideView) findViewById(R.id.myView);
		letterSlideView.setListener(this);
		adapter = new ContactAdapter(this);
		listView.setAdapter(adapter);

		initRecentContacts();
		// With no network only the cached recent contacts are listed.
		if (ViewUtil.checkNetwork(activity)) {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters
					.put("uid", UserSessionManager.INSTANCE.getUserId() + "");
			parameters.put("page_size", "50");
			// A new FetchState is made here, so id_max is sent only when its end time is not the
			// Long.MIN_VALUE sentinel.
			FetchState fetchState = new FetchState();
			long lastUserId = fetchState.getEndTime();
			if (lastUserId != Long.MIN_VALUE)
				parameters.put("id_max", String.valueOf(lastUserId));

			new GetIdolsRequest().execute(activity, parameters, null,
					new JsonResponseHandler(new ContactLoadListener(this)));
		}
		// This registration is paired with the unregister in onDestroy, which keeps events from
		// reaching a destroyed activity.
		EventBus.getDefault().register(this, ContactUserWrapper.class,
				new Class[0]);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this,
				new Class[] { ContactUserWrapper.class });
	}

	/**
	 * A null wrapper is ignored; otherwise the posted user becomes this activity's result.
	 */
	public void onEventMainThread(ContactUserWrapper wrapper) {
		if (wrapper != null) {
			returnResult(wrapper.userInfo);
		}
	}
}
