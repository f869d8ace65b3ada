// Plain stand-in for JPay's Alipay entry (com.jpay.alipay): billing is not rebuilt. It answers
// unpaid: toAliPay never reports success and always reports the payment as cancelled by the user.
package com.jpay.alipay;

import android.app.Activity;

public class JPay {
    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toAliPay(String orderInfo, AliPayListener listener) {
        listener.onPayCancel();
    }

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
