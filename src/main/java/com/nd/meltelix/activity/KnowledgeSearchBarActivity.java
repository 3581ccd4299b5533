/*
 * Lets the user type or pick a knowledge search keyword, with saved knowledge search history
 * listed under the box. Same-package listeners start a search through the static search method,
 * which forwards to performSearch. A search that goes through saves the keyword to history, opens
 * KnowledgeSearchResultActivity with the text and the type from the launching intent, and closes
 * this screen.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * 爱百科搜索框界面.
 */
public class KnowledgeSearchBarActivity extends BaseMobclickActivity{
    private ListView listView;
    private KnowledgeSearchAdapter adapter;
    /**
     * Category from the launching intent's type extra, forwarded unchanged to the results screen.
     */
    private String searchType;
    /**
     * Filled into the search_baike_hint_x string to build the input hint.
     */
    private String searchTitleDesc;
    EditText searchEditText;
    /**
     * History shown by the adapter and passed to addBaikeHistory when a keyword is saved.
     */
    List<String> history;
    /**
     * Set to this in onCreate, then cast to Activity for network checks and toasts.
     */
    Context context;
    private View bottomView;

    // 供同包的监听器发起搜索
    static boolean search(KnowledgeSearchBarActivity activity, String keyword) {
        return activity.performSearch(keyword);
    }
    
    /**
     * Returns true only for an empty keyword, after clearing the box and showing a toast. A failed
     * network check and a started search both return false. For example, "" with network available
     * clears the field, toasts and returns true without saving anything.
     */
    private boolean performSearch(String keyword){
        // The network check comes first, so when offline even an empty keyword returns false with
        // no toast.
        if(!ViewUtil.checkNetwork((Activity) context)){
            return false;
        }
        
        if(TextUtils.isEmpty(keyword)){
            searchEditText.setText("");
            ViewUtil.showToastResource((Activity) context, R.drawable.icon_toast, R.string.please_input_search_text);
            return true;
        }
        // 保存搜索记录
        UserSessionManager.INSTANCE.getSearchHistory().addBaikeHistory(history, keyword);
        
        Intent intent = new Intent(context, KnowledgeSearchResultActivity.class);
        intent.putExtra("search_text", keyword);
        intent.putExtra("type", searchType);
        context.startActivity(intent);
        // Finishing here means back from the results screen does not return to this search bar.
        finish();
        return false;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_search);
        context = this;
        searchType = getIntent().getStringExtra("type");
        searchTitleDesc = getIntent().getStringExtra("search_title_desc");
        searchEditText = (EditText) this.findViewById(R.id.et);
        bottomView = this.findViewById(R.id.bottom_view);
        String searchText = getString(R.string.search_baike_hint_x, searchTitleDesc);
        searchEditText.setHint(searchText);
        ViewUtil.showKeyboard(this, searchEditText);
        listView = (ListView) this.findViewById(R.id.listview);
        adapter = new KnowledgeSearchAdapter(this, this);
        // This empty list is replaced by the stored history further down, and the adapter only
        // receives that history when it has at least one entry.
        history = new ArrayList<String>();
        listView.setAdapter(adapter);
    
        this.findViewById(R.id.cancel).setOnClickListener(new KnowledgeSearchClearListener(this));
        
        this.findViewById(R.id.search_icon).setOnClickListener(new KnowledgeSearchSubmitListener(this));
       
        bottomView.setOnClickListener(new KnowledgeSearchBackListener(this));
        listView.setOnItemClickListener(new KnowledgeSearchItemClickListener(this));
        searchEditText.setOnEditorActionListener(new KnowledgeSearchEditorListener(this));
        
        history = UserSessionManager.INSTANCE.getSearchHistory().getBaikeHistory();
        if(history != null && history.size() > 0){
            adapter.setItems(history);
            adapter.notifyDataSetChanged();
        }
	}
}
