/*
 * Runnable that requests a new layout for a CircularSeekBar and sets it INVISIBLE then VISIBLE, so
 * the bar ends up visible whatever its state was before.
 */
package com.nd.meltelix.view;

import android.view.View;

final class SeekBarRefreshTask implements Runnable {

    private CircularSeekBar seekBar;

    /* 构造 */
    SeekBarRefreshTask(CircularSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.requestLayout();
        seekBar.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.VISIBLE);
    }
}
