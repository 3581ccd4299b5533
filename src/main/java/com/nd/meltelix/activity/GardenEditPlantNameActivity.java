/*
 * Edits a plant name and returns it to the caller. The intent may carry an old name to prefill,
 * and the header, the keyboard action and the back key all end the screen through
 * finishWithPlantName. A non-empty name comes back as RESULT_OK under key_result_plant_name;
 * anything else gives RESULT_CANCELED.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

/**
 * 编辑植物名称
 */
public class GardenEditPlantNameActivity extends BaseMobclickActivity {

    EditText plantNameInput;
    private CommonHeadLMR2 headView;

    // 名称为空时提示，否则带结果返回
    void confirmPlantName() {
        // The name is trimmed first, so one made only of spaces shows the input's hint as a toast
        // and keeps the screen open.
        String plantName = plantNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(plantName)) {
            Toast.makeText(activity, plantNameInput.getHint(), Toast.LENGTH_SHORT).show();
        } else {
            finishWithPlantName(plantName);
        }
    }

    void cancelEdit(String plantName) {
        // Passes null, so this always ends with RESULT_CANCELED.
        finishWithPlantName(null);
    }

    private void finishWithPlantName(String plantName){
        // Empty or null means cancelled; for example, the back key's null sets RESULT_CANCELED
        // with no data.
        if(TextUtils.isEmpty(plantName)){
            this.setResult(RESULT_CANCELED);
        }else{
            Intent data = new Intent();
            data.putExtra("key_result_plant_name", plantName);
            this.setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithPlantName(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garden_edit_plant_name);
        plantNameInput = (EditText) findViewById(R.id.et_plant_name);

        headView = (CommonHeadLMR2) findViewById(R.id.head);
        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new GardenEditPlantNameConfirmListener(this));
        headView.setTitleText("植物名称");
        headView.setRightText1("确定");
        headView.setRightArea1Visibility(View.VISIBLE);
        headView.setRightClickListener1(new GardenEditPlantNameBackListener(this));

        Intent intent = getIntent();
        if(intent != null){
            String oldName = intent.getStringExtra("key_old_plant_name");
            // Only a non-empty old name is filled in; otherwise the hint stays visible.
            if(!TextUtils.isEmpty(oldName))
                plantNameInput.setText(oldName);
        }
        plantNameInput.setOnEditorActionListener(new GardenEditPlantNameEditorActionListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on pause and shown again on resume.
        ViewUtil.hideKeyboard(this.activity, plantNameInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewUtil.showKeyboard(this.activity, plantNameInput);
    }

}
