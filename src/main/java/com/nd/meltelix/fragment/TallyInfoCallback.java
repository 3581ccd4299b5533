/*
 * Receives tally counts for the homepage user and writes topics, idols and fans into the post,
 * follow and fan count views. Any exception, such as a null bean or a view not yet looked up, is
 * caught and printed. When that happens, the counts not yet written keep their previous text.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.TallyBean;
import com.nd.meltelix.api.request.TallyCallback;

final class TallyInfoCallback extends TallyCallback {
     private PersonalHomepageFragment fragment;

     TallyInfoCallback(PersonalHomepageFragment personalHomepageFragment, Context context, long userId) {
          super(context, userId);
          this.fragment = personalHomepageFragment;
     }

     @Override
     protected final void onTallyLoaded(TallyBean tallyBean) {
          TallyBean tallyBean2 = tallyBean;
          try {
               this.fragment.dynamicCountText.setText(String.valueOf(tallyBean2.getTopics()));
               this.fragment.attentionCountText.setText(String.valueOf(tallyBean2.getIdols()));
               this.fragment.fanCountText.setText(String.valueOf(tallyBean2.getFans()));
          } catch (Exception e) {
               e.printStackTrace();
          }
     }
}
