/*
 * Robolectric tests of the store's order entry, its records list and the payment screen, run
 * against the fake server. The tests edit its JSON lists before starting a screen and read them
 * back afterwards through order and demo. Entry rows are filled by appending to each field and
 * confirming the phone in the dialog that typing it opens. Records load in pages that the refresh
 * layout pulls. Payment picks a way by clicking its frame before the pay button. Views are found
 * by depth-first search, and click and later run the main looper so that posted work and delays
 * take effect.
 */
package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment.ActPayment;
import com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther.ActIntegraToOther;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.BaseAction;
import com.example.administrator.jufuyuan.activity.mycenter.storeCenter.storeBaodan.ActStoreBaodan;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTestCase {

    @Test
    public void twoRowsSubmittedOpenPaymentWithBothOrdersAndTheSummedPrice() {
        ActStoreBaodan a = startEntry();
        // Row 0 holds price 100 at quantity 2; adding a row locks the first row's name and number
        // fields.
        fillRow(a, 0, "13800000000", "100", "纯牛奶", "2");
        click(a.findViewById(R.id.toolbar_menu));
        View first = ((ViewGroup) a.findViewById(R.id.storecenter_baodan_layout)).getChildAt(0);
        assertFalse(first.findViewById(R.id.act_store_baodan_edit_name).isFocusable());
        assertFalse(first.findViewById(R.id.act_store_baodan_edit_number).isFocusable());
        // The submitted price 300.5 is 100 plus 200.5, so row prices add as entered without being
        // multiplied by quantity.
        fillRow(a, 1, "13800000000", "200.5", "东北大米", "1");
        click(a.findViewById(R.id.act_baodan_bottom));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = nextStarted(a);
        assertEquals(ActPayment.class.getName(), i.getComponent().getClassName());
        // Both order numbers come joined by a hyphen, and the second order is stored with status
        // 1.
        String[] nos = i.getStringExtra("orderNo").split("-");
        assertEquals(2, nos.length);
        assertEquals("纯牛奶", MallServer.str(order(nos[0]), "msacGoodsName"));
        assertEquals("1", MallServer.str(order(nos[1]), "msacStatus"));
        assertEquals("300.5", i.getStringExtra("price"));
        assertEquals("报单成功", i.getStringExtra("title"));
    }

    @Test
    public void entryRefusesIncompleteRowsAndAMismatchedPhoneAndTotalsAtTheServersRate() {
        // At rate 0.2 the user price is a fifth of the total, so 150.5 gives 30.1.
        server.data().getAsJsonObject("projectArgs").addProperty("proaAccountRate", 0.2);
        ActStoreBaodan a = startEntry();
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.storecenter_baodan_layout);
        // Typing the phone opens a confirm dialog; a repeat that does not match is refused with a
        // toast, and the dialog stays open.
        type(rows.getChildAt(0), R.id.act_store_baodan_edit_phone, "13800000000");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirmPhone("13800000001");
        assertEquals("两次电话号码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isShowing());
        type(rows.getChildAt(0), R.id.act_store_baodan_edit_price, "100");
        type(rows.getChildAt(0), R.id.act_store_baodan_edit_name, "纯牛奶");
        type(rows.getChildAt(0), R.id.act_store_baodan_edit_number, "1");
        // Without a confirmed phone, the add button refuses and no second row appears.
        click(a.findViewById(R.id.toolbar_menu));
        assertEquals("用户手机号码不能空！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getChildCount());

        confirmPhone("13800000000");
        assertFalse(confirm.isShowing());
        click(a.findViewById(R.id.toolbar_menu));
        assertEquals(2, rows.getChildCount());
        EditText price = (EditText) rows.getChildAt(1).findViewById(R.id.act_store_baodan_edit_price);
        // A lone trailing dot is ignored, so the total stays 100.0 until a full number is typed.
        price.getText().append(".");
        assertEquals("100.0", text(a, R.id.act_baodan_total_price));
        price.getText().clear();
        type(rows.getChildAt(1), R.id.act_store_baodan_edit_price, "50.5");
        assertEquals("2", text(a, R.id.act_baodan_user_num));
        assertEquals("150.5", text(a, R.id.act_baodan_total_price));
        assertEquals("30.1", text(a, R.id.act_baodan_user_price));

        // Submitting while the second row lacks a phone is refused before any save request is
        // sent.
        click(a.findViewById(R.id.act_baodan_bottom));
        assertEquals("用户手机号码不能空！", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertFalse(server.requests().contains("saveMallStoreAccount.do"));
    }

    @Test
    public void recordsShowThePageOpenPaymentForAnUnpaidOneAndClaimPoints() {
        // Score rate 0 makes the claim dialog ask 0.0 yuan for 200.0 points.
        server.data().getAsJsonObject("projectArgs").addProperty("proaSellerScoreRate", 0);
        RecyclerView rv = startRecords(3);
        List<String> t = texts(rv);
        assertTrue(t.toString(), t.contains("未支付") && t.contains("-200.0") && t.contains("-80.0"));
        Activity a = (Activity) rv.getContext();
        // Kept so that the claim row can later be rebound as the unpaid record.
        int unpaid = rv.getChildAdapterPosition(rv.findContainingItemView(labelled(rv, "支付")));

        // The unpaid record's pay button opens payment with that record's own number and price.
        click(labelled(rv, "支付"));
        Intent i = nextStarted(a);
        assertEquals("BD202405030003", i.getStringExtra("orderNo"));
        assertEquals("120.0", i.getStringExtra("price"));

        View claim = labelled(rv, "领取积分");
        click(claim);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("领取200.0积分,需支付0.0元"));
        // The button with the negative id is the one that confirms the claim; afterwards the
        // screen closes and the order's score flag becomes 2.
        click(d.findViewById(R.id.dialog_color_jilu_negative));
        waitFor(a::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", MallServer.str(order("BD202405020002"), "msacScoreFlag"));
        assertEquals("1400", MallServer.str(demo(), "museScore"));

        // the claim row reused for the unpaid record offers payment
        rv.getAdapter().bindViewHolder(rv.findContainingViewHolder(claim), unpaid);
        // The label is set for each record on bind, not left over from the claim row.
        assertEquals("支付", ((TextView) claim).getText().toString());
    }

    /** 22 more paid records of the demo seller: 25 in all. */
    private static void moreRecords() {
        // Each record gets its own number, T0 to T21, with seller 1, paid status 2 and price 10.
        for (int k = 0; k < 22; k++) {
            JsonObject o = new JsonObject();
            o.addProperty("msacNo", "T" + k);
            o.addProperty("msacSellerId", "1");
            o.addProperty("msacStatus", "2");
            o.addProperty("msacPrice", 10);
            server.list("storeAccounts").add(o);
        }
    }

    @Test
    public void recordsKeepTheirPageAndScrollWhenTheNetworkFails() {
        // 25 records in all: the first page holds 20, which leaves 5 for one more page.
        moreRecords();
        RecyclerView rv = startRecords(20);
        BGARefreshLayout layout = (BGARefreshLayout) ((Activity) rv.getContext()).findViewById(R.id.define_bga_refresh);
        // With the network off, a load-more attempt reports failure by toast and leaves the list
        // as it was; back online, the next attempt adds the remaining 5.
        network(false);
        layout.beginLoadingMore();
        later(2100);
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        network(true);
        later(500);
        layout.beginLoadingMore();
        later(2100);
        waitFor(() -> rv.getAdapter().getItemCount() == 25);

        network(false);
        layout.beginRefreshing();
        later(1900);
        rv.fling(0, -8000); // a fling back up still runs when the rows are cleared for page 1, which does not come
        later(300);
        // No rows are laid out afterwards, and the fling over the emptied list has run without
        // throwing.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void loadMoreStopsAtTheServersTotal() {
        moreRecords();
        RecyclerView rv = startRecords(20);
        BGARefreshLayout layout = (BGARefreshLayout) ((Activity) rv.getContext()).findViewById(R.id.define_bga_refresh);
        // One load-more fetches the 5 remaining rows; the next is stopped at once with a toast,
        // since 25 equals the server's total.
        layout.beginLoadingMore();
        later(2100);
        waitFor(() -> rv.getAdapter().getItemCount() == 25);
        later(500);
        layout.beginLoadingMore();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        later(2100);
        settle(300);
        assertEquals(25, rv.getAdapter().getItemCount());
        // Only the first page and one further page were requested.
        assertEquals(2, server.requests().stream().filter("getMallStoreAccount.do"::equals).count());
    }

    @Test
    public void balancePaymentWithThePayPasswordMarksBothOrdersPaid() {
        // With both orders unpaid, one balance payment settles both: the first becomes paid and
        // the second gets score flag 1.
        order("BD202405020002").addProperty("msacStatus", "1");
        ActPayment a = startPayment("BD202405030003-BD202405020002", "320.0");
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("报单成功") && t.contains("320.0元"));
        click(a.findViewById(R.id.act_pay_huokuan_frame));
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        payPassword("123456");
        waitFor(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", MallServer.str(order("BD202405030003"), "msacStatus"));
        assertEquals("1", MallServer.str(order("BD202405020002"), "msacScoreFlag"));
        assertEquals("2680.00", MallServer.str(demo(), "museSellerEpurse"));
    }

    @Test
    public void paymentStopsOnAWrongPasswordALowBalanceAndAnUnpaidOnlineWay() {
        ActPayment a = startPayment("BD202405030003", "120.0");
        // The first pay, with no way clicked, asks for the pay password.
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        payPassword("654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A balance of 100.00 is below the 120.0 price, so payment is refused and the balance is
        // left unchanged.
        demo().addProperty("museSellerEpurse", "100.00");
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        payPassword("123456");
        waitFor(() -> "货款余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100.00", MallServer.str(demo(), "museSellerEpurse"));

        // The online way comes back unfinished: the screen stays open and the order keeps status
        // 1.
        click(a.findViewById(R.id.act_pay_zhifubao_frame));
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        waitFor(() -> "支付宝支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("1", MallServer.str(order("BD202405030003"), "msacStatus"));

        // When the member has no pay password, paying by balance sends them to the screen that
        // sets one.
        demo().remove("musePayPwd");
        click(a.findViewById(R.id.act_pay_huokuan_frame));
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ActResetPayNewPassword.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void offlineTransferNeedsAVoucherThenSendsItWithTheRemark() throws Exception {
        ActPayment a = startPayment("BD202405030003", "120.0");
        // The offline transfer way refuses to pay until a voucher image has been uploaded.
        click(a.findViewById(R.id.act_pay_xianzai_frame));
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());

        // Writes the bytes decoded from the Base64 text as the voucher file, then feeds its file
        // uri back as the picker's result.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        click(a.findViewById(R.id.act_pay_voucher));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Waits for the upload request and lets its answer settle before paying.
        waitFor(() -> server.requests().contains("uploadUEImg.do"));
        settle(300);
        ((EditText) a.findViewById(R.id.act_pay_remark)).setText("尾号1234转账");
        click(a.findViewById(R.id.act_pay_fukuan_btn));
        waitFor(a::isFinishing);
        assertEquals("提交成功，等待确认", ShadowToast.getTextOfLatestToast());
        // Offline payment leaves the order at status 3 and stores exactly one transfer record
        // holding the remark and the uploaded image.
        assertEquals("3", MallServer.str(order("BD202405030003"), "msacStatus"));
        JsonObject t = server.find("offlineTransfers", "msacNos", "BD202405030003");
        assertEquals("尾号1234转账", MallServer.str(t, "remark"));
        assertFalse(MallServer.str(t, "images").isEmpty());
        assertEquals(1, server.requests().stream().filter("saveOfflineTransfer.do"::equals).count());
    }

    /** The demo member with a true name, an ID number and pay password 123456. */
    private static void completeDemo() {
        demo().addProperty("museTrueName", "张福源");
        demo().addProperty("museIdentId", "110105199001011234");
        // Stored in the form produced by the app's own BaseAction.getMD5, so typing 123456 matches
        // it.
        demo().addProperty("musePayPwd", BaseAction.getMD5("123456"));
    }

    private ActStoreBaodan startEntry() {
        completeDemo();
        loginDemo();
        ActStoreBaodan a = start(ActStoreBaodan.class, null);
        // The entry screen is ready once its project-args request has been answered, and the
        // rate-based totals depend on that answer.
        waitFor(() -> server.requests().contains("getProjectArgsInfo.do"));
        settle(300);
        return a;
    }

    /**
     * rows is the expected size of the first page once loading has run.
     */
    private RecyclerView startRecords(int rows) {
        loginDemo();
        ActIntegraToOther a = start(ActIntegraToOther.class, null);
        waitFor(() -> server.requests().contains("getProjectArgsInfo.do"));
        settle(300);
        later(2100);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.define_bga_recycler);
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        later(100);
        return rv;
    }

    private ActPayment startPayment(String orderNo, String price) {
        completeDemo();
        loginDemo();
        // Starts payment the way the entry screen does, with the order numbers, price and title in
        // the extras.
        return start(ActPayment.class, new Intent(RuntimeEnvironment.getApplication(), ActPayment.class)
                .putExtra("orderNo", orderNo).putExtra("price", price).putExtra("title", "报单成功"));
    }

    private void fillRow(Activity a, int k, String phone, String price, String name, String number) {
        View row = ((ViewGroup) a.findViewById(R.id.storecenter_baodan_layout)).getChildAt(k);
        // The phone comes first, because typing it opens the confirm dialog that confirmPhone
        // answers before the other fields are filled.
        type(row, R.id.act_store_baodan_edit_phone, phone);
        confirmPhone(phone);
        type(row, R.id.act_store_baodan_edit_price, price);
        type(row, R.id.act_store_baodan_edit_name, name);
        type(row, R.id.act_store_baodan_edit_number, number);
    }

    /** Types as a keyboard does, into the field's own text. */
    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).getText().append(text);
    }

    private static void confirmPhone(String again) {
        // Expects the latest dialog to be an AlertDialog holding an EditText; its positive button
        // submits the repeated phone.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(d.getWindow().getDecorView()).setText(again);
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void payPassword(String pwd) {
        // Waits until the password dialog is showing and holds an EditText before appending to it.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().append(pwd);
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            EditText e = edit(((ViewGroup) v).getChildAt(k));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first visible TextView with exactly this text and a click
     * listener, so a plain label or status text with the same words is skipped.
     */
    private static View labelled(View v, String label) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && label.contentEquals(((TextView) v).getText())
                && v.hasOnClickListeners()) {
            return v;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View found = labelled(((ViewGroup) v).getChildAt(k), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View v) {
        v.performClick();
        // Idles the main looper so that work posted by the click runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject order(String no) {
        return server.find("storeAccounts", "msacNo", no);
    }

    private static JsonObject demo() {
        return server.find("members", "museId", "1");
    }
}
