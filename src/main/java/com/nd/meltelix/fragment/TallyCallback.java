/*
 * Receives the user's tally and writes the topic, idol and fan counts as decimal text into the
 * homepage's three count views.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.TallyBean;

final class TallyCallback extends com.nd.meltelix.api.request.TallyCallback {
    private HomepageFragment host;

    TallyCallback(HomepageFragment host, Context context, long uid) {
        super(context, uid);
        this.host = host;
    }

    @Override
    protected final void onTallyLoaded(TallyBean tally) {
        // Any exception, such as a null tally, is printed and swallowed, so views not yet updated
        // keep their previous text.
        try {
            host.dynamicCountView.setText(String.valueOf(tally.getTopics()));
            host.attentionCountView.setText(String.valueOf(tally.getIdols()));
            host.fanCountView.setText(String.valueOf(tally.getFans()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
