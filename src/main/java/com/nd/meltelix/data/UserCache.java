package com.nd.meltelix.data;

import com.nd.meltelix.data.structure.Star;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Star lists and their paging state, kept per list key for the session.
 */
public final class UserCache {

    private final Map<String, List<Star>> stars = new HashMap<String, List<Star>>();
    private final Map<String, FetchState> pagings = new HashMap<String, FetchState>();

    /** The key's list, created empty on first use. */
    public synchronized List<Star> getStars(String key) {
        List<Star> list = stars.get(key);
        if (list == null) {
            list = new ArrayList<Star>();
            stars.put(key, list);
        }
        return list;
    }

    public synchronized void addStars(String key, List<Star> list) {
        getStars(key).addAll(list);
    }

    /** The key's paging state, created on first use. */
    public synchronized FetchState getPaging(String key) {
        FetchState paging = pagings.get(key);
        if (paging == null) {
            paging = new FetchState();
            pagings.put(key, paging);
        }
        return paging;
    }
}
