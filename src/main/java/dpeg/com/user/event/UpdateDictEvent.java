/*
 * Serializable wrapper for a List of DictBean, which is stored by reference exactly as given.
 */
package dpeg.com.user.event;

import dpeg.com.user.bean.DictBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describle：更新消息
 */

public class UpdateDictEvent implements Serializable {
    /**
     * Package-private, so code in the same package can read or replace the list directly.
     */
    List<DictBean> data;

    public UpdateDictEvent(List<DictBean> data) {
        this.data = data;
    }

    public List<DictBean> getData() {
        return data;
    }

    public void setData(List<DictBean> data) {
        this.data = data;
    }
}
