/*
 * Robolectric tests for the login screen. They cover the phone check and countdown on the code
 * button, where a successful login leads for a new and a verified number, the agreement tick that
 * gates login, and opening the agreement page. Each test drives views through AppTest helpers
 * (start, type, click, waitFor, logIn). Each then checks the latest toast, the locally saved user,
 * the codes the backend recorded or the next intent the activity started.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /**
     * An 11-digit number treated as an unverified account: logging in with it leads to
     * AuthActivity, not HomeActivity.
     */
    private static final String NEW_MOBILE = "13800000009";

    @Test
    public void getCodeChecksThePhoneThenCountsDown() {
        LoginActivity login = start(LoginActivity.class);
        // With the phone field still empty, the code button must refuse before any request is
        // sent.
        click(login, R.id.login_yzm_edt);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the eleven in NEW_MOBILE, so the format check rejects it.
        type(login, R.id.login_phone_edt, "1380000000");
        click(login, R.id.login_yzm_edt);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        TextView getCode = login.findViewById(R.id.login_yzm_edt);
        // The button's label is kept so that the countdown can be detected later as a change of
        // text.
        String before = getCode.getText().toString();
        type(login, R.id.login_phone_edt, NEW_MOBILE);
        click(login, R.id.login_yzm_edt);
        // All three must hold: the backend recorded a code for this number, a toast appeared, and
        // the button left its starting label.
        waitFor(() -> backend.lastCode(NEW_MOBILE) != null && ShadowToast.getTextOfLatestToast() != null
                && !getCode.getText().toString().equals(before));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, getCode.getText().toString());
    }

    @Test
    public void newUserLogsInAndGoesToVerification() {
        LoginActivity login = logIn(NEW_MOBILE);
        // The locally saved user must carry the same token the backend issued for this mobile.
        assertEquals(NEW_MOBILE, savedUser().getMobile());
        assertEquals(user(NEW_MOBILE).token, savedUser().getToken());
        assertEquals(AuthActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void verifiedUserGoesHome() {
        LoginActivity login = logIn(VERIFIED_MOBILE);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongCodeOrUntickedAgreementSavesNobody() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edt, NEW_MOBILE);
        type(login, R.id.login_password_edt, "000000");
        // The agreement box is still unticked, so the login is refused with the agreement toast
        // before any request.
        click(login, R.id.login_btn);
        assertEquals("请阅读享练车注册使用协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        click(login, R.id.login_btn);
        // Any other toast means the login request has come back; it must have failed, because
        // nobody is saved and the screen stays open.
        waitFor(() -> !"请阅读享练车注册使用协议".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(savedUser());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void agreementOpensInWebView() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.xieyi_txt);
        Intent intent = nextStarted(login);
        // The web page is built from the exact intent the link started, so its extras reach it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("注册协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The WebView must have loaded the url extra the page was given.
        assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) findWebView(page)).getLastLoadedUrl());
    }

    /**
     * Breadth-first search from the window's decor view. It returns the first WebView met and
     * fails the test if the tree holds none.
     */
    private static android.view.View findWebView(android.app.Activity activity) {
        java.util.ArrayDeque<android.view.View> queue = new java.util.ArrayDeque<>();
        queue.add(activity.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            android.view.View view = queue.poll();
            if (view instanceof android.webkit.WebView) {
                return view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no WebView");
    }
}
