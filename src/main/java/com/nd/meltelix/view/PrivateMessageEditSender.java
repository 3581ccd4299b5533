/*
 * Each constructor runs initViews, which inflates the input row and attaches listeners to the send
 * view, to the text box's editor actions and clicks, and a text watcher. sendInput holds the send
 * rule for these paths. It trims the text and rejects blank input with a hint toast. Otherwise it
 * clears the box and hands the text to sendListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.meltelix.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Input row for writing a private message. Send taps and editor actions end up in sendInput.
 */
public class PrivateMessageEditSender extends RelativeLayout {

	EditText contentEdit;
	EditSenderCallback sendListener;

	final AtomicBoolean sendEnabled = new AtomicBoolean(true);

	public PrivateMessageEditSender(Context context) {
		super(context);

		initViews(context);
	}

	public PrivateMessageEditSender(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		initViews(context);
	}

	public PrivateMessageEditSender(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		initViews(context);
	}

	private void initViews(Context context) {
		final View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_private_message_edit_sender, this, true);

		final View sender = rootView.findViewById(R.id.sender);
		sender.setOnClickListener(new PrivateMessageSendClickListener(this));

		contentEdit = (EditText) rootView.findViewById(R.id.content);
		contentEdit.setOnEditorActionListener(new PrivateMessageEditorActionListener(this));
		contentEdit.setOnClickListener(new SendClickListener(this));

		contentEdit.addTextChangedListener(new EditTextWatcher(this));
	}

	/**
	 * Blank input such as "   " only shows the hint and leaves the box as it was. Otherwise the
	 * box is cleared before the listener runs. With no listener set, a debug toast shows the text
	 * instead.
	 */
	static void sendInput(PrivateMessageEditSender sender) {
		String text = sender.contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(sender.getContext(), R.string.hint_please_input_private_message, Toast.LENGTH_SHORT).show();
		} else {
			sender.contentEdit.setText("");
			if (sender.sendListener != null) {
				sender.sendListener.onSend(text);
			} else {
				Toast.makeText(sender.getContext(), "发送-->>" + text, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Passing null makes sendInput fall back to the debug toast.
	 */
	public final void setSendListener(EditSenderCallback listener) {
		this.sendListener = listener;
	}
}
