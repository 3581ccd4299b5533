package com.nd.meltelix.data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the posts whose first image was sent to "auto/distinguish".
 */
public enum AutoDistinguishManager {
    INSTANCE;

    private final Set<Long> postIds = Collections.synchronizedSet(new HashSet<Long>());

    public void addPost(long postId) {
        postIds.add(postId);
    }
}
