/*
 * Callback that receives the free-share order a user selected.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.FreeShareOrder;

public interface FreeShareOrderListener {

	public void onSelect(FreeShareOrder order);

}
