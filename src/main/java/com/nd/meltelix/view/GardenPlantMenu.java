/*
 * The four plant actions a garden menu can trigger, each implemented as final in
 * GardenPlantActions.
 */
package com.nd.meltelix.view;

public interface GardenPlantMenu {

    void openShareRecords();

    void addRecord();

    void showShareInDevelopment();

    void confirmDelete();
}
