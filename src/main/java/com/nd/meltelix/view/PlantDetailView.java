/*
 * Plant detail page made of a header pager, a set of text fields and two arrow buttons that move
 * the pager. The constructor inflates the layout, caches the child views, connects the pager to
 * PlantDetailPagerAdapter starting on the placeholder page, and attaches one shared
 * TextClickListener to the text fields. bind fills the texts from the entry's mDetail and hands
 * the activity and the lists to the adapter.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantDetailData;
import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

public final class PlantDetailView extends RelativeLayout {
    private final View rootView;

    private ImageView mainImage;

    private TextView chineseNameView;

    private TextView familyView;

    private TextView shuView;

    private TextView zhongView;

    private TextView latinNameView;

    private TextView aliasView;

    private TextView meaningView;

    private TextView sunshineView;

    private TextView sunshineGistView;

    private TextView wateringView;

    private TextView wateringGistView;

    private TextView temperatureOptimumView;

    private TextView temperatureView;

    private TextView growingEnvironmentView;

    private TextView reproductionView;

    private TextView florescenceView;

    private TextView suitableEnvironmentView;

    private View leftOpView;

    private View rightOpView;

    /**
     * Package-private so that PagerLeftClickListener and PagerRightClickListener can read and
     * change the current page.
     */
    AutoScrollViewPager pager;

    private PlantDetailPagerAdapter adapter;

    /**
     * One instance is shared by all text fields; it opens the full text of whichever field was
     * clicked.
     */
    private OnClickListener intactTextListener = new TextClickListener(this);

    public PlantDetailView(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.listitem_plant_encyclopedia_detail, this, true);

        mainImage = (ImageView) findView(R.id.pe_image_main);
        chineseNameView = (TextView) findView(R.id.pe_name_zh_cn);
        familyView = (TextView) findView(R.id.pe_belonging_ke);
        shuView = (TextView) findView(R.id.pe_belonging_shu);
        zhongView = (TextView) findView(R.id.pe_belonging_zhong);
        latinNameView = (TextView) findView(R.id.pe_name_latin);
        aliasView = (TextView) findView(R.id.pe_name_alias);
        meaningView = (TextView) findView(R.id.pe_implied_meaning);
        sunshineView = (TextView) findView(R.id.pe_sunshine);
        sunshineGistView = (TextView) findView(R.id.pe_sunshine_gist);
        wateringView = (TextView) findView(R.id.pe_watering);
        wateringGistView = (TextView) findView(R.id.pe_watering_gist);
        temperatureOptimumView = (TextView) findView(R.id.pe_temperature_optimum);
        temperatureView = (TextView) findView(R.id.pe_temperature);
        growingEnvironmentView = (TextView) findView(R.id.pe_growing_environment);
        reproductionView = (TextView) findView(R.id.pe_reproduction);
        florescenceView = (TextView) findView(R.id.pe_florescence);
        suitableEnvironmentView = (TextView) findView(R.id.pe_suitable_environment);
        leftOpView = findView(R.id.pe_op_left);
        rightOpView = findView(R.id.pe_op_right);
        pager = (AutoScrollViewPager) findView(R.id.pe_top_view_pager);
        adapter = new PlantDetailPagerAdapter(this, context);
        pager.setAdapter(adapter);
        // The limit is the count minus one: with 2 pages it is 1, so both pages stay attached
        // while the user is on either one.
        pager.setOffscreenPageLimit(adapter.getCount() - 1);
        // Page 1 is the placeholder, so the header starts on the transparent page, with the
        // more-plants page one step to the left.
        pager.setCurrentItem(1);// 默认显示占位页

        setTextClickListeners(chineseNameView, familyView, shuView, zhongView, latinNameView, aliasView, meaningView,
                sunshineView, sunshineGistView, wateringView, wateringGistView, temperatureOptimumView, temperatureView,
                growingEnvironmentView, reproductionView, florescenceView, suitableEnvironmentView);
    }

    private View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * Null entries are skipped, so a field whose id is missing from the layout is left without a
     * listener instead of throwing.
     */
    private void setTextClickListeners(TextView... textViews) {
        for (int index = 0; index < textViews.length; index++) {
            TextView textView = textViews[index];
            if (textView != null) {
                textView.setOnClickListener(intactTextListener);
            }
        }
    }

    public void bind(Activity activity, PlantInfoData infoData, List<PlantInfoData> morePlantDatas,
            PlantEncyclopediaDetailShareData shareData) {
        // infoData and its mDetail must be non-null, because both are dereferenced before any view
        // is touched.
        PlantDetailData detailData = infoData.mDetail;

        // Both temperature lines are formatted through getString arguments, so the resource text
        // supplies the wording around the raw values.
        String temperature1 = activity.getString(R.string.pe_temperature_suitable_x, detailData.mTemperaturesuitable);
        String temperature2 = activity.getString(R.string.pe_temperature_low_x_to_high_y, detailData.mTemperaturelow,
                detailData.mTemperaturehigh);

        ViewUtil.loadImage(infoData.mPicture, mainImage);

        AppUtils.setTextIfNotEmpty(chineseNameView, detailData.mChinesename);
        // Family, genus and species are joined with two spaces, so A, B and C give "A  B  C". Any
        // null part becomes the text null in the result.
        String familyText = new StringBuilder(String.valueOf(detailData.mFamily)).append("  ").append(detailData.mGenus)
                .append("  ").append(detailData.mSpecies).toString();
        AppUtils.setTextIfNotEmpty(familyView, familyText);
        // Genus and species already appear in familyView, so their own fields are hidden.
        shuView.setVisibility(View.GONE);
        zhongView.setVisibility(View.GONE);
        AppUtils.setTextIfNotEmpty(latinNameView, detailData.mLatinname);
        AppUtils.setTextIfNotEmpty(aliasView, detailData.mAlias);
        AppUtils.setTextIfNotEmpty(meaningView, detailData.mMeaning);
        AppUtils.setTextIfNotEmpty(sunshineView, detailData.mSunshine);
        AppUtils.setTextIfNotEmpty(sunshineGistView, detailData.mSunshine2);
        AppUtils.setTextIfNotEmpty(wateringView, detailData.mWater);
        AppUtils.setTextIfNotEmpty(wateringGistView, detailData.mCultivate);
        AppUtils.setTextIfNotEmpty(temperatureOptimumView, temperature1);
        AppUtils.setTextIfNotEmpty(temperatureView, temperature2);
        AppUtils.setTextIfNotEmpty(growingEnvironmentView, detailData.mRegion);
        AppUtils.setTextIfNotEmpty(reproductionView, detailData.mBreedmode);
        AppUtils.setTextIfNotEmpty(florescenceView, detailData.mFlowertime);
        AppUtils.setTextIfNotEmpty(suitableEnvironmentView, detailData.mSuitableplace);

        // Only the left arrow is shown, leading from the placeholder to the more-plants page. The
        // right arrow gets a listener but is left invisible.
        leftOpView.setVisibility(View.VISIBLE);
        leftOpView.setOnClickListener(new PagerLeftClickListener(this));

        rightOpView.setVisibility(View.INVISIBLE);
        rightOpView.setOnClickListener(new PagerRightClickListener(this));

        pager.setVisibility(View.VISIBLE);

        // The adapter stores these values and calls notifyDataSetChanged, which rebuilds the
        // header pages with the new entry and more-plants list.
        adapter.setData(activity, infoData, morePlantDatas, shareData);
    }
}
