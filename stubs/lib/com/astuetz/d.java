// Stands in for the tab-click listener of the PagerSlidingTabStrip fork (also called on a re-click of the current tab).
package com.astuetz;

public interface d {
    void a(int position);
}
