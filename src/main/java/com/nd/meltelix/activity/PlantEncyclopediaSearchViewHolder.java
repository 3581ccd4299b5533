/*
 * Holds a row's text view so the search adapter can reuse it through the view tag.
 */
package com.nd.meltelix.activity;

import android.widget.TextView;

final class PlantEncyclopediaSearchViewHolder {
	TextView textView;

	PlantEncyclopediaSearchViewHolder(PlantEncyclopediaSearchAdapter adapter) {
	}
}
