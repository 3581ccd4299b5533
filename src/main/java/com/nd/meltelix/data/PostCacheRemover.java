/*
 * Singleton holding a list of posts from which entries are removed by post id. Both methods lock
 * on the list itself while touching it. removeById wraps one id in a fresh list and hands it to
 * removeByIds.
 */
package com.nd.meltelix.data;

import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum PostCacheRemover {
    INSTANCE;
    private List<Post> pendingPosts = new ArrayList<Post>();

    /**
     * 根据id列表删除缓存
     */
    private void removeByIds(final List<Long> pendingRemoveIds) {
        // Each id removes at most one entry whose getPostId() equals it, and is then removed from
        // pendingRemoveIds, so the caller's list is changed.
        synchronized (pendingPosts) {
            final Iterator<Post> getIterator = pendingPosts.iterator();

            while (getIterator.hasNext()) {
                final Post post = getIterator.next();
                // A new iterator over the ids is made for each post. For example, ids [5, 9]
                // remove the first posts with id 5 and 9 and leave any later duplicates.
                final Iterator<Long> removeIterator = pendingRemoveIds.iterator();
                while (removeIterator.hasNext()) {
                    final long id = removeIterator.next();
                    // id is an unboxed long, so this compares values rather than Long references.
                    if (id == post.getPostId()) {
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
        // Because the list is fresh, ids removed from it by removeByIds never affect any caller's
        // list.
        final List<Long> pendingRemoveIds = new ArrayList<Long>();
        pendingRemoveIds.add(id);
        removeByIds(pendingRemoveIds);

        synchronized (pendingPosts) {
            if (pendingPosts.isEmpty()) {

            }
        }
    }

}
