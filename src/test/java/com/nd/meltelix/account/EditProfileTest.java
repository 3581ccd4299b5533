/*
 * Drives the profile editing pages end to end against the test backend. Most tests log a user in,
 * open a page by clicking its row on the menu and handing it to the Screens helpers, enter values
 * through the page's own fields and buttons, then check the toasts, the backend's stored record of
 * the user and the session. The type and swipeTo helpers feed input in the way the custom field
 * and wheel views take it.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static com.nd.meltelix.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.AddressEditActivity;
import com.nd.meltelix.activity.EditAddressActivity;
import com.nd.meltelix.activity.EditGenderActivity;
import com.nd.meltelix.activity.EditMailActivity;
import com.nd.meltelix.activity.EditNicknameActivity;
import com.nd.meltelix.activity.EditPasswordActivity;
import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.activity.EditPhoneNumberActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.view.EditShortPersonalInfo;
import com.nd.meltelix.view.wheelview.WheelView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Edit the profile from the profile menu: nickname, gender, address, phone, e-mail, password and avatar. */
public class EditProfileTest extends JobTestBase {

    /**
     * The page's inputs are EditShortPersonalInfo views, so text is set through their setContent.
     */
    private static void type(Activity page, int id, String text) {
        ((EditShortPersonalInfo) page.findViewById(id)).setContent(text);
    }

    @Test
    public void editRowsFromTheProfileMenu() throws Exception {
        // The returned uid is used later to read this user's record in the backend.
        long uid = loginAs("13800000001", "secret1", "Rose");
        assertTrue(waitFor(Screens::profileLoaded));
        // The controller is kept so the test can pause and resume the menu before reading its
        // texts.
        ActivityController<EditPersonalInfoActivity> menu = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup();
        EditPersonalInfoActivity info = menu.get();

        info.findViewById(R.id.nickname).performClick();
        EditNicknameActivity nickname = open(EditNicknameActivity.class, next(info, EditNicknameActivity.class));
        // The space and the exclamation mark break the nickname rule the toast states, so the save
        // is refused.
        type(nickname, R.id.nickname, "Ro se!");
        nickname.findViewById(R.id.h_title_right_area_1).performClick();
        assertEquals("昵称由中文、字母、数字或下划线组成，最多10个字", toast());
        type(nickname, R.id.nickname, "玫瑰_Rosa");
        nickname.findViewById(R.id.h_title_right_area_1).performClick();
        // Looper time lets the save reach the backend and its answer come back before the toast is
        // read.
        settle(1000);
        assertEquals("信息修改成功", toast());
        assertTrue(nickname.isFinishing());

        info.findViewById(R.id.gender).performClick();
        // Choosing female is stored as sex 2, as checked below.
        open(EditGenderActivity.class, next(info, EditGenderActivity.class)).findViewById(R.id.female).performClick();
        settle(1000);

        info.findViewById(R.id.address).performClick();
        EditAddressActivity address = open(EditAddressActivity.class, next(info, EditAddressActivity.class));
        ((EditText) address.findViewById(R.id.et)).setText("杭州西湖区1号");
        address.findViewById(R.id.h_title_right_area_1).performClick();
        settle(1000);

        info.findViewById(R.id.phone_number).performClick();
        EditPhoneNumberActivity phone = open(EditPhoneNumberActivity.class, next(info, EditPhoneNumberActivity.class));
        type(phone, R.id.phone_number, "13811112222");
        phone.findViewById(R.id.title_right_area).performClick();
        settle(1000);

        info.findViewById(R.id.registered_mail).performClick();
        EditMailActivity mail = open(EditMailActivity.class, next(info, EditMailActivity.class));
        type(mail, R.id.mail, "rose@example.com");
        mail.findViewById(R.id.h_title_right_area_1).performClick();
        settle(1000);

        // Each row's change is checked in the backend's record, not only on the page.
        assertEquals("玫瑰_Rosa", backend.user(uid).optString("nickname"));
        assertEquals(2, backend.user(uid).optInt("sex"));
        assertEquals("杭州西湖区1号", backend.user(uid).optString("address"));
        assertEquals("13811112222", backend.user(uid).optString("mobile"));
        assertEquals("rose@example.com", backend.user(uid).optString("email"));
        // Pausing and resuming the menu lets it show the edited values before its texts are read.
        menu.pause().resume();
        String shown = texts(info);
        for (String value : new String[] { "玫瑰_Rosa", "女", "杭州西湖区1号", "13811112222", "rose@example.com" }) {
            assertTrue(shown, shown.contains(value));
        }
    }

