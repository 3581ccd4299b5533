/*
 * Handles the label lookup for a plant's breed. With no label found, it creates a PLANT_SCHEDULE
 * label named after the breed, and LabelRequestCallback opens the new label and closes the dialog.
 * With a label found, it closes the dialog at once, retypes a label of another type to
 * PLANT_SCHEDULE on the server and locally, and opens its detail page.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.LabelLoadHandler;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.LabelCreateRequest;
import com.nd.meltelix.api.request.UpdateLabelRequest;
import com.nd.meltelix.data.enums.FeedType;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.LabelInfo;

final class LabelChooseCallback implements LabelLoadHandler {
    final GardenFragment fragment;
    private final String breed;

    LabelChooseCallback(GardenFragment fragment, String breed) {
        this.fragment = fragment;
        this.breed = breed;
    }

    /**
     * Any exception from dismiss is ignored, so closing the dialog never stops the navigation that
     * follows.
     */
    static void dismissDialog(ProgressDialog dialogLoading) {
        try {
            dialogLoading.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onLabelLoaded(ProgressDialog dialogLoading, LabelInfo label) {
        // The dialog stays open here, and LabelRequestCallback.hideLoading closes it once the
        // create request ends.
        if (label == null) {
            FragmentActivity activity = fragment.activity;
            LabelRequestCallback callback = new LabelRequestCallback(this, dialogLoading);
            int type = FeedType.PLANT_SCHEDULE.code;
            ConvertJsonRequestParams params = new ConvertJsonRequestParams();
            params.put("name", breed);
            params.put("type", type);
            new LabelCreateRequest().execute(activity, null, params,
                    new JsonResponseHandler(callback));
        } else {
            dismissDialog(dialogLoading);
            if (label.getType() != FeedType.PLANT_SCHEDULE.code) {
                FragmentActivity activity = fragment.activity;
                long id = label.getId();
                int type = FeedType.PLANT_SCHEDULE.code;
                ConvertJsonRequestParams params = new ConvertJsonRequestParams();
                params.put("id", id);
                params.put("type", type);
                // The update result is not handled, so the detail page opens without waiting for
                // it.
                new UpdateLabelRequest().execute(activity, null, params,
                        new JsonResponseHandler(null));
                // The local copy is changed too, so the detail page gets the PLANT_SCHEDULE type.
                label.setType(FeedType.PLANT_SCHEDULE.code);
            }
            LabelDetailActivity.start(fragment.activity, label);
        }
    }
}
