/*
 * Drives the two-step store application, ActNewStore and then ActNewTwoStore, under Robolectric,
 * and checks both the screens' replies and the application that the server stored. Before each
 * test, camera and storage permissions are granted and a small PNG is written to the cache
 * directory. pick answers the gallery request with that file, upload waits until a slot shows the
 * result, and chooseArea confirms the area dialog. One test completes the flow and then repeats
 * it. One starts with storage denied, and one walks through the first step's refusals.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore.ActNewStore;
import com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore.ActNewTwoStore;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Robolectric decode and encode bitmaps with real code. The slots'
 * images and the JPEG header check after upload depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest extends AppTestCase {
    /** Slot, its "+" label and its image: the six of ActNewStore, then the two of ActNewTwoStore. */
    private static final int[][] SLOTS = {
            {R.id.act_name_check_id_front_layout, R.id.act_name_check_id_front_tv, R.id.act_name_check_id_front_image},
            {R.id.act_name_check_id_back_layout, R.id.act_name_check_id_back_tv, R.id.act_name_check_id_back_image},
            {R.id.act_name_check_id_license_layout, R.id.act_name_check_id_back_tv_license, R.id.act_name_check_id_back_license},
            {R.id.act_name_jingying_id_zhengmain_layout, R.id.act_name_jingying_id_zhengmain_tv, R.id.act_name_jingying_id_zhengmain_image},
            {R.id.act_name_jingying_id_back_layout, R.id.act_name_jingying_id_back_tv, R.id.act_name_jingying_id_back_image},
            {R.id.act_name_check_id_jingying_license_layout, R.id.act_name_check_id_jingying_tv_license, R.id.act_name_check_id_jingying_license},
            {R.id.act_new_two_store_face_layout, R.id.act_new_two_store_face_tv, R.id.act_new_two_store_face_image},
            {R.id.act_new_two_store_inside_layout, R.id.act_new_two_store_inside_tv, R.id.act_new_two_store_inside_image}};
    /**
     * The file is rewritten before each test, and every pick answers the gallery with its URI.
     */
    private File png;

    /**
     * Granting up front lets the slot taps go straight to the chooser. The area-picker test
     * withdraws storage again to exercise the asking path.
     */
    @Before
    public void grantCameraAndStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
    }

    /** Taps the slot, chooses 从相册选择 and answers the gallery with the PNG. */
    private void pick(Activity a, int[] slot) {
        a.findViewById(slot[0]).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_choose_pic_layout).performClick();
        // This call takes the request off the shadow's queue, so each pick sees its own request.
        // The action must be ACTION_PICK, a gallery pick rather than the camera.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // receiveResult calls the activity's onActivityResult for the original request with
        // RESULT_OK, handing it the file URI as the chosen picture.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Picks, then waits until the slot shows the image the server kept and serves back. */
    private void upload(Activity a, int[] slot) {
        pick(a, slot);
        // Both conditions are needed because the + label hides and the drawable is set at separate
        // moments. Checking only one could let the next step start before the slot is done.
        waitFor(() -> a.findViewById(slot[1]).getVisibility() == View.GONE
                && ((ImageView) a.findViewById(slot[2])).getDrawable() != null);
    }

    /**
     * setText runs the field's text watchers synchronously, which the phone checks in the tests
     * rely on.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the area picker once the area data is read and confirms its first entries. */
    private static void chooseArea(ActNewStore a) {
        // The dialog shown before is kept so that a newly opened picker can be told apart from an
        // older dialog. A null value also works when no dialog has been shown.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // The click is repeated on every check, because until the area data is read a click
            // opens no new dialog.
            a.findViewById(R.id.act_new_store_area_layout).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        // The confirm button is found by its text. If the dialog has no 确定, withText returns null
        // and the click throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce pass
    }

    /**
     * Searches depth first, checking a view before its children in order. It returns the first
     * TextView whose whole text equals text, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test ends the loop at once for views that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void applyForAStore() throws Exception {
        // Login must come first: the last test shows that a logged-out commit only shows 请先登录 and
        // opens ActLogin.
        loginDemo();
        ActNewStore a = start(ActNewStore.class, null);
        chooseArea(a);
        // Confirming the picker's first entries gives province, city and district joined as
        // 北京市北京市朝阳区.
        assertEquals("北京市北京市朝阳区", ((TextView) a.findViewById(R.id.act_new_store_area)).getText().toString());
        type(a, R.id.act_new_store_name, "聚福小店");
        type(a, R.id.act_new_store_adress, "建国路1号");
        type(a, R.id.act_new_store_phone, DEMO_PHONE);
        CheckBox usable = (CheckBox) a.findViewById(R.id.act_new_store_phone_checkbox);
        // The phone check answers later, and for DEMO_PHONE the box must both appear and be
        // ticked.
        waitFor(() -> usable.getVisibility() == View.VISIBLE && usable.isChecked());
        // Indices 0 to 5 are ActNewStore's six slots, in SLOTS order.
        for (int i = 0; i < 6; i++) {
            upload(a, SLOTS[i]);
        }
        a.findViewById(R.id.newstore_commit_btn).performClick();
        // A complete first step starts ActNewTwoStore for a result. The same intent is reused for
        // both second-step screens.
        ShadowActivity.IntentForResult step = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActNewTwoStore.class.getName(), step.intent.getComponent().getClassName());

        ActNewTwoStore two = start(ActNewTwoStore.class, step.intent);
        type(two, R.id.act_new_two_store_application, "经营日用百货");
        type(two, R.id.act_new_two_store_contract_home, "2024-01-01");
        type(two, R.id.act_new_two_store_contract_end, "2025-01-01");
        upload(two, SLOTS[6]);
        // With only the face image uploaded, the commit is refused with 申请内容不完整！.
        two.findViewById(R.id.act_new_two_store_commit).performClick();
        assertEquals("申请内容不完整！", ShadowToast.getTextOfLatestToast());
        upload(two, SLOTS[7]);
        two.findViewById(R.id.act_new_two_store_commit).performClick();
        // Waiting on isFinishing lets the submission's reply arrive before the toast is read.
        waitFor(two::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver a finished activity's result to its caller by itself. The
        // code and intent recorded on two are therefore handed to a, which must then finish.
        shadowOf(a).receiveResult(step.intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(a.isFinishing());

        // The fields are joined with | so that a single assertion shows every mismatch at once.
        JsonObject apply = server.data().getAsJsonArray("storeApplies").get(0).getAsJsonObject();
        assertEquals("1", apply.get("museId").getAsString());
        assertEquals("聚福小店|13800000000|建国路1号|4|5|经营日用百货|2024-01-01|2025-01-01",
                String.join("|", apply.get("msapName").getAsString(), apply.get("msapPhone").getAsString(),
                        apply.get("msapAddress").getAsString(), apply.get("msapCityId").getAsString(),
                        apply.get("msapAreaId").getAsString(), apply.get("msapApplication").getAsString(),
                        apply.get("msapContractHome").getAsString(), apply.get("msapContractEnd").getAsString()));
        // The eight image fields must name exactly the uploaded files. Equal sets mean that each
        // field points to an upload and that no upload is left over.
        Set<String> images = new HashSet<>();
        for (String k : new String[]{"msapIdcardFront", "msapIdcardBack", "msapLicense", "msapOriginalIdcardFront",
                "msapOriginalIdcardBack", "msapOperatLicense", "msapFaceImage", "msapInsideImage"}) {
            images.add(apply.get(k).getAsString());
        }
        assertEquals(server.uploads().keySet(), images);
        // Any kept upload will do. Its first bytes must be 0xFF 0xD8, the JPEG start-of-image
        // marker, which shows that the PNG was re-encoded before it was sent. Masking with 0xff is
        // needed because Java bytes are signed.
        byte[] kept = server.uploads().values().iterator().next();
        assertTrue("compressed to JPEG", (kept[0] & 0xff) == 0xff && (kept[1] & 0xff) == 0xd8);

        // a second application by the same member is refused, and the screen stays
        ActNewTwoStore again = start(ActNewTwoStore.class, step.intent);
        // Reusing step.intent sends the first step's data again.
        type(again, R.id.act_new_two_store_application, "再次申请");
        type(again, R.id.act_new_two_store_contract_home, "2024-01-01");
        type(again, R.id.act_new_two_store_contract_end, "2025-01-01");
        upload(again, SLOTS[6]);
        upload(again, SLOTS[7]);
        again.findViewById(R.id.act_new_two_store_commit).performClick();
        // The refusal comes back as a toast from the server's reply, so the test waits for it
        // instead of reading it at once.
        waitFor(() -> "您已提交过开店申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // Only the first application is stored.
        assertEquals(1, server.data().getAsJsonArray("storeApplies").size());
    }

    @Test
    public void areaPickerLoadsOnceTheAskedPermissionIsGranted() {
        // Storage starts denied, so the activity must ask for it. Camera stays granted from the
        // @Before method.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActNewStore a = start(ActNewStore.class, null);
        grantAsked(a);
        // The same confirmation as in applyForAStore must give the same area text.
        chooseArea(a);
        assertEquals("北京市北京市朝阳区", ((TextView) a.findViewById(R.id.act_new_store_area)).getText().toString());
    }

    @Test
    public void firstStepRefusesBadPhoneRefusedUploadMissingFieldAndLoggedOut() {
        // This test never logs in, and the final commit relies on that.
        ActNewStore a = start(ActNewStore.class, null);
        CheckBox usable = (CheckBox) a.findViewById(R.id.act_new_store_phone_checkbox);
        type(a, R.id.act_new_store_phone, "13900000000");
        // No member has 13900000000, so the box appears unticked.
        waitFor(() -> usable.getVisibility() == View.VISIBLE);
        assertFalse("no member has this phone", usable.isChecked());
        // An invalid number is rejected on the spot: the toast is read right after setText, with
        // no wait.
        type(a, R.id.act_new_store_phone, "12345678901");
        assertEquals("电话号码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.act_new_store_phone, DEMO_PHONE);
        waitFor(usable::isChecked);

        // A 10-byte limit in the server's upload config makes the upload fail. The failure toast
        // appears, the + label stays visible and nothing is kept. The limit is raised again before
        // the real uploads.
        server.data().getAsJsonObject("uploadConfig").addProperty("imageMaxSize", 10);
        pick(a, SLOTS[0]);
        waitFor(() -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(SLOTS[0][1]).getVisibility());
        assertTrue(server.uploads().isEmpty());
        server.data().getAsJsonObject("uploadConfig").addProperty("imageMaxSize", 2048000);

        type(a, R.id.act_new_store_name, "聚福小店");
        type(a, R.id.act_new_store_adress, "建国路1号");
        for (int i = 0; i < 6; i++) {
            upload(a, SLOTS[i]);
        }
        // Clearing the leftover started intents makes the null check below see only what the
        // commit starts.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.newstore_commit_btn).performClick();
        // All fields and images are filled but no area is chosen, so the commit is refused without
        // starting any screen.
        assertEquals("申请内容不完整！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));

        // With the area chosen the form is complete, and only the missing login stops it.
        chooseArea(a);
        a.findViewById(R.id.newstore_commit_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ActLogin.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
