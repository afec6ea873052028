/*
 * Robolectric tests for the user centre and the profile screens reached from it. Centre tests
 * check the profile values and where each row leads, for a verified user, a new user, nobody
 * logged in and a failed profile request. Profile tests change the avatar, nickname, payment
 * account, city and phone. Each of these tests checks that the change reached both the backend's
 * user and the locally saved user. open, opened and collect are shared helpers that route through
 * rows and find picker columns.
 */
package com.lorsalin.exercisecar.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterActivityTest extends AppTest {

    /**
     * A new-user number, distinct from the one LoginActivityTest uses. The phone-change test moves
     * the verified account onto this number.
     */
    private static final String NEW_MOBILE = "13800000010";

    @Test
    public void centreShowsTheProfileAndOpensItsRows() {
        // Clears the intents the login started, so opened() below sees only what the centre
        // starts.
        shadowOf(logIn(VERIFIED_MOBILE)).clearNextStartedActivities();
        UserCenterActivity centre = start(UserCenterActivity.class);
        waitFor(() -> "张伟".equals(text(centre, R.id.nc_txt)));
        // 66 minutes in total, the seeded order's 08:52 to 09:58, shown as 1小时6分钟.
        assertEquals("1小时6分钟", text(centre, R.id.nc_time));
        assertEquals("已认证", text(centre, R.id.wx_txt));
        assertEquals("199元", text(centre, R.id.wb_txt));

        assertEquals(MyAccountActivity.class.getName(), opened(centre, R.id.myaccount_lyout).getComponent().getClassName());
        Intent deposit = opened(centre, R.id.yajin_lyout);
        assertEquals(ReturnDepositActivity.class.getName(), deposit.getComponent().getClassName());
        // The deposit screen receives the amount and the deposit flag as strings.
        assertEquals("199", deposit.getStringExtra("deposit"));
        assertEquals("1", deposit.getStringExtra("DepositFlag"));
        assertEquals(UserInfoActivity.class.getName(), opened(centre, R.id.account_lyout).getComponent().getClassName());
        assertEquals(MyDataActivity.class.getName(), opened(centre, R.id.history_time_lyout).getComponent().getClassName());
        // For a verified user the verification row starts nothing.
        click(centre, R.id.auth_lyout);
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void newUserIsSentToVerificationAndDeposit() {
        logIn(NEW_MOBILE);
        UserCenterActivity centre = start(UserCenterActivity.class);
        // The unverified label appearing marks the profile as loaded.
        waitFor(() -> "未认证".equals(text(centre, R.id.wx_txt)));
        assertEquals("0分钟", text(centre, R.id.nc_time));
        assertEquals("未缴纳", text(centre, R.id.wb_txt));
        assertEquals(AuthActivity.class.getName(), opened(centre, R.id.auth_lyout).getComponent().getClassName());
        assertEquals(PayDepositActivity.class.getName(), opened(centre, R.id.yajin_lyout).getComponent().getClassName());
    }

    @Test
    public void centreWithNobodyLoggedInOpensLogin() {
        UserCenterActivity centre = start(UserCenterActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
    }

    @Test
    public void rowsOpenFromTheSavedUserWhenTheProfileRequestFails() {
        logIn(NEW_MOBILE);
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the request fails
        UserCenterActivity centre = start(UserCenterActivity.class);
        // The loading dialog closing marks the end of the failed request. The rows must still
        // route by the locally saved user, which is new and unverified.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AuthActivity.class.getName(), opened(centre, R.id.auth_lyout).getComponent().getClassName());
        assertEquals(PayDepositActivity.class.getName(), opened(centre, R.id.yajin_lyout).getComponent().getClassName());
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        logIn(VERIFIED_MOBILE);
        UserInfoActivity info = start(UserInfoActivity.class);
        assertEquals("张伟", text(info, R.id.nc_txt));
        assertEquals("大连市", text(info, R.id.city_txt));
        assertEquals(VERIFIED_MOBILE, text(info, R.id.phone_txt));
        assertEquals("zhangwei@example.com", text(info, R.id.wx_txt));
        assertEquals("未绑定", text(info, R.id.wb_txt));

        // The decoded bytes are written to the app's cache directory; this file is what the picker
        // result will point to.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        }
        click(info, R.id.head_img);
        // The avatar click must request content for a result; that result is then returned as OK
        // with the file's URI.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitForToast("上传成功");
        assertNotNull(user(VERIFIED_MOBILE).headPortraitLink);
        // The saved user must hold the same avatar link the backend stored.
        assertEquals(user(VERIFIED_MOBILE).headPortraitLink, savedUser().getHeadPortraitLink());
    }

    @Test
    public void nicknameIsCheckedAndSaved() {
        logIn(VERIFIED_MOBILE);
        UserEditNCActivity edit = open(UserEditNCActivity.class, R.id.nc_txt);
        assertEquals("张伟", text(edit, R.id.login_phone_edt));
        // An emptied nickname is rejected with a toast, and nothing is saved.
        type(edit, R.id.login_phone_edt, "");
        click(edit, R.id.right_text);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.login_phone_edt, "小张");
        click(edit, R.id.right_text);
        // The screen finishes only after a successful save, so the test waits for it before
        // checking.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小张", user(VERIFIED_MOBILE).userName);
        assertEquals("小张", savedUser().getUserName());
    }

    @Test
    public void alipayAccountIsCheckedAndBound() {
        logIn("13900000002");
        UserEditAliActivity edit = open(UserEditAliActivity.class, R.id.wx_txt);
        // Saving with no account typed is refused.
        click(edit, R.id.right_text);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.login_phone_edt, "lina@example.com");
        click(edit, R.id.right_text);
        waitFor(edit::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lina@example.com", user("13900000002").aliAccount);
        assertEquals("lina@example.com", savedUser().getAliAccount());
        // The saved flag becomes "1" once an account is bound.
        assertEquals("1", savedUser().getAliAccountFlag());
    }

    @Test
    public void cityIsPickedAndSaved() {
        logIn(VERIFIED_MOBILE);
        UserEditCityActivity edit = open(UserEditCityActivity.class, R.id.city_txt);
        click(edit, R.id.login_phone_edt);
        // Opening the city field shows an AlertDialog; the test waits until it is the latest
        // dialog and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), columns);
        // Two NumberPicker columns, province then city, starting at the profile's current city.
        assertEquals(2, columns.size());
        assertEquals("辽宁省", columns.get(0).getDisplayedValues()[columns.get(0).getValue()]);
        assertEquals("大连市", columns.get(1).getDisplayedValues()[columns.get(1).getValue()]);
        // Index 0 of the city column must be 沈阳市, the value checked after confirming.
        columns.get(1).setValue(0);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("沈阳市", text(edit, R.id.login_phone_edt));

        click(edit, R.id.right_text);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("沈阳市", user(VERIFIED_MOBILE).city);
        assertEquals("沈阳市", savedUser().getCity());
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToIt() {
        logIn(VERIFIED_MOBILE);
        BoundPhoneActivity bound = open(BoundPhoneActivity.class, R.id.phone_txt);
        click(bound, R.id.login_yzm_edt);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bound, R.id.login_phone_edt, NEW_MOBILE);
        click(bound, R.id.right_text);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(bound, R.id.login_yzm_edt);
        waitFor(() -> backend.lastCode(NEW_MOBILE) != null);
        String code = backend.lastCode(NEW_MOBILE);
        // Types a code sure to differ from the one sent: 000000, or 111111 when the sent code is
        // 000000.
        type(bound, R.id.login_password_edt, code.equals("000000") ? "111111" : "000000");
        click(bound, R.id.right_text);
        waitForToast("验证码错误");
        assertFalse(bound.isFinishing());

        type(bound, R.id.login_password_edt, code);
        click(bound, R.id.right_text);
        waitFor(bound::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The account is now found under the new number.
        assertEquals(NEW_MOBILE, user(NEW_MOBILE).mobile);
        assertEquals(NEW_MOBILE, savedUser().getMobile());
    }

    /** Opens the profile screen and, from its row, the screen of the given type. */
    private static <T extends Activity> T open(Class<T> type, int row) {
        UserInfoActivity info = start(UserInfoActivity.class);
        Intent intent = opened(info, row);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks the view and returns the next intent that the activity started.
     */
    private static Intent opened(Activity activity, int id) {
        click(activity, id);
        return nextStarted(activity);
    }

    /**
     * Depth-first search. A NumberPicker is added without searching inside it, so each picker is
     * counted once even though it is itself a ViewGroup.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
