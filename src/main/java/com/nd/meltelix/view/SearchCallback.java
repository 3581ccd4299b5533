/*
 * Receives the text to search for from a search bar.
 */
package com.nd.meltelix.view;

public interface SearchCallback {
    
    void onSearch(String src);
}
