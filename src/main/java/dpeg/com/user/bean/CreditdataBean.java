/*
 * Serializable snapshot of a credit line: total, used and remaining amounts plus a repayment time
 * string. Each value is set on its own.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 额度信息
 */
public class CreditdataBean implements Serializable {
    /**
     * Boxed Double fields stay null until set, so unboxing one into a double throws
     * NullPointerException. No method checks that amount equals usedAmount plus surplusAmount, so
     * values such as 1000, 300 and 600 can coexist.
     */
    private Double amount;
    private Double usedAmount;
    private Double surplusAmount;
    private String repaymentTime;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(Double usedAmount) {
        this.usedAmount = usedAmount;
    }

    public Double getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(Double surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }
}
