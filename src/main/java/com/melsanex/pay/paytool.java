package com.melsanex.pay;

/**
 * 支付结果回调: "1" 成功, 其他失败
 */
public interface paytool {
    void onpay(String result);
}
