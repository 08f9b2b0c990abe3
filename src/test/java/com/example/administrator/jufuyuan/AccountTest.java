package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.comLogin.comRegister.ActRegister;
import com.google.gson.JsonObject;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends AppTestCase {
    /**
     * A phone used only for fresh registrations; the refusal test checks that no member with it
     * exists afterwards.
     */
    private static final String NEW_PHONE = "13900000001";

    @Test
    public void loginSavesTheSessionAndCloses() {
        ActLogin login = start(ActLogin.class, null);
        fillLogin(login, DEMO_PHONE, DEMO_PASSWORD);
        // The login answer arrives off the main thread, so waitFor keeps idling the looper until
        // the activity finishes, and only then is the saved session read.
        waitFor(login::isFinishing);
        assertTrue(TempLoginConfig.sf_getLoginState());
        assertEquals("1", TempLoginConfig.sf_getSueid());
        assertEquals("demo-token-1", TempLoginConfig.sf_getOnLineKey());
        assertEquals(DEMO_PASSWORD, TempLoginConfig.sf_getPassWord());
        assertEquals("1", TempLoginConfig.sf_getUserid());
    }

    @Test
    public void registerFromCodeToLoggedIn() {
        ActLogin login = start(ActLogin.class, null);
        tap(login.findViewById(R.id.act_login_register));
        // nextStarted takes the intent off the queue; it is passed to openRegister so ActRegister
        // starts with the same extras the login screen gave it.
        Intent next = nextStarted(login);
        assertEquals(ActRegister.class.getName(), next.getComponent().getClassName());

        ActRegister reg = openRegister(next);
        text(reg, R.id.act_register_phone, NEW_PHONE);
        tap(reg.findViewById(R.id.act_register_get_code));
        // The code is stored on the server before the confirmation dialog shows, so both are
        // awaited before the dialog is dismissed and the code read.
        waitFor(() -> server.codes().containsKey(NEW_PHONE));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码已发送，请注意查收"));
        ShadowDialog.getLatestDialog().dismiss();

        text(reg, R.id.act_register_code, server.codes().get(NEW_PHONE));
        text(reg, R.id.act_register_pw, "abc123");
        text(reg, R.id.act_register_tuijian, DEMO_PHONE);
        tap(reg.findViewById(R.id.act_register_btn));
        waitFor(reg::isFinishing);

        // The stored member shows what the register request carried, including the recommender
        // phone typed into act_register_tuijian.
        JsonObject m = server.find("members", "museUserName", NEW_PHONE);
        assertEquals("abc123", m.get("musePwd").getAsString());
        assertEquals("5", m.get("museAreaId").getAsString());
        assertEquals(DEMO_PHONE, m.get("museRecommendPhone").getAsString());
        assertTrue(TempLoginConfig.sf_getLoginState());
        // The session holds the new member's own id and online tag, so registering also logs that
        // member in.
        assertEquals(m.get("museId").getAsString(), TempLoginConfig.sf_getSueid());
        assertEquals(m.get("museOnlineTag").getAsString(), TempLoginConfig.sf_getOnLineKey());
        assertEquals("abc123", TempLoginConfig.sf_getPassWord());
    }

    @Test
    public void loginRefusesAWrongOrEmptyPassword() {
        ActLogin login = start(ActLogin.class, null);
        fillLogin(login, DEMO_PHONE, "");
        // An empty password is refused on the client, so the toast is already there after tap and
        // no request reached the server.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        fillLogin(login, DEMO_PHONE, "654321");
        // A wrong password is refused by the server, so the toast only appears once its answer is
        // handled, hence waitFor.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(TempLoginConfig.sf_getLoginState());
    }

    @Test
    public void registerRefusesAWrongOrMissingCodeAndEmptyFields() {
        ActRegister reg = openRegister(null);
        text(reg, R.id.act_register_phone, NEW_PHONE);
        text(reg, R.id.act_register_pw, "abc123");
        text(reg, R.id.act_register_tuijian, DEMO_PHONE);
        tap(reg.findViewById(R.id.act_register_btn));
        // Without a code the button refuses at once, before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(reg.findViewById(R.id.act_register_get_code));
        waitFor(() -> server.codes().containsKey(NEW_PHONE));
        // Waiting for the stored code does not ensure the sent dialog is up yet; settle lets it
        // show before it is dismissed.
        settle(100);
        ShadowDialog.getLatestDialog().dismiss();
        // Picks a code that surely differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        String wrong = server.codes().get(NEW_PHONE).equals("000000") ? "111111" : "000000";
        text(reg, R.id.act_register_code, wrong);
        tap(reg.findViewById(R.id.act_register_btn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle(100);
        // The refused attempt must leave the screen usable: still open, button enabled again and
        // no dialog left showing.
        assertFalse(reg.isFinishing());
        assertTrue(reg.findViewById(R.id.act_register_btn).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        text(reg, R.id.act_register_code, server.codes().get(NEW_PHONE));
        text(reg, R.id.act_register_pw, "");
        tap(reg.findViewById(R.id.act_register_btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Exactly one register request: the wrong-code attempt; the missing-code and
        // empty-password attempts never left the client.
        assertEquals(1, server.requests().stream().filter("appUserRegister.do"::equals).count());
        assertNull(server.find("members", "museUserName", NEW_PHONE));
        assertFalse(TempLoginConfig.sf_getLoginState());
    }

    /** Opens ActRegister with storage permission granted and picks the first area (北京市 北京市 朝阳区). */
    private ActRegister openRegister(Intent intent) {
        // With storage already granted, ActRegister needs no permission dialog, unlike the path
        // grantAsked answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActRegister reg = start(ActRegister.class, intent);
        // 确定 accepts the wheels as they open, so the first province, city and district are chosen.
        tap(find(picker(reg).getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市朝阳区", ((TextView) reg.findViewById(R.id.act_register_adress)).getText().toString());
        return reg;
    }

    @Test
    public void areaPickerAfterARefusedPermissionListsEachProvinceOnceWithItsOwnCities() {
        // Rationale true with nothing granted is the state after the user refused the storage
        // permission once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ActRegister reg = start(ActRegister.class, null);
        // Closing and reopening after 500 ms would show duplicated provinces if the area tree had
        // been appended a second time.
        picker(reg).dismiss();
        settle(500); // a second load of the area tree would have landed by now
        View submit = find(picker(reg).getWindow().getDecorView(), "确定");
        // The wheels are the second child of the 确定 button's grandparent, in province, city,
        // district order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        NumberPicker province = (NumberPicker) wheels.getChildAt(0);
        assertArrayEquals(new String[]{"北京市", "广东省", "河南省"}, province.getDisplayedValues());
        // as a scroll of the wheel does
        ReflectionHelpers.callInstanceMethod(province, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Moving the province wheel to index 1 (广东省) must refill the city wheel with that
        // province's cities only.
        assertArrayEquals(new String[]{"广州市", "深圳市"}, ((NumberPicker) wheels.getChildAt(1)).getDisplayedValues());
        tap(submit);
        assertEquals("广东省广州市天河区", ((TextView) reg.findViewById(R.id.act_register_adress)).getText().toString());
    }

    @Test
    public void areaPickerLoadsOnceTheAskedPermissionIsGranted() {
        ActRegister reg = start(ActRegister.class, null);
        // grantAsked answers the storage dialog and the permission request; only then does the
        // area tree load.
        grantAsked(reg);
        tap(find(picker(reg).getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市朝阳区", ((TextView) reg.findViewById(R.id.act_register_adress)).getText().toString());
    }

    /** Taps the area row until the picker, ready once the area tree is loaded, shows. */
    private static Dialog picker(ActRegister reg) {
        // Each round taps again, since a tap before the tree has loaded opens nothing; it stops
        // once a dialog is showing.
        waitFor(() -> {
            tap(reg.findViewById(R.id.act_register_adress));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    private void fillLogin(ActLogin login, String phone, String password) {
        text(login, R.id.act_login_phone, phone);
        text(login, R.id.act_login_pw, password);
        tap(login.findViewById(R.id.act_login_btn));
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void tap(View v) {
        v.performClick();
        // Runs what the click posted to the main thread, so toasts and dialogs are visible
        // straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
