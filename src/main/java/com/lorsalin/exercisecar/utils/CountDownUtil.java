package com.lorsalin.exercisecar.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Counts the "get code" TextView down once a second ("59秒后重新获取"), then restores its text and
 * colour. While it counts, taps on the view go to the listener given here instead of the view's
 * own click listener.
 */
public class CountDownUtil {
    private TextView textView;
    private long countDownMillis = 60000;
    private int countDownColorRes;
    private int finishColorRes;
    private View.OnClickListener onClickListener;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.countDownMillis = millis;
        return this;
    }

    /**
     * Colour resources for the text while counting and after the count ends.
     */
    public CountDownUtil setCountDownColor(int countDownColorRes, int finishColorRes) {
        this.countDownColorRes = countDownColorRes;
        this.finishColorRes = finishColorRes;
        return this;
    }

    public CountDownUtil setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void start() {
        final CharSequence originalText = textView.getText();
        if (countDownColorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), countDownColorRes));
        }
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && onClickListener != null) {
                    onClickListener.onClick(v);
                }
                return true;
            }
        });
        new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setOnTouchListener(null);
                textView.setText(originalText);
                if (finishColorRes != 0) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), finishColorRes));
                }
            }
        }.start();
    }
}
