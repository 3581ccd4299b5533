/*
 * Shows the message box: a header with a back button, a search row with a cancel label and a
 * search icon, each wired to its listener, and a list fed by MessageListAdapter. The static
 * hideKeyboard hides the soft keyboard for a given activity's window.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

public class MessageBoxActivity extends BaseActivity {
	private ImageView searchIcon;
	private TextView cancelView;
	private ListView messageList;

	/**
	 * Only target is used; the keyboard is hidden for its decor view, which peekDecorView returns
	 * as null if the window has none yet.
	 */
	static void hideKeyboard(MessageBoxActivity activity, Activity target) {
		ViewUtil.hideKeyboard(target, target.getWindow().peekDecorView());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_box);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new MessageBackListener(this));
		head.setTitleResId(R.string.item_message_box);

		// These lookups discard their results and have no effect.
		findViewById(R.id.rl_search);

		cancelView = (TextView) findViewById(R.id.tv_cancel);
		findViewById(R.id.rl_input);

		searchIcon = (ImageView) findViewById(R.id.iv_search);

		findViewById(R.id.et_search);

		messageList = (ListView) findViewById(R.id.lv_message);
		messageList.setAdapter(new MessageListAdapter(this));

		cancelView.setOnClickListener(new MessageCancelListener(this));
		searchIcon.setOnClickListener(new MessageSearchListener(this));
	}

}
