/*
 * Carries the single int result code of a WeChat pay attempt, set at construction and replaceable
 * through setErrCode.
 */
package dpeg.com.user.event;

import java.io.Serializable;

/**
 * 微信支付结果：0 成功，-1 失败，-2 取消
 */
public class WeChartPayEvent implements Serializable {
    private int errCode;

    public WeChartPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
