package com.nd.meltelix.fragment;

/**
 * Tab clicks and page swipes both go through MessageFragment.onTabChanged so the strip and the
 * pager stay in step.
 */
final class MessageTabSelectListener implements com.astuetz.d {
    private MessageFragment fragment;

    MessageTabSelectListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        fragment.onTabChanged(position);
    }
}
