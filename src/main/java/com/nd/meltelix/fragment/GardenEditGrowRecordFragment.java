/*
 * Builds the form for adding, editing or creating a division record for a plant. onCreateView only
 * inflates the layout; onActivityCreated reads the action code and plant from the host intent,
 * looks up the views, sets the header title and attaches listener objects that each receive this
 * fragment. When a plant is passed in, its picture, name, breed label, rearing type and two flags
 * fill the form; otherwise the form is reset with the public flag on. onActivityResult hands photo
 * results to PhotoUtil first and only then checks for the plant-name result.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.SoilType;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CatalogueLabelView;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.BottomPopupWindow;
import com.nd.meltelix.view.PicturePickerPopupView;
import com.nd.meltelix.view.PlantTypeSelectView;

/**
 * 新增植物页面
 * 
 */
public class GardenEditGrowRecordFragment extends BaseActivityFragment {
    /**
     * Its tag holds the object given to setImage with a non-empty URL and is set back to null when
     * the URL is empty.
     */
    ImageView ivPlantImage;

    private TextView tvAddPlantImage;

    private View rlPlantLabel;

    TextView tvPlantLabel;

    private View rlPlantCatalogueLabel;

    LinearLayout llPlantCatalogueLabelValue;

    private View rlTypeOfRearing;

    TextView tvTypeOfRearingValue;

    private View ivIsMadeDish;

    private View ivIsPublic;

    /**
     * Read from the "key_action" extra with 1 as the default; a value other than 1, 2 or 3 keeps
     * the title from the gr_title_addplant string.
     */
    int iAction = 1;// 1 = 新增植物；2=编辑；3=新建分株记录

    /**
     * Plant passed under "key_plant_info"; null means the form starts blank.
     */
    GardenPlantData ito = null;

    /**
     * Anchor for both bottom panels; it is assigned in onActivityCreated, so the static panel
     * helpers need that to have run first.
     */
    View rootView;

    private CommonHeadLMR2 head;

    /**
     * Gets photo results through PhotoUtil.handleResult in onActivityResult.
     */
    private ScaleCallback imageListener = new GardenEditBitmapCallback(this);

    /**
     * A null or empty url shows the add prompt and clears both bitmap and tag; any other url loads
     * the image and keeps object as the tag. For example, the prefill passes the plant's middle
     * URL as both arguments.
     */
    final void setImage(String url, Object object) {
        if (!TextUtils.isEmpty(url)) {
            tvAddPlantImage.setText("点击更换封面照片");
            ViewUtil.loadImage(url, ivPlantImage);
            ivPlantImage.setTag(object);
        } else {
            tvAddPlantImage.setText("+点击添加封面照片");
            ivPlantImage.setImageBitmap(null);
            ivPlantImage.setTag(null);
        }
    }

    // 在根布局上弹出图片来源面板
    static void showImageSourcePanel(GardenEditGrowRecordFragment fragment) {
        PicturePickerPopupView panel = new PicturePickerPopupView(fragment.activity, fragment.self);
        BottomPopupWindow.show(fragment.activity, fragment.rootView, panel);
    }

