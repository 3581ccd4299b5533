/*
 * Callback that receives a changed duration, in milliseconds, for the item at an index.
 */
package com.nd.meltelix.callback;

public interface DurationListener {

    void onDurationChanged(long durationMillisec, int index);

}
