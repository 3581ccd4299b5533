/*
 * An event carrying the order whose removal returned code 0, posted on EventBus; its order field
 * is final.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.FreeShareOrder;

public final class RemoveOrderEvent {

    public final FreeShareOrder order;

    public RemoveOrderEvent(FreeShareOrder order) {
        this.order = order;
    }
}
