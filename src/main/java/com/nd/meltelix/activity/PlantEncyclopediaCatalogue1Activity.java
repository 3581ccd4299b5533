/*
 * First plant encyclopedia catalogue screen with a header that has a title, a back button and a
 * search button that opens search.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class PlantEncyclopediaCatalogue1Activity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_encyclopedia_catalogue1);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setTitleResId(R.string.plant_encyclopedia);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PlantEncyclopediaCatalogueBackListener(this));
        head.setRightIcon1(R.drawable.sl_nm_icon_search);
        // The search area has its icon and listener set up but is made invisible, so it keeps its
        // space without being shown.
        head.setRightArea1Visibility(View.INVISIBLE);
        head.setRightClickListener1(new PlantEncyclopediaSearchOpenListener(this));
    }

}
