/*
 * Shows the about screen: a back button that finishes the activity and one line with the app name
 * followed by the installed version name, which it reads from the package manager.
 */
package com.lorsalin.exercisecar.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;

/**
 * 关于我们: the app name and its version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Stays null when the package lookup fails, so the text below falls back to the bare app
        // name; with a versionName of 1.2 the line reads the app name plus " V1.2".
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("devlog", "about: " + e);
        }
        ((TextView) findViewById(R.id.about_version_txt)).setText(
                getString(R.string.app_name) + (version == null ? "" : " V" + version));
    }
}
