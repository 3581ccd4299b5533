package com.nd.meltelix.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum PostCacheRemover {
    INSTANCE;
    /**
     * Guarded by its own monitor; every access below synchronizes on this list.
     */
    private List<com.i.a.a.b.s> pendingPosts = new ArrayList<com.i.a.a.b.s>();

    /**
     * 根据id列表删除缓存
     */
    private void removeByIds(final List<Long> pendingRemoveIds) {
        // Each id removes at most one entry whose e() equals it, and is then removed from
        // pendingRemoveIds, so the caller's list is changed.
        synchronized (pendingPosts) {
            final Iterator<com.i.a.a.b.s> getIterator = pendingPosts.iterator();

            while (getIterator.hasNext()) {
                final com.i.a.a.b.s post = getIterator.next();
                final Iterator<Long> removeIterator = pendingRemoveIds.iterator();
                while (removeIterator.hasNext()) {
                    final long id = removeIterator.next();
                    if (id == post.e()) {
                        getIterator.remove();
                        removeIterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * @param id  删除内容id
     */
    public final void removeById(final long id) {
        final List<Long> pendingRemoveIds = new ArrayList<Long>();
        pendingRemoveIds.add(id);
        removeByIds(pendingRemoveIds);

        synchronized (pendingPosts) {
            if (pendingPosts.isEmpty()) {

            }
        }
    }

}
