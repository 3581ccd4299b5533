package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.nd.meltelix.MelteLixApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史对象。
 * 保存最近的搜索记录。
 * 实现{@link android.os.Parcelable}。
 */
public final class SearchHistory implements android.os.Parcelable
{
	public SearchHistory(){}

	/**
	 * 从存放加载帖子搜索历史。
	 * @return 加载的历史列表
	 */
	public List<String> getPostHistory()
	{
		// Each search kind keeps its own preference key, so the histories never mix.
		return loadHistory("key_search_post");
	}

	/**
	 * 添加帖子搜索关键字到历史中。
	 * @param history 帖子搜索历史
	 * @param key 查找关键字
	 */
	public void addPostHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_post");
	}

	/**
	 * 加载免费分享搜索的搜索历史。
	 * @return 免费分享搜索历史
	 */
	public List<String> getFreeShareHistory()
	{
		return loadHistory("key_search_free_share");
	}

	/**
	 * 处理免费分享搜索时，添加搜索到历史中。
	 * @param history 免费分享搜索历史
	 * @param key 查找关键字
	 */
	public void addFreeShareHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_free_share");
	}

	/**
	 * 处理加载用户搜索的搜索历史。
	 * @return 用户搜索历史
	 */
	public List<String> getUserHistory()
	{
		return loadHistory("key_search_user");
	}

	/**
	 * 添加用户搜索关键字到历史中。
	 * @param history 用户搜索历史
	 * @param key 查找关键字
	 */
	public void addUserHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_user");
	}

	/**
	 * 添加百科搜索关键字到历史中。
	 * @param history 百科历史
	 * @param key 查找关键字
	 */
	public void addBaikeHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_baike");
	}

	/**
	 * 从存放加载百科搜索历史。
	 * @return 百科搜索历史
	 */
	public List<String> getBaikeHistory()
	{
		return loadHistory("key_search_baike");
	}

	/**
	 * 添加标签搜索关键字到历史中。
	 * @param history 标签历史
	 * @param key 查找关键字
	 */
	public void addLabelHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_label");
	}

	/**
	 * 从存放加载标签搜索历史。
	 * @return 标签搜索历史
	 */
	public List<String> getLabelHistory()
	{
		return loadHistory("key_search_label");
	}


	/**
	 * 添加植物名搜索关键字到历史中。
	 * @param history 植物名搜索历史
	 * @param key 查找关键字
	 */
	public void addPlantHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_plant");
	}

	/**
	 * 从存放加载植物名搜索历史。
	 * @return 植物名搜索历史
	 */
	public List<String> getPlantHistory()
	{
		return loadHistory("key_search_plant");
	}
	
	/**
	 * 添加联系人搜索关键字到历史中。
	 * @param history 联系人搜索历史
	 * @param key 查找关键字
	 */
	public void addContactHistory(List<String> history, String key)
	{
		addToHistory(history, key, "key_search_contact");
	}

	/**
	 * 从存放加载联系人搜索历史。
	 * @return 联系人搜索历史
	 */
	public List<String> getContactHistory()
	{
		return loadHistory("key_search_contact");
	}
	
	/**
	 * 加载历史数据。
	 * @param key 要加载数据的键
	 * @return 历史列表，没有数据时为空列表
	 */
	private static List<String> loadHistory(String key)
	{
		// A missing or blank value gives an empty list, not a list holding one empty string.
		String history = PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
				.getString(key, "");
		List<String> out = new ArrayList<String>();
		if("".equals(history.trim()) == false)
		{
			// Entries are split on SPLIT_KEY, so a keyword that contains ";;;" comes back as
			// several entries.
			String[] old = history.split(SPLIT_KEY);
			for(String s : old)
				out.add(s);
		}
		return out;
	}

	/**
	 * 加入历史记录并保存。
	 * @param history 历史列表
	 * @param key 查找关键字
	 * @param prefKey 保存历史的键
	 */
	private static void addToHistory(List<String> history, String key, String prefKey)
	{
		/*
		 * 要添加的关键字已经存在就删除然后添加到开头，
		 * 限制搜索历史最多为5个。
		 */
		boolean isNew = true;
		final int COUNT = 5;
		int size = history.size();
		// Matching compares trimmed stored entries, and the loop stops after the first match.
		for(int i = 0; isNew == true && i < size; ++i)
		{
			if(key.equals(history.get(i).trim()) == true)
			{
				history.remove(history.get(i));
				isNew = false;
			}
		}
		// The caller's list is changed in place. Example: [a,b,c,d,e] plus "c" gives [c,a,b,d,e].
		history.add(0, key);
		// Adding a new keyword to five entries gives six, and index 5 (the oldest) is dropped:
		// [a,b,c,d,e] plus "f" gives [f,a,b,c,d].
		if(history.size() > COUNT)
			history.remove(COUNT);
		String historyStr = "";
		for(String s : history)
		{
			// No separator goes before the first entry: [x,y] is stored as "x;;;y".
			historyStr = "".equals(historyStr) ? historyStr : (historyStr + SPLIT_KEY);
			historyStr += s;
		}
		PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
						.edit().putString(prefKey, historyStr).commit();
	}

	/**
	 * 清空历史数据。
	 */
	public static void clearAllHistory()
	{
		// Empty strings are written rather than keys removed; loadHistory reads these as empty
		// lists.
		PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
				.edit()
				.putString("key_search_post", "")
				.putString("key_search_user", "")
				.putString("key_search_free_share", "")
				.putString("key_search_baike", "")
				.putString("key_search_label", "")
				.putString("key_search_plant", "")
				.putString("key_search_contact", "")
				.commit();
	}

	/**
	 * 分割符，用来区分搜索词。
	 */
	private static final String SPLIT_KEY = ";;;";

	public static final Parcelable.Creator<SearchHistory> CREATOR = new SearchHistoryCreator();
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags){}
}
