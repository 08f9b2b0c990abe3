/*
 * Robolectric tests of member screens: the activity lists, the message center, and the member's
 * own activity records, whose prize claim is guarded by the pay password. Screens are started
 * through shown, which waits for a given text. List rows are reached by adapter position, so a row
 * must be laid out before row is called. The claim test drives one controller through a stop and
 * restart, and counts the screen's hasPayPwd and member-info requests to know when each round of
 * answers has arrived.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jufuyuan.activity.comMessageCenter.ActMessageCenter;
import com.example.administrator.jufuyuan.activity.huodong.ActHuodong;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.ActIntegralIndiana;
import com.example.administrator.jufuyuan.activity.mycenter.comMoreSettings.comHelpCenter.ActHelpCenter;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.activity.mycenter.myIntegra.ActQRcode;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.ActMyActivity;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.BaseAction;
import com.example.administrator.jufuyuan.api.IndexAction;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTestCase {

    /**
     * Starts the screen with no intent and returns once the given text is anywhere in its window.
     */
    private <T extends Activity> T shown(Class<T> cls, String text) {
        T a = start(cls, null);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(text));
        return a;
    }

    private static View row(Activity a, int listId, int position) {
        // Uses the view holder at the adapter position, which exists only for rows currently laid
        // out; for any other row the lookup gives null and this throws.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String tapUrl(Activity a, int position) {
        // Clicks a row of the list_recycler id shared by these screens and returns the url extra
        // of the screen it started.
        row(a, R.id.list_recycler, position).performClick();
        return nextStarted(a).getStringExtra("url");
    }

    @Test
    public void activityListsOpenTheirPages() {
        // The activity list's second row opens the discount page for id 2, and the first indiana
        // row opens the image page for id 1.
        assertEquals(BaseUriConfig.ACTIVITY_DISC_MORE + "2", tapUrl(shown(ActHuodong.class, "新会员专享"), 1));
        assertEquals(BaseUriConfig.ACTIVITY_DISC_IMAGVIE + "1", tapUrl(shown(ActIntegralIndiana.class, "电饭煲"), 0));
        assertTrue(texts(shown(ActHelpCenter.class, "如何提现").getWindow().getDecorView())
                .contains("在我的页面选择提现，选择银行卡并输入支付密码。"));
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        loginDemo();
        // The second message opens the message page for message id 2, with more parameters after
        // the ampersand.
        String url = tapUrl(shown(ActMessageCenter.class, "订单已发货"), 1);
        assertTrue(url, url.startsWith(BaseUriConfig.MESSAGE_CENTER + "mmmeId=2&"));
        // Asks the server directly for the unread count, blocking for the first answer, until it
        // reads 1.
        waitFor(() -> "1".equals(TempRemoteApiFactory.createRemoteApi(IndexAction.class).queryUnreadMallMessage("1",
                TempLoginConfig.sf_getOnLineKey(), DEMO_PASSWORD).toBlocking().first().getResult().getCount()));
    }

    @Test
    public void myActivityShowsPrizeAndStatusApart() {
        loginDemo();
        ActMyActivity a = shown(ActMyActivity.class, "保温杯");
        View prize = row(a, R.id.myactivity_egg_rv, 0);
        // The prize name and the status sit in separate views of the first egg row.
        assertEquals("保温杯", ((TextView) prize.findViewById(R.id.bigturntable_ordertip_tv)).getText().toString());
        assertEquals("已中奖", ((TextView) prize.findViewById(R.id.bigturntable_status_tv)).getText().toString());
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("开奖进度:35.00%"));
        prize.findViewById(R.id.goods_btn_lingjian).performClick();
        assertTrue(nextStarted(a).getStringExtra("url").endsWith("maorId=1"));
    }

    @Test
    public void claimingAPrizeAsksThePayPasswordOnceSetOnTheSameScreen() {
        loginDemo();
        ActivityController<ActMyActivity> c = Robolectric.buildActivity(ActMyActivity.class).setup();
        ActMyActivity a = payReady(c.get(), 1);
        row(a, R.id.myactivity_egg_rv, 0).findViewById(R.id.goods_btn_erweima).performClick();
        assertEquals(ActResetPayNewPassword.class.getName(), nextStarted(a).getComponent().getClassName());

        // The pay password is set on the screen it opened; the member then comes back to this one.
        server.find("members", "museId", "1").addProperty("musePayPwd", BaseAction.getMD5("123456"));
        // Stop, restart and resume make the screen ask again, which is why the next readiness
        // check expects a second round of both requests.
        c.pause().stop().restart().resume();
        payReady(a, 2);
        claim(a, "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts nothing.
        assertNull(nextStarted(a));
        Intent qr = claim(a, "123456");
        assertEquals(ActQRcode.class.getName(), qr.getComponent().getClassName());
        assertEquals("qr_prize1.png", qr.getStringExtra("url"));
        // Robolectric never tells a window's views they became visible; tell the image, as the window would.
        start(ActQRcode.class, qr).findViewById(R.id.qrcode_image).onVisibilityAggregated(true);
        waitFor(() -> server.requests().contains("download.do"));
    }

    /** The screen once its n-th hasPayPwd and member answers are in. */
    private ActMyActivity payReady(ActMyActivity a, int n) {
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("保温杯"));
        // Each load of the screen sends one hasPayPwd and one member-info request, so after n
        // loads both kinds together number 2n; n is 1 after setup and 2 after the restart.
        waitFor(() -> server.requests().stream().filter(r -> r.equals("hasPayPwd.do") || r.equals("queryMemberUserInfo.do")).count() == 2 * n);
        settle(300);
        return a;
    }

    private static Intent claim(Activity a, String password) {
        // No button is pressed: the intent is read right after the password text is set, so the
        // dialog acts on the typed text alone.
        row(a, R.id.myactivity_egg_rv, 0).findViewById(R.id.goods_btn_erweima).performClick();
        ((EditText) ShadowDialog.getLatestDialog().getCurrentFocus()).setText(password);
        return nextStarted(a);
    }
}
