package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.PlantCatalogueData;

public abstract interface CatalogueCallback {
    /**
     * isExpanded is the group's current state. The adapter toggles it, so true collapses the
     * group.
     */
    public abstract void setGroupExpanded(int paramInt, boolean paramBoolean);

    public abstract void openDetail(PlantCatalogueData paramPlantCatalogueData);
}
