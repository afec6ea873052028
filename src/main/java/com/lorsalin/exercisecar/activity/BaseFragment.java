package com.lorsalin.exercisecar.activity;

import android.support.v4.app.Fragment;

/**
 * Base of the auth fragments: shows the host screen's loading dialog while a request runs.
 */
public class BaseFragment extends Fragment {

    public void showLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
