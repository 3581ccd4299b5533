/*
 * Receives the PrivateMessageHomeFastenData of a clicked entry after that entry has been marked
 * read.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;

public interface FastenItemListener {
    
    void onItemClicked(PrivateMessageHomeFastenData data);
}
