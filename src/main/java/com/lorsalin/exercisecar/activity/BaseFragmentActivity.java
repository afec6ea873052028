package com.lorsalin.exercisecar.activity;

/**
 * Base of the screens that host support fragments (AuthActivity, ScanActivity); AppCompatActivity
 * is already a FragmentActivity, so it only adds BaseActivity's loading dialog.
 */
public class BaseFragmentActivity extends BaseActivity {
}
