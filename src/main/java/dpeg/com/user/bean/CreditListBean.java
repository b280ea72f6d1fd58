/*
 * Serializable record of one credit entry: an amount string, a time string and an int kind code.
 * It has the shape of ConsumeBean without the label field.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 额度记录
 */
public class CreditListBean implements Serializable {
    private String total;
    private String createTime;
    /**
     * Defaults to 0 when never set; the meaning of the codes is not listed in this class.
     */
    private int consumeType;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }
}
