/*
 * Drives the deposit, reward-withdrawal, help and deposit-query screens under Robolectric against
 * the test backend, checking both what each screen shows and what it changes. Most tests log in
 * first and take the screen the login opens off the started queue, so later checks for started
 * screens see only new ones. Deposit state is checked on both sides: after each step the saved
 * user and the backend's user record must agree. Screen updates arrive asynchronously, so each
 * assertion follows a waitFor on the visible result rather than a fixed delay.
 */
package com.lorsalin.exercisecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.lorsalin.exercisecar.activity.CardsTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DepositTest extends AppTest {

    @Test
    public void payDepositShowsAmountAndTermsAndStaysUnpaid() {
        // Consumes the screen the login opens, so it is not mistaken for one this test starts.
        nextStarted(logIn("13900000003"));
        PayDepositActivity pay = start(PayDepositActivity.class);
        // The amount is filled in after a backend reply, so the test waits for it before checking
        // anything else.
        waitFor(() -> "199元".equals(text(pay, R.id.nc_time)));
        // The embedded terms page is matched only by its file name, so the host part of the
        // address may vary.
        assertTrue(shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/deposit.html"));

        ((CheckBox) pay.findViewById(R.id.wx_check)).setChecked(true);
        // Checking the wx_check box starts the first payment path; here it stops before sending
        // and only logs that, which is what the wait detects.
        waitFor(() -> logged("wechat pay request not sent"));
        ((CheckBox) pay.findViewById(R.id.zfb_check)).setChecked(true);
        // The zfb_check path is also driven until it logs its result code, leaving the deposit
        // unpaid.
        waitFor(() -> logged("alipay resultStatus 6001"));
        // A dialog holding dialog_content_txt is a message dialog, and neither failed payment may
        // have shown one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.dialog_content_txt));
        }
        // Neither path may mark the deposit paid, so the flag stays "0" in the saved user and in
        // the backend.
        assertEquals("0", savedUser().getDepositFlag());
        assertEquals("0", user("13900000003").depositFlag);
    }

    @Test
    public void payDepositUncheckStartsNoPayment() {
        nextStarted(logIn("13900000003"));
        PayDepositActivity pay = start(PayDepositActivity.class);
        waitFor(() -> "199元".equals(text(pay, R.id.nc_time)));
        CheckBox wx = pay.findViewById(R.id.wx_check);
        wx.setChecked(true);
        // Waits for the log line and for the latest dialog to close, so the next assertion is not
        // fooled by a dialog left over from checking.
        waitFor(() -> logged("wechat pay request not sent") && !ShadowDialog.getLatestDialog().isShowing());
        wx.setChecked(false);
        // Unchecking must not start a payment, so no dialog may be showing afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void returnDepositThenCancelSwapsButtonsAndFlag() {
        nextStarted(logIn(VERIFIED_MOBILE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDepositActivity.class);
        // The screen takes the amount and the current flag from its extras; flag "1" is the paid
        // state that a refund request starts from.
        intent.putExtra("deposit", "199");
        intent.putExtra("DepositFlag", "1");
        ReturnDepositActivity screen = start(intent, ReturnDepositActivity.class);
        // Both buttons are captured once, so the test checks that the screen swaps their
        // visibility rather than replacing them.
        View returnBtn = screen.findViewById(R.id.login_btn), cancelBtn = screen.findViewById(R.id.login_btn1);
        assertEquals("199元", text(screen, R.id.nc_time));

        // Requesting the refund goes through a confirmation dialog; then the flag becomes "2" on
        // both sides and the cancel button takes the place of the return button.
        click(screen, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("申请退押金成功");
        assertEquals("2", savedUser().getDepositFlag());
        assertEquals("2", user(VERIFIED_MOBILE).depositFlag);
        assertEquals(View.GONE, returnBtn.getVisibility());
        assertEquals(View.VISIBLE, cancelBtn.getVisibility());

        // Cancelling reverses it: the flag goes back to "1" on both sides and the buttons swap
        // back.
        click(screen, R.id.login_btn1);
        clickInDialog(R.id.dialog_ok_txt);
        waitFor(() -> returnBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cancelBtn.getVisibility());
        assertEquals("1", savedUser().getDepositFlag());
        assertEquals("1", user(VERIFIED_MOBILE).depositFlag);
    }

    /**
     * Opens the withdraw screen and advances the paused main looper by 300 ms, so work it posts
     * with a short delay has run before callers start waiting.
     */
    private static WithdrawDepositActivity openWithdraw() {
        WithdrawDepositActivity screen = start(WithdrawDepositActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return screen;
    }

    @Test
    public void withdrawPaysRewardToBoundAlipayAndAsksAgain() {
        nextStarted(logIn(VERIFIED_MOBILE));
        WithdrawDepositActivity screen = openWithdraw();
        ListView list = screen.findViewById(R.id.list);
        // The balance and the reward list fill in separately, so both conditions are waited for
        // together.
        waitFor(() -> "¥25".equals(text(screen, R.id.nc_time)) && list.getAdapter().getCount() == 2);
        // Row 0 shows its amount with a plus sign, here 10.
        assertEquals("+10", text(list.getAdapter().getView(0, null, list), R.id.amount_txt));

        // Withdrawing the whole balance of 25 drops it to ¥0 and disables the button, so a second
        // withdrawal cannot be started.
        click(screen, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitFor(() -> "¥0".equals(text(screen, R.id.nc_time)));
        assertFalse(screen.findViewById(R.id.login_btn).isEnabled());
        // The newest backend reward record is the payout just made: it goes to the account bound
        // to this user for the full 25, and the backend balance falls to zero.
        JsonObject paid = backend.rewards.get(backend.rewards.size() - 1);
        assertEquals("zhangwei@example.com", paid.get("payeeAccount").getAsString());
        assertEquals("25", paid.get("amount").getAsString());
        assertEquals(0, user(VERIFIED_MOBILE).rewardgold, 0);
    }

    @Test
    public void withdrawWithoutAlipayShowsEmptyListRefreshesAndOffersBinding() {
        // Sets this user's backend balance before login, so the screen shows 8 although the user
        // has no rewards listed and no bound payout account.
        user("13900000002").rewardgold = 8;
        nextStarted(logIn("13900000002"));
        WithdrawDepositActivity screen = openWithdraw();
        ListView list = screen.findViewById(R.id.list);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> "¥8".equals(text(screen, R.id.nc_time)) && !refresh.isRefreshing());
        // With no rewards, the empty view and its message are shown in place of the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals("您还未获得奖学金\n请继续加油", text(screen, R.id.empty_txt));

        // Adds a reward for user "2" to the backend while the screen is open, so only a refresh
        // can show it.
        JsonObject reward = new JsonObject();
        reward.addProperty("userId", "2");
        reward.addProperty("type", "0");
        reward.addProperty("amount", "8");
        backend.rewards.add(reward);
        // Calls the listener kept in the layout's private mListener field, as a pull gesture
        // would, because the swipe itself is not simulated.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> list.getAdapter().getCount() == 1);

        // Without a bound account the button shows a binding prompt instead of paying, and
        // confirming it opens the account-edit screen.
        click(screen, R.id.login_btn);
        assertEquals("您还没有绑定支付宝！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content_txt));
        clickInDialog(R.id.dialog_ok_txt);
        assertEquals(UserEditAliActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void helpListsEntriesAndOpensThemInWebView() {
        nextStarted(logIn(VERIFIED_MOBILE));
        HelpActivity help = start(HelpActivity.class);
        ListView list = help.findViewById(R.id.listview);
        // The adapter is set only after the list arrives, so both a null adapter and a count below
        // four keep the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("押金与退押金说明", text(list.getAdapter().getView(2, null, list), R.id.help_title_txt));

        // Clicking entry 2, with position and id 2, passes its page address to the next screen,
        // and the web screen opened with that intent takes the entry's title as its own.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent intent = nextStarted(help);
        assertEquals("http://203.0.113.10:8880/protocalPage/pages/deposit.html", intent.getStringExtra("url"));
        WebViewActivity page = start(intent, WebViewActivity.class);
        assertEquals("押金与退押金说明", text(page, R.id.title));
    }

    @Test
    public void checkDepositShowsItsLayout() {
        // Opened without logging in; the first child of the content view is the title text.
        CheckDepositActivity screen = start(CheckDepositActivity.class);
        ViewGroup content = (ViewGroup) shadowOf(screen).getContentView();
        assertEquals("押金查询", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
