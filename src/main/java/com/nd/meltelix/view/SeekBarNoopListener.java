/*
 * Empty CircularSeekBarListener; the constructor does not keep the given bar.
 */
package com.nd.meltelix.view;

final class SeekBarNoopListener implements CircularSeekBarListener {

    SeekBarNoopListener(CircularSeekBar bar) {
        // 空实现
    }
}