    // 在根布局上弹出养殖方式面板
    static void showRearingTypePanel(GardenEditGrowRecordFragment fragment) {
        // The chosen type comes back through a GrowRecordTextCallback bound to this fragment.
        PlantTypeSelectView panel = new PlantTypeSelectView(fragment.activity,
                new GrowRecordTextCallback(fragment));
        BottomPopupWindow.show(fragment.activity, fragment.rootView, panel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only inflates; view lookups and binding wait until onActivityCreated.
        View targetView = inflater.inflate(R.layout.fragment_garden_edit_grow_record, container,
                false);

        return targetView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 接收参数
        Intent intent = getHostIntent();
        if (intent != null) {
            // Missing extras keep the defaults: action 1 and a null plant.
            iAction = intent.getIntExtra("key_action", 1);
            ito = intent.getParcelableExtra("key_plant_info");
        }
        View targetView = getView();
        // The root layout itself: its id gives way to the <fragment> tag's.
        rootView = targetView;
        ivPlantImage = (ImageView)targetView.findViewById(R.id.iv_plant_image);
        tvAddPlantImage = (TextView)targetView.findViewById(R.id.tv_add_plant_image);
        rlPlantLabel = targetView.findViewById(R.id.rl_plant_name);
        tvPlantLabel = (TextView)targetView.findViewById(R.id.tv_plant_name_value);
        rlPlantCatalogueLabel = targetView.findViewById(R.id.rl_plant_catalogue_label);
        llPlantCatalogueLabelValue = (LinearLayout)targetView
                .findViewById(R.id.ll_plant_catalogue_label_value);
        rlTypeOfRearing = targetView.findViewById(R.id.rl_type_of_rearing);
        tvTypeOfRearingValue = (TextView)targetView.findViewById(R.id.tv_type_of_rearing_value);
        ivIsMadeDish = targetView.findViewById(R.id.iv_is_made_dish);
        ivIsPublic = targetView.findViewById(R.id.iv_is_public);
        head = (CommonHeadLMR2)targetView.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new GrowRecordCancelListener(this));
        // 设置标题
        String strTitle = activity.getString(R.string.gr_title_addplant);
        // The resource string is only a fallback: for example iAction 2 gives "编辑", while 5 keeps
        // the resource text.
        if (1 == iAction) {
            strTitle = "添加新植物";
        } else if (2 == iAction) {
            strTitle = "编辑";
        } else if (3 == iAction) {
            strTitle = "新建分株记录";
        }
        head.setTitleText(strTitle);
        // 设置右按钮
        String text1 = activity.getString(R.string.gr_completed_addplant);
        head.setRightText1(text1);
        head.setRightArea1Visibility(View.VISIBLE);
        head.setRightClickListener1(new GrowRecordSaveListener(this));

        tvAddPlantImage.setOnClickListener(new GrowRecordReloadListener(this));
        rlPlantLabel.setOnClickListener(new PlantNameEditListener(this));
        // One listener instance serves both the label row and its value container, so taps on
        // either are handled the same way.
        AddPlantTagListener addPlantTagListener = new AddPlantTagListener(this);
        rlPlantCatalogueLabel.setOnClickListener(addPlantTagListener);
        llPlantCatalogueLabelValue.setOnClickListener(addPlantTagListener);
        rlTypeOfRearing.setOnClickListener(new GrowRecordSyncListener(this));
        ToggleSelectedListener toggleListener = new ToggleSelectedListener(this);
        ivIsMadeDish.setOnClickListener(toggleListener);
        ivIsPublic.setOnClickListener(toggleListener);

        if (ito != null) {
            // 显示植物信息
            String image = "";
            // picture may be null; image then stays empty, and setImage shows the add prompt.
            if (null != ito.picture) {
                image = ito.picture.mMiddleUrl;
            }
            setImage(image, image);
            // 显示植物名称
            AppUtils.setTextIfNotEmpty(tvPlantLabel, ito.name);
            // 加载佩戴的标签显示
            llPlantCatalogueLabelValue.removeAllViews();
            // The container was just emptied, so at most one label, the plant's breed, is shown;
            // an empty breed leaves it empty.
            if (!TextUtils.isEmpty(ito.breed)) {
                CatalogueLabelView catalogLabelView = new CatalogueLabelView(activity, ito.breed);
                llPlantCatalogueLabelValue.addView(catalogLabelView);
            }
            // The stored material code is mapped to a SoilType, and that type's label is put in
            // the rearing row.
            SoilType type = SoilType.fromCode(ito.material);
            AppUtils.setTextIfNotEmpty(tvTypeOfRearingValue, type.label);

            // Flags are stored as ints and only 1 selects an icon, so 0 or any other value shows
            // it unselected.
            ivIsMadeDish.setSelected(ito.isassorted == 1);
            ivIsPublic.setSelected(ito.ispublic == 1);
        } else {
            ivPlantImage.setImageBitmap(null);
            tvPlantLabel.setText("");
            llPlantCatalogueLabelValue.removeAllViews();
            tvTypeOfRearingValue.setText("");
            ivIsMadeDish.setSelected(false);
            // A blank form starts public by default.
            ivIsPublic.setSelected(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoUtil.handleResult gets the first chance; only when it returns false is request 1019
        // checked, and an OK result with data carries the name under "key_result_plant_name".
        // Other codes go to the superclass, and a cancelled or data-less 1019 is dropped.
        if (!PhotoUtil.handleResult(activity, requestCode, resultCode, data, imageListener)) {
            if (requestCode == 1019) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String plantName = data.getStringExtra("key_result_plant_name");
                        AppUtils.setTextIfNotEmpty(tvPlantLabel, plantName);
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
