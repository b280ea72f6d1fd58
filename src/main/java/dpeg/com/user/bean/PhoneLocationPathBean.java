package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 手机号所属地区
 */
public class PhoneLocationPathBean implements Serializable {
}
