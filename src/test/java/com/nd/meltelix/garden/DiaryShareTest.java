/*
 * Checks the content the diary screen hands to the social share service for each channel. A share
 * is driven through the share icon and the channel popup. The resulting media object is then read
 * back by reflection from the activity's socialService. Its fields are compared with a title built
 * from the user and plant names and a link built from the share URL resource plus the note id.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.GrowthDiaryTest.openDiary;
import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a diary note to WeChat, Moments or Weibo: the content the app hands to the share service. */
public class DiaryShareTest extends GardenJobTest {

    /** A value the app handed to the share service. */
    private static Object given(Object holder, String name) throws Exception {
        // Walks up from the runtime class, because the field may be declared on a superclass; the
        // first class that declares the name wins.
        for (Class<?> type = holder.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(holder);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    /** The diary page the app links to. */
    private static String shareUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.url_plant_note_share);
    }

    private static Object shareTo(GardenDailyRecordListActivity list, int channel) throws Exception {
        byId(list, R.id.rl_share_icon_share).performClick();
        byId(popup(), channel, 0).performClick();
        settle(100);
        // Reads the media the service holds after the click; the settle before it lets the share
        // handler set it.
        return given(list.socialService, "shareMedia");
    }

    @Test
    public void wechatAndMomentsGetTheDiarysTitleAndLink() throws Exception {
        long uid = loginAs("13800001541", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        long note = backend.addNote(uid, pid, "2026-01-09", "开花了", 5, false);
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");
        // The toast count taken before sharing lets the test check at the end that the WeChat and
        // Moments shares raise no toast.
        int toasts = ShadowToast.shownToastCount();

        Object wechat = shareTo(list, R.id.iv_share_wechat);
        assertTrue(wechat instanceof WeiXinShareContent);
        assertEquals("花匠 的 小绿 日记", given(wechat, "title"));
        assertEquals("爱在心，花满城。", given(wechat, "shareContent"));
        assertEquals(shareUrl() + "?plant_note_id=" + note, given(wechat, "targetUrl"));

        Object moments = shareTo(list, R.id.iv_share_pengyouquan);
        assertTrue(moments instanceof CircleShareContent);
        assertEquals("花匠 的 小绿 日记", given(moments, "title"));
        // Both channels link to the same note URL.
        assertEquals(given(wechat, "targetUrl"), given(moments, "targetUrl"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void weiboSignsInFirstAndTellsWhenItFails() throws Exception {
        long uid = loginAs("13800001542", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        long note = backend.addNote(uid, pid, "2026-01-09", "开花了", 5, false);
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");

        Object weibo = shareTo(list, R.id.iv_share_sinawecio);
        assertTrue(weibo instanceof SinaShareContent);
        // Weibo gets a single text holding the title, the link and a mention, rather than separate
        // fields.
        assertEquals("花匠 的 小绿 日记，更多内容请戳  " + shareUrl() + "?plant_note_id=" + note
                + "。 @花满城  爱在心，花满城。", given(weibo, "shareContent"));
        // The sign-in start toast must have been shown, and the latest toast is the authorization
        // error one.
        assertTrue(ShadowToast.showedToast("新浪微博，授权开始"));
        assertEquals("新浪微博，授权错误", ShadowToast.getTextOfLatestToast());
    }
}
