/*
 * Holds one token string, with a getter but no setter or constructor.
 */
package dpeg.com.user.bean;

public class LoginDataBean {
    private String token;

    public String getToken() {
        return token;
    }
}
