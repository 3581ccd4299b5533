/*
 * Lets the user enter or pick a topic keyword, with saved topic search history listed under the
 * box, and opens LabelSearchActivity with the keyword in search_text. Same-package listeners reach
 * performSearch through the static search method. performSearch checks the network, rejects an
 * empty keyword with a toast, saves the keyword to topic history and closes this screen. onCreate
 * also gives the top bar and the list a white, fully opaque background.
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

/**
 * 话题搜索框界面.
 */
public class LabelSearchBarActivity extends BaseMobclickActivity{
    private ListView listView;
    private LabelSearchAdapter adapter;
    EditText searchEditText;
    /**
     * Topic history, replaced in onCreate by the stored list and passed to addLabelHistory on each
     * search.
     */
    List<String> history;
    /**
     * Set to this in onCreate, then cast to Activity for network checks and toasts.
     */
    Context context;
    private View bottomView;

    // 供同包的监听器发起搜索
    static boolean search(LabelSearchBarActivity activity, String keyword) {
        return activity.performSearch(keyword);
    }
    
    /**
     * Returns true only for an empty keyword; no network and a started search both return false.
     * TextUtils.isEmpty treats only null and "" as empty, so trimming whitespace is up to the
     * caller.
     */
    private boolean performSearch(String keyword){
        if(!ViewUtil.checkNetwork((Activity) context)){
            return false;
        }
        
        if(TextUtils.isEmpty(keyword)){
            searchEditText.setText("");
            ViewUtil.showToastResource((Activity) context, R.drawable.icon_toast, R.string.please_input_search_text);
            return true;
        }
        // 保存搜索记录
        UserSessionManager.INSTANCE.getSearchHistory().addLabelHistory(history, keyword);
        
        Intent intent = new Intent(context, LabelSearchActivity.class);
        intent.putExtra("search_text", keyword);
        context.startActivity(intent);
        // Finishing takes the search bar off the back stack once the results screen has been
        // launched.
        finish();
        return false;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_search);
        context = this;
        searchEditText = (EditText) this.findViewById(R.id.et);
        bottomView = this.findViewById(R.id.bottom_view);
        searchEditText.setHint("搜索话题");
        ViewUtil.showKeyboard(this, searchEditText);
        listView = (ListView) this.findViewById(R.id.listview);
        adapter = new LabelSearchAdapter(this, this);
        history = new ArrayList<String>();
        listView.setAdapter(adapter);
    
        this.findViewById(R.id.cancel).setOnClickListener(new LabelSearchBarClearListener(this));
        this.findViewById(R.id.search_icon).setOnClickListener(new LabelSearchClickListener(this));
        bottomView.setOnClickListener(new LabelSearchBackListener(this));
        listView.setOnItemClickListener(new LabelSearchItemClickListener(this));
        searchEditText.setOnEditorActionListener(new LabelSearchEditorListener(this));
        
        history = UserSessionManager.INSTANCE.getSearchHistory().getLabelHistory();
        if(history != null && history.size() > 0){
            adapter.setItems(history);
            adapter.notifyDataSetChanged();
        }
        // Each background change sits in its own try, so an exception in one does not stop the
        // other.
        try {
        	View topView = this.findViewById(R.id.top_rl);
        	topView.setBackgroundColor(Color.WHITE);	
        	// Alpha 255 keeps the background drawable fully opaque.
        	topView.getBackground().setAlpha(255); 
		} catch (Exception e) {
		}
        try {
        	// This local bottomView shadows the field and holds the list view, not the bottom_view
        	// area.
        	View bottomView = this.findViewById(R.id.listview);
        	bottomView.setBackgroundColor(Color.WHITE);	
        	bottomView.getBackground().setAlpha(255); 
		} catch (Exception e) {
		}
	}
}
