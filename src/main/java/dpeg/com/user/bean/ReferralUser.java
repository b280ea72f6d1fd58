/*
 * Serializable record of one referred user: phone, nickname and creation time. All three are
 * Strings with plain getters and setters, and no formatting or masking is applied.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 推荐的用户
 */
public class ReferralUser implements Serializable {
    private String phone;
    private String nickname;
    private String createTime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
