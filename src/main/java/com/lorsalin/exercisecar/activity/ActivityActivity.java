/*
 * Shows a list of event titles. It reads a list of ActivityVO from the launching intent, maps each
 * one to its title and hands the titles to a one-line ArrayAdapter; the back button only finishes
 * the screen.
 */
package com.lorsalin.exercisecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ActivityVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the events passed in the extra "data".
 */
public class ActivityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        ((TextView) findViewById(R.id.title)).setText("活动");
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cast is unchecked, so the sender must put a serializable List of ActivityVO under
        // "data"; a missing extra gives an empty list instead of a crash.
        List<ActivityVO> datas = (List<ActivityVO>) getIntent().getSerializableExtra("data");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        List<String> titles = new ArrayList<>();
        for (ActivityVO mActivityVO : datas) {
            titles.add(mActivityVO.getTitle());
        }
        ((ListView) findViewById(R.id.activity_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
