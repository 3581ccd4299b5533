/*
 * Inflates the delete-tag layout into itself and wires three click targets: the delete button runs
 * the callback and then dismisses, while the cancel button and the rest of the content only
 * dismiss.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class DeleteTagView extends RelativeLayout {

	public DeleteTagView(Context context, final PopupWindow.OnDismissListener listener, final ActionCallback callback) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this view itself, so the listener set next
		// catches taps anywhere that the two buttons do not claim.
		View view = inflater.inflate(R.layout.view_delete_tag, this, true);
		view.setOnClickListener(new TagDismissClickListener(this, listener));

		View deleteButton = findViewById(R.id.delete);
		View cancelButton = findViewById(R.id.cancel);
		
		deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, callback, listener));
		cancelButton.setOnClickListener(new CancelClickListener2(this, listener));
	}

}
