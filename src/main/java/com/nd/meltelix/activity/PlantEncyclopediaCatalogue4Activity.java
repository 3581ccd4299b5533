/*
 * Plant encyclopedia results screen; search opens it with a "search_text" extra.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class PlantEncyclopediaCatalogue4Activity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_encyclopedia_catalogue4);
    }

}
