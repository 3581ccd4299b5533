/*
 * Plant registration screen with two image buttons, one that starts adding a plant and one that
 * submits. Back is redirected to the main activity.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nd.meltelix.R;

public class PlantRegActivity extends BaseMobclickActivity {

    private ImageView plantingImage;
    private ImageView jiangyouImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_reg);

        plantingImage = (ImageView) findViewById(R.id.planting_img);
        jiangyouImage = (ImageView) findViewById(R.id.jiangyou_img);

        // Tapping the planting image goes to adding a plant, through a listener that holds this
        // activity.
        plantingImage.setOnClickListener(new PlantRegGoAddPlantListener(this));

        jiangyouImage.setOnClickListener(new PlantRegSubmitListener(this));
    }

    /**
     * Opens the main activity without finishing this one.
     */
    final void returnToMain() {
        startActivity(new Intent(this, MelteLixMainActivity.class));
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }
}
