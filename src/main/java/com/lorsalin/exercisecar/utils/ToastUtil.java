/*
 * Wraps Toast.makeText; call it on a looper thread, such as the main thread.
 */
package com.lorsalin.exercisecar.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
