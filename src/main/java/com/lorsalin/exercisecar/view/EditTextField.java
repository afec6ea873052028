package com.lorsalin.exercisecar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the login, phone and nickname screens (a plain EditText).
 */
public class EditTextField extends EditText {

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
