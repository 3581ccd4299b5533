/*
 * Checks what a logged-in user sees from the mine tab: the dashboard counts, the QR code on the
 * page reached through the profile menu, and the introduction to the user's level. The test
 * backend is seeded before mineTab opens the tab. Screen text is compared as label and value lines
 * in display order.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static com.nd.meltelix.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.QRCodeActivity;
import com.nd.meltelix.activity.UserMarkIntroduceActivity;

import org.junit.Test;

/** The dashboard on the "mine" tab, my QR code, and the level introduction with its holders. */
public class MyDashboardTest extends JobTestBase {

    /**
     * Waits for the profile before opening main on the mine tab, then settles so the dashboard
     * requests can finish; callers must log in first or the assertion on the wait fails.
     */
    private static MelteLixMainActivity mineTab() throws Exception {
        assertTrue(waitFor(Screens::profileLoaded));
        MelteLixMainActivity main = open(MelteLixMainActivity.class, new Intent().putExtra("key_current_tab", "mine"));
        settle(1500);
        return main;
    }

    @Test
    public void mineTabShowsMyCounts() throws Exception {
        long uid = loginAs("13800000001", "secret1", "Rose");
        long lily = backend.addUser("13800000002", "secret2", "Lily");
        long iris = backend.addUser("13800000003", "secret3", "Iris");
        backend.addPost(uid, "first", 0);
        backend.addPost(uid, "second", 0);
        backend.addPost(lily, "not mine", 0);
        backend.addPlant(uid, "Mint", "薄荷");
        backend.markScheme(uid, 1);
        backend.follow(uid, lily);
        backend.follow(lily, uid);
        backend.follow(iris, uid);
        // The expected counts follow the seeding: two posts by this user (Lily's is not counted),
        // one plant, one scheme, one followed user (Lily) and two fans (Lily and Iris).
        String shown = texts(mineTab());
        assertTrue(shown, shown.contains("Rose\n种子\n等级\nLV1\n"));
        assertTrue(shown, shown.contains("动态\n2\n花园\n1\n养护方案\n1\n关注\n1\n粉丝\n2\n"));
    }

    @Test
    public void qrCodeCarriesMyUserId() throws Exception {
        long uid = loginAs("13800000004", "secret4", "Daisy");
        MelteLixMainActivity main = mineTab();
        main.findViewById(R.id.top_right_rl).performClick();
        EditPersonalInfoActivity menu = open(EditPersonalInfoActivity.class, next(main, EditPersonalInfoActivity.class));
        menu.findViewById(R.id.my_qr_code).performClick();
        QRCodeActivity page = open(QRCodeActivity.class, next(menu, QRCodeActivity.class));
        ImageView image = (ImageView) page.findViewById(R.id.iv);
        assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable));
        assertTrue(texts(page).contains("Daisy"));

        // The code is copied onto a white canvas 40 pixels larger at offset 20, leaving a 20-pixel
        // margin on every side; a 300×300 code becomes 340×340.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        Bitmap framed = Bitmap.createBitmap(qr.getWidth() + 40, qr.getHeight() + 40, Bitmap.Config.ARGB_8888);
        framed.eraseColor(0xffffffff);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Every pixel other than opaque black becomes opaque white, transparent ones included,
        // since their zero color bits would otherwise read as dark.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == 0xff000000 ? pixels[i] : 0xffffffff;
        }
        framed.setPixels(pixels, 0, qr.getWidth(), 20, 20, qr.getWidth(), qr.getHeight());
        int[] all = new int[framed.getWidth() * framed.getHeight()];
        framed.getPixels(all, 0, framed.getWidth(), 0, 0, framed.getWidth(), framed.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(framed.getWidth(), framed.getHeight(), all)))).getText();
        // The text is the Base64 of the user id's decimal digits with DEFAULT flags, which end it
        // in a line break; a uid of 7 would give Nw== and a newline.
        assertEquals(Base64.encodeToString(String.valueOf(uid).getBytes("UTF-8"), Base64.DEFAULT), text);
    }

    @Test
    public void levelIntroductionListsItsHolders() throws Exception {
        loginAs("13800000005", "secret5", "Tulip");
        MelteLixMainActivity main = mineTab();
        main.findViewById(R.id.usermark).performClick();
        Intent intent = next(main, UserMarkIntroduceActivity.class);
        // The level badge opens the introduction for grade 1, the level the dashboard shows as
        // LV1.
        assertEquals(1, intent.getIntExtra("gradeid", 0));
        UserMarkIntroduceActivity page = open(UserMarkIntroduceActivity.class, intent);
        settle(1500);
        String shown = texts(page);
        assertTrue(shown, shown.contains("种子\n刚刚埋进土里的一颗种子\n注册即可获得\n"));
        // A positive holder count without a leading zero must sit on its own line before the
        // holders text.
        assertTrue(shown, shown.matches("(?s).*\\n[1-9]\\d*人已获得该标志\\n.*"));
        assertTrue(shown, shown.contains("Tulip"));
    }
}
