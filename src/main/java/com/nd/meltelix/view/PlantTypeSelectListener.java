/*
 * Receives the plant type chosen in PlantTypeSelectView, given as the option's displayed text.
 */
package com.nd.meltelix.view;

public interface PlantTypeSelectListener {
	void onTypeSelected(String type);
}
