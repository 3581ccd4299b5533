/*
 * Plain list adapter that keeps its own copy of BaikePageBean rows and binds each one to an
 * ArticleTopicView. replaceItems clears the rows on refresh, appends and notifies.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.view.ArticleTopicView;

import java.util.ArrayList;
import java.util.List;

final class KnowledgeArticleAdapter extends BaseAdapter {
	private List<BaikePageBean> items = new ArrayList<BaikePageBean>();
	private Context context;

	public KnowledgeArticleAdapter(Context context) {
		this.context = context;
	}

	private BaikePageBean getArticleAt(int position) {
		return items.get(position);
	}

	public final void replaceItems(boolean refresh, List<BaikePageBean> source) {
		if (refresh) {
			items.clear();
		}
		if (source != null) {
			items.addAll(source);
		}
		notifyDataSetChanged();
	}

	// region ListAdapter

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getArticleAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ArticleTopicView view;
		// Any recycled view is cast to ArticleTopicView, so this adapter must only get back views
		// it created.
		if (convertView == null) {
			view = new ArticleTopicView(context);
		} else {
			view = (ArticleTopicView)convertView;
		}
		BaikePageBean page = getArticleAt(position);
		// A null entry returns the view without binding it; the bind call requires the context to
		// be an Activity.
		if (page != null) {
			view.bind(((Activity)context), page, false);
		}
		return view;
	}

	// endregion
}
