package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.data.structure.LabelInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebPageTest extends WebTestBase {

    @Test
    public void homeArticleOpensWithTheUsersTokenAndThePagesTitle() throws Exception {
        long uid = loginAs("13800000031", "secret", "花友甲");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        articleRow(main.getWindow().getDecorView(), "城市阳台种菜渐成风尚").performClick();
        CommonCordovaActivity page = next(main, CommonCordovaActivity.class);
        assertEquals(backend.baseUrl() + "/baike/2.html?uid=" + uid + "&token=" + backend.token(uid), loaded(page));

        shadowOf(page.appView).getWebChromeClient().onReceivedTitle(page.appView, "城市阳台种菜渐成风尚");
        assertTrue(texts(page), texts(page).startsWith("城市阳台种菜渐成风尚\n关闭"));
        page.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void plantTogetherPageEntersItsTopic() throws Exception {
        long uid = loginAs("13800000032", "secret", "花友乙");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        articleRow(main.getWindow().getDecorView(), "一起种薄荷").performClick();
        settle(300);
        PlantTogetherCordovaActivity page = next(main, PlantTogetherCordovaActivity.class);
        assertEquals(backend.baseUrl() + "/baike/3.html?tagname=%E9%98%B3%E5%8F%B0%E8%8A%B1%E5%9B%AD&uid=" + uid
                + "&token=" + backend.token(uid), loaded(page));

        page.findViewById(R.id.h_title_right_area_1).performClick();
        settle(500);
        LabelDetailActivity topic = next(page, LabelDetailActivity.class);
        assertEquals("阳台花园", ((LabelInfo) topic.getIntent().getParcelableExtra("label_info")).getName());
    }

    @Test
    public void plantTogetherPageWithoutATopicSaysSo() throws Exception {
        loginAs("13800000033", "secret", "花友丙");
        PlantTogetherCordovaActivity page = Robolectric.buildActivity(PlantTogetherCordovaActivity.class,
                new android.content.Intent().putExtra("key_target_url", backend.baseUrl() + "/baike/1.html")
                        .putExtra("key_show_native_head", true)).setup().get();
        assertTrue(texts(page), texts(page).contains("进入活动"));
        page.findViewById(R.id.h_title_right_area_1).performClick();
        settle(300);
        assertEquals("未知活动", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
