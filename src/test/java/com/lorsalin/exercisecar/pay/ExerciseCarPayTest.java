package com.lorsalin.exercisecar.pay;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The real WeChat open SDK, on a device with no WeChat client: the payment answers unpaid, at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCarPayTest {

    @Test
    public void weChatPayWithoutClientAnswersError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder answers = new StringBuilder();
        long start = System.currentTimeMillis();
        ExerciseCarPay.doWXPay(activity, "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx201412101630480281750c890475924233\",\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\","
                + "\"timestamp\":\"1412000000\",\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}",
                new PayResultListener() {
                    @Override
                    public void onSuccess() {
                        answers.append("success ");
                    }

                    @Override
                    public void onCancel() {
                        answers.append("cancel ");
                    }

                    @Override
                    public void onError() {
                        answers.append("error ");
                    }
                });
        assertEquals("error ", answers.toString());
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
