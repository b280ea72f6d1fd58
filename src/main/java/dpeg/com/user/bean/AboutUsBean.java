/*
 * Serializable holder for the about-us data; its only value is a cooperation phone number.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 关于我们
 */
public class AboutUsBean implements Serializable {
    private String cooperate; // 合作电话

    public String getCooperate() {
        return cooperate;
    }

    public void setCooperate(String cooperate) {
        this.cooperate = cooperate;
    }
}
