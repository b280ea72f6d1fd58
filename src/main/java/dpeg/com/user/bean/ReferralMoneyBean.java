/*
 * Serializable pair of strings, a referral code and a royalty; the royalty is kept as text, so any
 * numeric use must parse it first.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

public class ReferralMoneyBean implements Serializable {

    /**
     * referralCode : QP741
     * royalty : 300.0
     */

    private String referralCode;
    private String royalty;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getRoyalty() {
        return royalty;
    }

    public void setRoyalty(String royalty) {
        this.royalty = royalty;
    }
}
