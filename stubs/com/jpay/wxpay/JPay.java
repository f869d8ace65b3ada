// Plain stand-in for JPay's WeChat Pay entry (com.jpay.wxpay): billing is not rebuilt. It answers
// unpaid: toWxPay never reports success and always reports the payment as cancelled by the user.
package com.jpay.wxpay;

import android.app.Activity;

public class JPay {
    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, WxPayListener listener) {
        listener.onPayCancel();
    }

    public interface WxPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