    @Test
    public void changePasswordKeepsTheSavedLogin() throws Exception {
        loginAs("13800000002", "secret2", "Lily");
        assertTrue(waitFor(Screens::profileLoaded));
        EditPersonalInfoActivity info = open(EditPersonalInfoActivity.class, null);
        info.findViewById(R.id.password).performClick();
        EditPasswordActivity page = open(EditPasswordActivity.class, next(info, EditPasswordActivity.class));
        // The two new passwords differ, so the mismatch toast is read at once, without waiting for
        // the backend.
        type(page, R.id.old_password, "wrong22");
        type(page, R.id.new_password, "secret9");
        type(page, R.id.retype_new_password, "secret8");
        page.findViewById(R.id.confirm_btn).performClick();
        assertEquals("两次输入的新密码不一致", toast());
        type(page, R.id.retype_new_password, "secret9");
        page.findViewById(R.id.confirm_btn).performClick();
        settle(1000);
        // With matching new passwords, the wrong old one reaches the backend, which answers code
        // 1002. The toast shows that code after the failure prefix, as getPrefixedString builds
        // it, and the page stays open.
        assertEquals("修改密码失败(1002)", toast());
        assertFalse(page.isFinishing());

        type(page, R.id.old_password, "secret2");
        page.findViewById(R.id.confirm_btn).performClick();
        settle(1000);
        assertEquals("密码修改成功", toast());
        assertTrue(page.isFinishing());
        // the app starts again: the silent login uses the new password from the saved login
        UserSessionManager.INSTANCE.logout(false);
        // Getting this user's nickname back shows that the silent login reached the same account.
        LoginChecker.autoLogin(null, "");
        assertTrue(waitFor(Screens::profileLoaded));
        assertEquals("Lily", UserSessionManager.INSTANCE.getNickname());
    }

    @Test
    public void avatarFromTheAlbumIsUploaded() throws Exception {
        long uid = loginAs("13800000003", "secret3", "Iris");
        assertTrue(waitFor(Screens::profileLoaded));
        EditPersonalInfoActivity info = open(EditPersonalInfoActivity.class, null);
        info.findViewById(R.id.avatar).performClick();
        // The avatar row offers its choices in a popup window, the latest one Robolectric records.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.choose_from_album).performClick();
        // Robolectric records the album pick without running it, so the test supplies its result
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // Writes a real 64x48 JPEG so the upload has a decodable file to send.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked paths go in the key_all_paths extra, as a string array.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_all_paths", new String[] { picture.getPath() }));
        // Waits until the backend has stored an icon URL and the session holds that same URL.
        assertTrue(waitFor(() -> !backend.user(uid).optString("usericon").isEmpty()
                && backend.user(uid).optString("usericon").equals(UserSessionManager.INSTANCE.getAvatarUrl())));
        String icon = backend.user(uid).optString("usericon");
        assertTrue(icon, icon.startsWith(backend.baseUrl() + "/images/"));
        assertEquals(icon, UserSessionManager.INSTANCE.getAvatarUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    /** A finger moves the wheel to the row and lifts. */
    private static void swipeTo(WheelView wheel, int index) throws Exception {
        // Scrolls by index rows, taking the height of the first row as the row height; index 2
        // with 40 px rows scrolls to 80.
        wheel.scrollTo(0, index * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getLayoutParams().height);
        // The lifting touch lets the wheel settle on the row under it, and half a second of looper
        // time lets that finish.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle(500);
    }

    @Test
    public void cityPickerOffersThePlistsProvincesAndCities() throws Exception {
        AddressEditActivity page = open(AddressEditActivity.class, null);
        page.findViewById(R.id.tv_area_value).performClick();
        settle(500);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView provinces = (WheelView) picker.findViewById(R.id.pwv_col1);
        WheelView cities = (WheelView) picker.findViewById(R.id.pwv_col2);
        // The picker opens with the first province selected.
        assertEquals("北京", provinces.getSelectedItem());
        swipeTo(provinces, 2);
        swipeTo(cities, 1);
        // Completing writes the chosen province and city into the area field with no separator
        // between them.
        picker.findViewById(R.id.pwv_btn_complete).performClick();
        assertEquals("广东深圳", ((TextView) page.findViewById(R.id.tv_area_value)).getText().toString());
    }
}
