/*
 * Moves the post list to position pageSize + 1. Reply rows in the adapter start at pageSize, so
 * this is the second reply: position 5 when pageSize is 4.
 */
package com.nd.meltelix.activity;

final class PostScrollRunnable implements Runnable
{
    private SinglePostDataListener owner;

    PostScrollRunnable(SinglePostDataListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        int position = 1 + owner.activity.pageSize;
        owner.activity.listView.setSelection(position);
    }
}
