/*
 * Covers the account, card-purchase, card-activation and QR-scan screens against the backend stub.
 * Each test signs in first, then opens a screen and waits for its asynchronous requests. Results
 * are read from views, toasts, dialogs, the next started intent and the backend's records, users
 * and cards. The payment SDKs never complete here, so purchases are checked through the messages
 * the app writes under the "devlog" log tag, which logged looks up.
 */
package com.lorsalin.exercisecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardsTest extends AppTest {

    /**
     * Needs an exact match on the message text; any earlier entry with that text also counts.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("devlog")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Logs in and takes the Home screen's intent that logging in starts off the started list. */
    void signIn(String mobile) {
        nextStarted(logIn(mobile));
    }

    /**
     * Advances the main looper 300 ms after starting, so work posted with short delays has run
     * before the test reads the screen.
     */
    private static MyAccountActivity openAccount() {
        MyAccountActivity account = start(MyAccountActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return account;
    }

    @Test
    public void myAccountListsRecordsRefreshesAndOpensOrderOrBuyCard() {
        signIn(VERIFIED_MOBILE);
        MyAccountActivity account = openAccount();
        ListView list = account.findViewById(R.id.list);
        // The signed-in account has three records and a balance of 555.6.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("555.6", text(account, R.id.nc_time));
        View spend = list.getAdapter().getView(0, null, list);
        assertEquals("练车消费", text(spend, R.id.title));
        assertEquals("-64.4", text(spend, R.id.fb_name));
        assertEquals("+600", text(list.getAdapter().getView(2, null, list), R.id.fb_name));

        backend.records.add(record("2", "HD20261201", "20"));
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly instead of simulating a pull.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                account.findViewById(R.id.swipeRefreshLayout), "mListener").onRefresh();
        // After the refresh, the added record makes four rows.
        waitFor(() -> list.getAdapter().getCount() == 4);

        // Clicking row 1 opens the order details, carrying that row's order code.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent order = nextStarted(account);
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("EC202611201000", order.getStringExtra("orderCode"));
        click(account, R.id.login_btn);
        assertEquals(BuyCardActivity.class.getName(), nextStarted(account).getComponent().getClassName());
    }

    @Test
    public void myAccountWithoutRecordsShowsEmptyText() {
        signIn("13900000002");
        MyAccountActivity account = openAccount();
        // This account has a balance of 10 and no records, so the empty view shows instead of
        // rows.
        waitFor(() -> "10".equals(text(account, R.id.nc_time)));
        assertEquals(View.VISIBLE, account.findViewById(R.id.empty_view).getVisibility());
        assertEquals("暂无购买记录", text(account, R.id.empty_txt));
    }

    @Test
    public void buyCardShowsTypesAndPaysOnlyThroughTheUnpaidSdks() {
        signIn(VERIFIED_MOBILE);
        BuyCardActivity buy = start(BuyCardActivity.class);
        ViewPager pager = buy.findViewById(R.id.view_pager);
        // Three card types are loaded, and the amount text follows the pager's current page.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("¥100", text(buy, R.id.amount_txt));
        pager.setCurrentItem(1);
        assertEquals("¥200", text(buy, R.id.amount_txt));

        click(buy, R.id.login_btn);
        // The sheet of payment choices; checking a box starts that payment at once.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.wx_check)).setChecked(true);
        waitFor(() -> logged("wechat pay request not sent"));
        ((CheckBox) sheet.findViewById(R.id.zfb_check)).setChecked(true);
        waitFor(() -> logged("alipay resultStatus 6001"));
        // Neither payment completes, so the screen stays open and the balance is unchanged at
        // 555.6.
        assertFalse(buy.isFinishing());
        assertEquals(555.6, user(VERIFIED_MOBILE).balance, 0);

        // Sharing fails with a toast.
        click(buy, R.id.right1_text);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardActivateActivatesTheBoughtCardOnceThenFails() {
        signIn(VERIFIED_MOBILE);
        CardActivateActivity activate = start(CardActivateActivity.class);
        click(activate, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("激活成功");
        assertTrue(activate.isFinishing());
        // Activation adds 220 to the balance: 555.6 + 220 = 775.6, compared with a tolerance of
        // 0.001.
        assertEquals(775.6, user(VERIFIED_MOBILE).balance, 0.001);

        // The same card cannot be activated twice, and the second screen stays open.
        CardActivateActivity again = start(CardActivateActivity.class);
        click(again, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("激活失败");
        assertFalse(again.isFinishing());
    }

    @Test
    public void scanRoutesByCardState() {
        signIn(VERIFIED_MOBILE);
        ScanActivity scan = start(ScanActivity.class);
        // Results are fed straight to the scanner callback. The card lookup is asynchronous, hence
        // the wait for a started activity.
        scan.onScannerCompletion(new Result("EC100001", null, null, BarcodeFormat.QR_CODE), null, null);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent pay = nextStarted(scan);
        assertEquals(ScanCardPayActivity.class.getName(), pay.getComponent().getClassName());
        // EC100001 routes to payment with its code and picture URL, EC200002 to activation, and an
        // unknown code to a toast that closes the scanner.
        assertEquals("EC100001", pay.getStringExtra("cardCode"));
        assertEquals("http://203.0.113.10:20007/files/card.png", pay.getStringExtra("imgUrl"));

        scan.onScannerCompletion(new Result("EC200002", null, null, BarcodeFormat.QR_CODE), null, null);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent activate = nextStarted(scan);
        assertEquals(ScanCardActivateActivity.class.getName(), activate.getComponent().getClassName());
        assertEquals("EC200002", activate.getStringExtra("cardCode"));

        scan.onScannerCompletion(new Result("NOSUCHCARD", null, null, BarcodeFormat.QR_CODE), null, null);
        waitForToast("此卡不存在");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scannedCardPaysOnlyThroughTheUnpaidSdks() {
        signIn(VERIFIED_MOBILE);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanCardPayActivity.class);
        intent.putExtra("cardCode", "EC100001");
        ScanCardPayActivity pay = start(intent, ScanCardPayActivity.class);
        ((CheckBox) pay.findViewById(R.id.wx_check)).setChecked(true);
        waitFor(() -> logged("wechat pay request not sent"));
        ((CheckBox) pay.findViewById(R.id.zfb_check)).setChecked(true);
        waitFor(() -> logged("alipay resultStatus 6001"));
        assertFalse(pay.isFinishing());
        // No screen is started and card 0 gets no user, so nothing was bought.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertNull(backend.cards.get(0).userId);
    }

    @Test
    public void scannedCardUncheckStartsNoPayment() {
        signIn(VERIFIED_MOBILE);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanCardPayActivity.class);
        ScanCardPayActivity pay = start(intent.putExtra("cardCode", "EC100001"), ScanCardPayActivity.class);
        CheckBox wx = pay.findViewById(R.id.wx_check);
        wx.setChecked(true);
        // Waits until the loading dialog of the WeChat attempt has closed; unchecking must not
        // bring a dialog back.
        waitFor(() -> logged("wechat pay request not sent") && !ShadowDialog.getLatestDialog().isShowing());
        wx.setChecked(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannedCardActivatesThenShowsAccountOrFails() {
        signIn(VERIFIED_MOBILE);
        ScanCardActivateActivity activate = scanned("EC200002");
        click(activate, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        // Success is shown in a dialog whose OK button opens the account screen, after which card
        // 2 is active.
        waitFor(() -> "激活成功".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content_txt)));
        clickInDialog(R.id.dialog_ok_txt);
        assertEquals(MyAccountActivity.class.getName(), nextStarted(activate).getComponent().getClassName());
        assertTrue(backend.cards.get(2).active);

        // EC500001 and an unknown code both fail with the same toast. The reset between rounds
        // makes the second wait need a fresh toast.
        for (String code : new String[]{"EC500001", "NOSUCHCARD"}) {
            ScanCardActivateActivity other = scanned(code);
            click(other, R.id.login_btn);
            clickInDialog(R.id.dialog_ok_txt);
            waitForToast("激活失败");
            ShadowToast.reset();
        }
    }

    private ScanCardActivateActivity scanned(String code) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanCardActivateActivity.class);
        intent.putExtra("cardCode", code);
        return start(intent, ScanCardActivateActivity.class);
    }

    /**
     * Builds a record row in the backend's JSON shape for user "1"; only the type, code and money
     * vary.
     */
    private JsonObject record(String type, String code, String money) {
        JsonObject j = new JsonObject();
        j.addProperty("userId", "1");
        j.addProperty("detail_type", type);
        j.addProperty("code", code);
        j.addProperty("pay_type", "2");
        j.addProperty("pay_mode", "0");
        j.addProperty("money", money);
        j.addProperty("show_time", "2026-12-01 10:00:00");
        return j;
    }
}
