/*
 * Serializable recharge option holding three Double amounts, read and written through plain
 * accessors; nothing here links or computes them.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 充值列表
 */

public class RechargeBean implements Serializable {

    /**
     * amount : 300
     * amountGive : 30.0
     * exp : 330.0
     */

    private Double amount;
    private Double amountGive;
    /**
     * A nullable wrapper type, so a value that was never set reads back as null.
     */
    private Double exp;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmountGive() {
        return amountGive;
    }

    public void setAmountGive(Double amountGive) {
        this.amountGive = amountGive;
    }

    public Double getExp() {
        return exp;
    }

    public void setExp(Double exp) {
        this.exp = exp;
    }
}
