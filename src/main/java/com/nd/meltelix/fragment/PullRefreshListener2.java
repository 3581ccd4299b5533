/*
 * Connects a countdown to the encyclopedia detail fragment's list. A change reported as true ends
 * the pull-to-refresh state, finishing redraws the list through its adapter, and the first call
 * does nothing.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class PullRefreshListener2 implements CountdownCallback {
     private PlantEncyclopediaDetailFragment fragment;

     PullRefreshListener2(PlantEncyclopediaDetailFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public final void onCountChanged(boolean z) {
          if (z) {
               this.fragment.refreshListView.onRefreshComplete();
          }
     }

     @Override
     public final void onFirstCall() {}

     @Override
     public final void onFinished() {
          this.fragment.listAdapter.notifyDataSetChanged();
     }
}
