/*
 * Supplies a static page for one tab: it only inflates fragment_assist_auth, passing false so the
 * fragment manager, not the inflater, attaches the view to the container.
 */
package com.lorsalin.exercisecar.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsalin.exercisecar.R;

/**
 * The assist tab of AuthActivity: explains assisted verification.
 */
public class AssistAuthFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assist_auth, container, false);
    }
}
