/*
 * Resolves the app's launcher activity through the package manager, starts it and makes it
 * visible, checks that the login controls exist with the expected view types, and writes a PNG of
 * the drawn window. The backend server and the proxy settings come from AppTest.
 */
package com.lorsalin.exercisecar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher activity that the manifest declares, run with the backend stand-in; what the screen shows
 * is saved to the PNG named by -Dscreenshot (target/screen.png when none is named).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void startShowsLoginScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Exactly one activity must answer the launcher intent; with none or several the test
        // fails here rather than picking one.
        assertEquals(1, found.size());
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // visible() shows the window, which the drawing below needs so that the decor view has a
        // size.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().visible().get();

        assertTrue(activity.findViewById(R.id.login_phone_edt) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login_password_edt) instanceof EditText);
        // The code control only has to be a TextView, so a Button, which extends TextView, also
        // passes.
        assertTrue(activity.findViewById(R.id.login_yzm_edt) instanceof TextView);
        assertTrue(activity.findViewById(R.id.login_checkbox) instanceof CheckBox);
        assertTrue(activity.findViewById(R.id.login_btn) instanceof Button);

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so the test also fails when the
        // window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file.getAbsolutePath());
    }
}
