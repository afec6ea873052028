package com.lorsalin.exercisecar.activity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * Base of the auth fragments: a plain loading dialog shown while a request runs.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
