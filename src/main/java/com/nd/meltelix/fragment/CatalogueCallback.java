/*
 * Callbacks for catalogue rows: one flips a group between expanded and collapsed by position, the
 * other opens the detail screen for one entry.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.PlantCatalogueData;

public abstract interface CatalogueCallback {
    public abstract void setGroupExpanded(int position, boolean isExpanded);

    public abstract void openDetail(PlantCatalogueData data);
}
