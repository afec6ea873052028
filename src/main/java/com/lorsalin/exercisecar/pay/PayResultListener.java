package com.lorsalin.exercisecar.pay;

/**
 * Answer of a payment started through ExerciseCarPay: paid, cancelled by the user, or failed.
 */
public interface PayResultListener {
    void onSuccess();

    void onCancel();

    void onError();
}
