/*
 * Serializable dictionary: a name plus a list of nested label/value pairs. To look up an entry by
 * value, scan dictDatas and match dictValue; the class offers no map or search of its own.
 */
package dpeg.com.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 字典
 */
public class DictBean implements Serializable {
    private String dictName;
    /**
     * Null until set, so check for null before iterating.
     */
    private List<DictDatasBean> dictDatas;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public List<DictDatasBean> getDictDatas() {
        return dictDatas;
    }

    public void setDictDatas(List<DictDatasBean> dictDatas) {
        this.dictDatas = dictDatas;
    }

    /**
     * Static nested class, so it can be created without an outer DictBean. Both fields are
     * Strings, so an int code must become text before comparing; for example, String.valueOf(2)
     * equals "2".
     */
    public static class DictDatasBean implements Serializable {
        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
