/*
 * Shows topic search results in a fragment from the layout, and marks that fragment for reload on
 * creation and again on every new intent.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.LabelSearchResultFragment;

/**
 * 话题搜索结果界面.
 */
public class LabelSearchActivity extends BaseMobclickActivity {
  private LabelSearchResultFragment resultFragment;

  /**
   * 显示话题搜索结果.
   */
  private void showSearchResults() {
    // 展示搜索结果
    resultFragment.markReload(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_label_search_result);
    resultFragment = (LabelSearchResultFragment) getSupportFragmentManager()
      .findFragmentById(R.id.label_search_result_fragment);
    
    showSearchResults();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return the new search rather than the intent that
    // first created the activity.
    this.setIntent(intent);
    showSearchResults();
  }
}
