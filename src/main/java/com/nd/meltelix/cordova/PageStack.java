/*
 * Process-wide stack of open pages, each a URL paired with the activity showing it, shared by
 * Cordova activities and the navigation plugin. Activities push themselves on creation and remove
 * themselves on destroy. Plugin calls pop the top, unwind back to a given URL, or finish Cordova
 * pages down to the first native activity. Every method is synchronized on the single instance,
 * and URL matching goes through PageEntry.equals, which compares normalized paths.
 */
package com.nd.meltelix.cordova;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ListIterator;
import java.util.Stack;

public final class PageStack {
    private static PageStack instance = null;
    private Stack<PageEntry> stack = new Stack<>();

    /**
     * Creates the single instance lazily; synchronizing on the class stops two threads from each
     * creating one.
     */
    public static synchronized PageStack getInstance() {
        if (instance == null) {
            instance = new PageStack();
        }
        return instance;
    }

    private static PageEntry createEntry(String url, Activity activity) {
        return new PageEntry(url, activity);
    }

    /**
     * Compares by identity and removes every entry for the activity, not only the top one; the
     * iterator's remove makes removal during iteration legal.
     */
    public final synchronized void removeActivity(Activity activity) {
        ListIterator<PageEntry> itr = this.stack.listIterator();
        while (itr.hasNext()) {
            if (itr.next().getActivity() == activity) {
                itr.remove();
            }
        }
    }

    public final synchronized void backTo(String path) {
        if (!TextUtils.isEmpty(path)) {
            // A probe entry with no activity, used only to compare against stored entries.
            PageEntry target = createEntry(path, null);
            // Stack.search returns a 1-based distance from the top, or -1 if absent, so
            // subtracting 1 gives the number of entries above the match. For a stack a, b, c with
            // c on top and target a, search gives 3, so 2 entries are popped and finished. If the
            // target is absent, index is -2 and nothing is popped.
            int index = this.stack.search(target) - 1;
            for (int i = 0; i < index; i++) {
                // pop runs before getActivity, so the entry is removed even when finishing it
                // throws.
                try {
                    this.stack.pop().getActivity().finish();
                } catch (Exception e) {
                }
            }
            PageEntry top = this.stack.isEmpty() ? null : this.stack.peek();
            // Reloads only when the top now matches; equals(null) is false, so an empty stack
            // skips this, and native activities are never reloaded.
            if (target.equals(top)) {
                Activity activity = top.getActivity();
                if (activity instanceof BaseCordovaActivity) {
                    BaseCordovaActivity activity2 = (BaseCordovaActivity) activity;
                    // The reload is posted to the activity's UI thread, where web view calls must
                    // run.
                    activity2.runOnUiThread(new ReloadTask(activity2));
                }
            }
        }
    }

    public final synchronized void pushPage(String path, Activity activity) {
        // Empty paths and null activities are ignored, so every stored entry has both a URL and an
        // activity.
        if (!(TextUtils.isEmpty(path) || activity == null)) {
            this.stack.push(createEntry(path, activity));
        }
    }

    public final synchronized boolean hasExternalFilePage() {
        for (PageEntry entry : this.stack) {
            if (entry == null) {
                continue;
            }
            String url = entry.getUrl();
            if (url != null && url.startsWith("file:") && !url.startsWith("file:///android_asset/")) {
                return true;
            }
        }
        return false;
    }

    public final synchronized PageEntry peekPage() {
        return this.stack.isEmpty() ? null : this.stack.peek();
    }

    public final synchronized void popPage() {
        if (!this.stack.isEmpty()) {
            try {
                this.stack.pop().getActivity().finish();
            } catch (Exception e) {
            }
        }
    }

    public final synchronized void closeToNativePage() {
        // Stops at the first activity that is not a Cordova activity and leaves it on the stack.
        while (!this.stack.isEmpty()) {
            try {
                Activity activity = this.stack.peek().getActivity();
                if (!(activity instanceof BaseCordovaActivity)) {
                    return;
                }
                activity.finish();
                this.stack.pop();
            } catch (Exception e) {
            }
        }
    }
}
