/*
 * Serializable user profile of three strings with plain accessors and no validation; each reads
 * null until set, so views that show them must allow for a missing value.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoBean implements Serializable {
    private String avatar;
    private String nickname;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
