/*
 * Serializable record of one balance entry: amount, time, label text and a numeric kind code. All
 * values are stored as given, with no validation.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 余额记录
 */
public class ConsumeBean implements Serializable {
    /**
     * Kept as a String, so sums or comparisons need parsing first; for example,
     * Double.parseDouble("12.50") gives 12.5.
     */
    private String total;
    private String createTime;
    private String dictLabel;
    /**
     * An unset value reads 0, which matches none of the listed codes.
     */
    private int consumeType; // 1 购买商品 2 商品退货 3 账户充值 4 主动还款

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

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }
}
