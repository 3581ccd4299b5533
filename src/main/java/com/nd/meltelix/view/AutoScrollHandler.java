/*
 * Drives the auto-scroll loop of an AutoScrollViewPager: each message with what 0 moves one page
 * forward and posts the next delayed message, so the loop keeps going for as long as messages are
 * posted.
 */
package com.nd.meltelix.view;

import android.os.Handler;
import android.os.Message;

final class AutoScrollHandler extends Handler {

    private AutoScrollViewPager pager;

    /* 构造 */
    AutoScrollHandler(AutoScrollViewPager vp) {
        super();
        this.pager = vp;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The scroller's scale factor is speedDivisor only for this programmatic page
                // change and is then set to speedMultiplier; the next delay adds the scroller's
                // reported duration to intervalMs, e.g. 3000 + 600 = 3600 ms.
                this.pager.scroller.setScaleFactor(this.pager.speedDivisor);
                this.pager.scrollToNextPage();
                this.pager.scroller.setScaleFactor(this.pager.speedMultiplier);
                pager.postScrollDelayed(pager.intervalMs + pager.scroller.getDuration());
                break;
            default:
                break;
        }
    }
}
