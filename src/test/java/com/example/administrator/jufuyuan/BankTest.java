package com.example.administrator.jufuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.jufuyuan.activity.comCashWithdrawals.ActCashWithdrawals;
import com.example.administrator.jufuyuan.activity.comCashWithdrawals.comAddBank.ActAddBankCard;
import com.example.administrator.jufuyuan.activity.mycenter.comMyInfo.ActMyinfo;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.BaseAction;
import com.example.administrator.jufuyuan.util.ColorDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankTest extends AppTestCase {

    /**
     * Returns the member row the server works from; tests change it in place, and the later
     * withdrawals show the server using those changes.
     */
    private static JsonObject demo() {
        return server.find("members", "museId", "1");
    }

    /**
     * Reads one field as a string, e.g. museEpurse, which is 5000.00 before any withdrawal.
     */
    private static String demo(String key) {
        return demo().get(key).getAsString();
    }

    /** The demo member, logged in, with card 1 (建设银行, …0123) and, if asked, the pay password 123456. */
    private void cardAndPwd(boolean pwd) {
        // Gson's JsonParser reads this leniently, so single quotes and unquoted names are
        // accepted; the card number's last four, 0123, are what the list shows.
        server.list("memberBanks").add(new JsonParser().parse("{mbanId:'1',museId:'1',mbanBankId:'2',"
                + "mbanName:'中国建设银行',mbanCard:'6222021234567890123',mbanBranchName:'朝阳支行'}"));
        if (pwd) {
            // The pay password is held as its MD5 digest, so the same getMD5 is used to seed and
            // to compare it.
            demo().addProperty("musePayPwd", BaseAction.getMD5("123456"));
        }
        loginDemo();
    }

    private ActivityController<ActCashWithdrawals> cash(String type) {
        // The type extra picks the balance drawn on: "1" and "2" take museEpurse and "9" takes
        // museSellerEpurse.
        ActivityController<ActCashWithdrawals> c = Robolectric.buildActivity(ActCashWithdrawals.class,
                new Intent().putExtra("type", type)).setup();
        RecyclerView list = (RecyclerView) c.get().findViewById(R.id.define_bga_recycler);
        // Waits for the one seeded card row, then lets any remaining answers reach the screen
        // before the test taps.
        waitFor(() -> list.getChildCount() == 1);
        settle(300);
        return c;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseCard(ActCashWithdrawals a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.define_bga_recycler);
        // Ticks the first row's check box; without it a withdrawal is refused with 请选择银行卡!.
        click(list.getChildAt(0).findViewById(R.id.item_cash_card_check));
    }

    /** Types the amount, taps 立即…, and types pwd into the pay-password dialog when given. */
    private static void withdraw(ActCashWithdrawals a, String amount, String pwd) {
        ((EditText) a.findViewById(R.id.act_edittext_ed)).setText(amount);
        click(a.findViewById(R.id.act_login_btn));
        // With pwd null the caller either expects no dialog or types into it itself.
        if (pwd != null) {
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            edit(d.getWindow().getDecorView()).setText(pwd);
        }
    }

    /**
     * A pay-password dialog is recognised as the latest dialog, showing and holding an EditText.
     */
    private static boolean payDialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && edit(d.getWindow().getDecorView()) != null;
    }

    /**
     * Depth-first search for the first EditText, or null.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawsFromTheCardWithThePayPassword() {
        cardAndPwd(true);
        ActCashWithdrawals a = cash("1").get();
        // The interceptor runs on OkHttp's threads while the test reads the list on the main
        // thread, hence a thread-safe list.
        List<Request> sent = new CopyOnWriteArrayList<>();
        Interceptor spy = chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        };
        // Added only after the card list has loaded, so just the withdrawal's requests are
        // recorded; it is removed before sent is read because the client is shared.
        TempRemoteApiFactory.getOkHttpClient().interceptors().add(spy);
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("福利领取申请", "中国建设银行", "尾号0123", "立即领取")));
        chooseCard(a);
        withdraw(a, "100", null);
        // For 100 the screen shows 90, yet the balance drops by the full 100, from 5000.00 to
        // 4900.00.
        assertEquals("90", text(a, R.id.act_baodan_user_price));
        Dialog d = ShadowDialog.getLatestDialog();
        edit(d.getWindow().getDecorView()).setText("123456");
        waitFor(a::isFinishing);
        assertEquals("4900.00", demo("museEpurse"));
        assertEquals("3000.00", demo("museSellerEpurse"));
        JsonObject w = server.list("withdrawals").get(0).getAsJsonObject();
        assertEquals("1", w.get("bankId").getAsString());
        assertEquals("100", w.get("price").getAsString());
        assertEquals("1", w.get("flag").getAsString());
        TempRemoteApiFactory.getOkHttpClient().interceptors().remove(spy);
        Request r = sent.stream().filter(q -> q.httpUrl().encodedPath().endsWith("saveMemberEpurseWithdraw.do")).findFirst().get();
        // Finds the withdraw request and checks it is a POST with no query string at all.
        assertEquals("POST", r.method()); // the password travels in the body, not the address
        assertNull(r.httpUrl().query());
    }

    @Test
    public void refusesWithoutCardOrWithAnAmountNotInHundreds() {
        cardAndPwd(true);
        ActCashWithdrawals a = cash("1").get();
        withdraw(a, "100", null);
        // Checks run in order, card first, then empty amount, then a multiple of 100, so 150 fails
        // on the last; none opens the dialog or sends a withdrawal.
        assertEquals("请选择银行卡!", ShadowToast.getTextOfLatestToast());
        chooseCard(a);
        withdraw(a, "", null);
        assertEquals("金额不能为空!", ShadowToast.getTextOfLatestToast());
        withdraw(a, "150", null);
        assertEquals("只能是100的整数!", ShadowToast.getTextOfLatestToast());
        assertFalse(payDialogShowing());
        assertFalse(server.requests().contains("saveMemberEpurseWithdraw.do"));
    }

    @Test
    public void wrongPayPasswordAndOverTheBalanceAreRefused() {
        cardAndPwd(true);
        ActCashWithdrawals a = cash("1").get();
        chooseCard(a);
        withdraw(a, "100", "654321");
        // A wrong password is refused at once, before any withdraw request leaves.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("saveMemberEpurseWithdraw.do"));
        // 5100 is over the 5000 balance; the server refuses, the screen stays and the balance is
        // unchanged.
        withdraw(a, "5100", "123456");
        waitToast("余额不足");
        assertFalse(a.isFinishing());
        assertEquals("5000.00", demo("museEpurse"));

        // "9" takes the seller's balance (3000), not the member's.
        ActCashWithdrawals seller = cash("9").get();
        // The seller type also changes the title.
        assertEquals("我的提款", text(seller, R.id.toolbar_title));
        chooseCard(seller);
        // 3100 exceeds the seller's 3000; exactly 3000 is allowed and leaves 0.00, without
        // touching the member's balance.
        withdraw(seller, "3100", "123456");
        waitToast("余额不足");
        withdraw(seller, "3000", "123456");
        waitFor(seller::isFinishing);
        assertEquals("0.00", demo("museSellerEpurse"));
        assertEquals("5000.00", demo("museEpurse"));
    }

    @Test
    public void withoutPayPasswordItIsSetFirst() {
        cardAndPwd(false);
        ActivityController<ActCashWithdrawals> c = cash("2");
        ActCashWithdrawals a = c.get();
        chooseCard(a);
        withdraw(a, "100", null);
        // With no pay password set, the tap opens ActResetPayNewPassword instead of the dialog.
        assertFalse(payDialogShowing());
        assertEquals(ActResetPayNewPassword.class.getName(), nextStarted(a).getComponent().getClassName());

        ActResetPayNewPassword p = start(ActResetPayNewPassword.class, null);
        EditText one = (EditText) p.findViewById(R.id.pay_new_pwd);
        EditText two = (EditText) p.findViewById(R.id.pay_new_pwd_again);
        one.setText("12345");
        two.setText("12345");
        click(p.findViewById(R.id.pay_pwd_submit_btn));
        // The new password must be six digits, so 12345 is refused; then both fields must match.
        assertEquals("支付密码须为6位数字!", ShadowToast.getTextOfLatestToast());
        one.setText("123456");
        two.setText("123457");
        click(p.findViewById(R.id.pay_pwd_submit_btn));
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        two.setText("123456");
        click(p.findViewById(R.id.pay_pwd_submit_btn));
        waitFor(p::isFinishing);
        // The new password is stored as its MD5 digest.
        assertEquals(BaseAction.getMD5("123456"), demo("musePayPwd"));

        // Takes the cash screen to the background and back, as returning from the password screen
        // would; settle lets what it reloads arrive.
        c.pause().stop().restart().start().resume();
        settle(300);
        withdraw(a, "100", "123456");
        waitFor(a::isFinishing);
        assertEquals("4900.00", demo("museEpurse"));
    }

    @Test
    public void profileThenCardNumberGroupedAndItsLastFourSent() {
        loginDemo();
        ActAddBankCard first = start(ActAddBankCard.class, null);
        // peekNextStartedActivity leaves the intent queued, so nextStarted can still take it; a
        // member without a real name and ID is sent to ActMyinfo first.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(ActMyinfo.class.getName(), nextStarted(first).getComponent().getClassName());

        ActMyinfo info = start(ActMyinfo.class, null);
        settle(300);
        ((EditText) info.findViewById(R.id.myinfo_true_name)).setText("张福源");
        click(info.findViewById(R.id.myinfo_save_btn));
        // The ID number is required alongside the name.
        assertEquals("身份证号不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.myinfo_ident_id)).setText("110105199001011234");
        click(info.findViewById(R.id.myinfo_save_btn));
        waitFor(info::isFinishing);
        assertEquals("张福源", demo("museTrueName"));
        assertEquals("110105199001011234", demo("museIdentId"));
        // Saving keeps fields left untouched, such as the nickname.
        assertEquals("小福", demo("museNickName"));

        ActAddBankCard add = start(ActAddBankCard.class, null);
        waitFor(() -> text(add, R.id.bank_name).equals("张福源"));
        settle(200);
        EditText number = (EditText) add.findViewById(R.id.bank_number);
        // Appending one digit at a time as typing does lets the formatter group by four: 19 digits
        // become 4+4+4+4+3.
        for (char ch : "6222021234567890123".toCharArray()) {
            number.append(String.valueOf(ch));
        }
        assertEquals("6222 0212 3456 7890 123", number.getText().toString());
        click(add.findViewById(R.id.kanhuhang_ly));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView banks = pop.getContentView().findViewById(R.id.related_recyclerview);
        // The bank popup lists three banks; row 1 is 中国建设银行, stored with bank id 2.
        waitFor(() -> banks.getChildCount() == 3);
        click(banks.getChildAt(1));
        assertEquals("中国建设银行", text(add, R.id.bank_id));
        ((EditText) add.findViewById(R.id.bank_zhihang_id)).setText("朝阳支行");
        click(add.findViewById(R.id.act_sumbit_btn));
        waitFor(add::isFinishing);
        JsonObject card = server.list("memberBanks").get(0).getAsJsonObject();
        assertEquals("6222021234567890123", card.get("mbanCard").getAsString());
        // Besides the full number, the card's last four digits are stored on their own.
        assertEquals("0123", card.get("mbanCardBack").getAsString());
        assertEquals("2", card.get("mbanBankId").getAsString());
        assertEquals("张福源", card.get("mbanMemberName").getAsString());
    }

    @Test
    public void editingTheListedCardSendsUpdateMemberBank() {
        cardAndPwd(false);
        demo().addProperty("museTrueName", "张福源");
        demo().addProperty("museIdentId", "110105199001011234");
        ActCashWithdrawals a = cash("1").get();
        click(a.findViewById(R.id.act_addbank_ly));
        // With a card already listed, the add row shows a ColorDialog instead of starting the add
        // screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorDialog);
        assertNull(nextStarted(a));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.define_bga_recycler);
        click(list.getChildAt(0));
        Intent edit = nextStarted(a);
        // Tapping the listed card opens the editor with that card's mbanId.
        assertEquals("1", edit.getStringExtra("mbanId"));
        ActAddBankCard e = start(ActAddBankCard.class, edit);
        waitFor(() -> text(e, R.id.bank_name).equals("张福源"));
        settle(200);
        assertEquals("中国建设银行", text(e, R.id.bank_id));
        ((EditText) e.findViewById(R.id.bank_zhihang_id)).setText("海淀支行");
        click(e.findViewById(R.id.act_sumbit_btn));
        waitFor(e::isFinishing);
        // Editing updates the existing row rather than adding one: the branch changes while the
        // bank and last four stay.
        assertTrue(server.requests().contains("updateMemberBank.do"));
        assertFalse(server.requests().contains("saveAddMemberBank.do"));
        assertEquals(1, server.list("memberBanks").size());
        JsonObject card = server.list("memberBanks").get(0).getAsJsonObject();
        assertEquals("海淀支行", card.get("mbanBranchName").getAsString());
        assertEquals("2", card.get("mbanBankId").getAsString());
        assertEquals("0123", card.get("mbanCardBack").getAsString());
    }
}
