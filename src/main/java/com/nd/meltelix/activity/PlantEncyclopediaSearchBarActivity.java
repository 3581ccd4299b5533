/*
 * Plant search screen that takes a keyword and opens the results screen with it. onCreate fills
 * the history list from the session's search history and connects the cancel, search icon, bottom
 * area, list item and editor action listeners. These listeners are given this activity. search
 * rejects an empty keyword with a toast, records any other keyword in history, then starts
 * PlantEncyclopediaCatalogue4Activity and finishes. search depends on context, searchEdit and
 * history, which are set in onCreate.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PlantEncyclopediaSearchBarActivity extends BaseMobclickActivity {
    EditText searchEdit;
    private ListView resultList;
    /**
     * Shared with the adapter and with search; onCreate replaces the initial empty list with the
     * session's stored history.
     */
    List<String> history;
    Context context;

    private PlantEncyclopediaSearchAdapter historyAdapter;
    private View bottomView;


    // 搜索
    boolean search(String keyword) {
        // context is this activity, assigned in onCreate, so search must not run before that.
        Activity activity = (Activity) context;
        // With no network it returns false without touching the field or the history.
        if (!ViewUtil.checkNetwork(activity)) {
            return false;
        }

        // A null or empty keyword clears the field, shows a toast and returns true, the only case
        // that returns true.
        if (TextUtils.isEmpty(keyword)) {
            searchEdit.setText("");
            ViewUtil.showToastResource(activity,
                    R.drawable.icon_toast,
                    R.string.please_input_search_text);
            return true;
        }

        // The keyword is added to the session's plant history together with the current list
        // before the search is carried out.
        UserSessionManager.INSTANCE.getSearchHistory().addPlantHistory(history, keyword);

        Intent intent = new Intent(context, PlantEncyclopediaCatalogue4Activity.class);
        intent.putExtra("search_text", keyword);
        // The keyword goes to the results screen as "search_text", and this screen finishes so
        // back skips it.
        context.startActivity(intent);
        finish();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_encyclopedia_search_bar);

        context = this;
        searchEdit = (EditText) findViewById(R.id.et);
        bottomView = findViewById(R.id.bottom_view);
        searchEdit.setHint("请输入关键字");
        ViewUtil.showKeyboard(this, searchEdit);
        resultList = (ListView) findViewById(R.id.listview);

        // The adapter is given this activity twice, as its context and as its owner.
        historyAdapter = new PlantEncyclopediaSearchAdapter(this, this);
        history = new ArrayList<String>();
        resultList.setAdapter(historyAdapter);

        // 取消
        findViewById(R.id.cancel).setOnClickListener(new PlantEncyclopediaSearchClearListener(this));
        // 搜索
        findViewById(R.id.search_icon).setOnClickListener(new PlantEncyclopediaSearchSubmitListener(PlantEncyclopediaSearchBarActivity.this));
        bottomView.setOnClickListener(new PlantEncyclopediaSearchBackListener(this));
        resultList.setOnItemClickListener(new PlantEncyclopediaSearchItemClickListener(this));
        searchEdit.setOnEditorActionListener(new PlantEncyclopediaSearchEditorActionListener(PlantEncyclopediaSearchBarActivity.this));

        // 显示搜索历史
        history = UserSessionManager.INSTANCE.getSearchHistory().getPlantHistory();
        // Null or empty history leaves the adapter empty.
        if (history != null && history.size() > 0) {
            historyAdapter.setItems(history);
            historyAdapter.notifyDataSetChanged();
        }

        // Paints the top bar solid white; any failure, such as a missing view, is silently
        // skipped.
        try {
            View v1 = findViewById(R.id.top_rl);
            v1.setBackgroundColor(Color.WHITE);
            v1.getBackground().setAlpha(255);
        } catch (Exception e) {
        }

        try {
            // Gives the list the same solid white background, and errors are ignored here too.
            View v1 = findViewById(R.id.listview);
            v1.setBackgroundColor(Color.WHITE);
            v1.getBackground().setAlpha(255);
        } catch (Exception e) {
        }
    }
}
