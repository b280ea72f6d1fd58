/*
 * Wraps one RegisterStoreBean, given to the constructor and replaceable through setData; a null
 * value is stored as given.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.RegisterStoreBean;

/**
 * 选择区域代理
 */

public class ChoiceAgrentEventBean {
    private RegisterStoreBean data;

    public ChoiceAgrentEventBean(RegisterStoreBean data) {
        this.data = data;
    }

    public RegisterStoreBean getData() {
        return data;
    }

    public void setData(RegisterStoreBean data) {
        this.data = data;
    }
}
