/*
 * Serializable member level row: a name, an int exp value and a boxed discount, all with plain
 * accessors.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 会员等级
 */
public class MemberListBean implements Serializable {
    private String memberName;
    /**
     * Primitive, so it reads 0 when unset.
     */
    private int exp;
    /**
     * Boxed, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Double discount;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
