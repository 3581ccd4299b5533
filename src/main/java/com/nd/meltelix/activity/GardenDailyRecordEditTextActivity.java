/*
 * Lets the user add or change a text entry. The launching intent supplies the starting text and
 * whether this is an edit, and a text watcher receives each change to the input. The header's back
 * and done actions go to separate cancel and submit listeners. The keyboard is shown on every
 * resume and hidden on every pause.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

/**
 * 编辑文字
 */
public class GardenDailyRecordEditTextActivity extends BaseMobclickActivity {
    EditText contentInput;
    TextView lengthText;

    private boolean isEdit = false;
    private String originalContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garden_daily_record_edit_text);

        // 标题
        CommonHeadLMR2 headView = (CommonHeadLMR2) findViewById(R.id.head);
        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new GardenRecordCancelListener(this));
        // isEdit is still false at this point, so this shows the add title until the title is set
        // again below from the intent.
        headView.setTitleText(isEdit ? "修改文字" : "添加文字");
        headView.setRightText1("完成");
        headView.setRightArea1Visibility(View.VISIBLE);
        headView.setRightClickListener1(new GardenRecordSubmitListener(this));

        contentInput = (EditText) findViewById(R.id.editContent);
        lengthText = (TextView) findViewById(R.id.txtLength);
        contentInput.addTextChangedListener(new GardenRecordTextWatcher(this));

        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        originalContent = intent.getStringExtra("content");
        headView.setTitleText(isEdit ? "修改文字" : "添加文字");
        // A null content extra leaves the input empty.
        contentInput.setText(originalContent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtil.hideKeyboard(this.activity, contentInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewUtil.showKeyboard(this.activity, contentInput);
    }

}
