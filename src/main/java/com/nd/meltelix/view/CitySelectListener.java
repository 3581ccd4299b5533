/*
 * Receives the indexes and names of the province and city chosen in CityPickerDialog.
 */
package com.nd.meltelix.view;

public interface CitySelectListener
{
	public void onCitySelected(int provinceIndex, String province, int cityIndex, String city);
	
}
