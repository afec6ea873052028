package com.lorsalin.exercisecar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsalin.exercisecar.activity.LoginActivity;
import com.lorsalin.exercisecar.model.LoginVO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;

/**
 * Runs the app in Robolectric against the backend stand-in, reached through the HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A user of the stand-in's data file who is verified and has paid the deposit. */
    protected static final String VERIFIED_MOBILE = "13900000001";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on background threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                // the screen may not be there yet (a loading dialog in front, a view not bound)
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time", last);
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type), type);
    }

    protected static <T extends Activity> T start(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks a view of the latest dialog. */
    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        // ButterKnife ignores further clicks until the main looper has run once
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the login screen with the code the stand-in sent, as a user would. */
    protected LoginActivity logIn(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phone_edt, mobile);
        click(login, R.id.login_yzm_edt);
        waitFor(() -> backend.lastCode(mobile) != null);
        type(login, R.id.login_password_edt, backend.lastCode(mobile));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        click(login, R.id.login_btn);
        waitFor(() -> login.isFinishing());
        return login;
    }

    protected BackendServer.User user(String mobile) {
        for (BackendServer.User user : backend.users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    protected static LoginVO savedUser() {
        return MyApplication.getLoginVO(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
