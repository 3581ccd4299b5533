/*
 * Callback receiving the behavior flags selected when the picker is confirmed, in option order.
 */
package com.nd.meltelix.view;

import java.util.List;

public interface BehaviorSelectListener {
    public void onSelected(List<Integer> behaviors);
}
