/*
 * Shows the deposit check layout and nothing more; unlike the other screens here it extends
 * AppCompatActivity directly and binds no views.
 */
package com.lorsalin.exercisecar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorsalin.exercisecar.R;

public class CheckDepositActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_deposit);
    }
}
