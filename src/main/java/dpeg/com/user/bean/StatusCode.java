/*
 * Read-only response envelope with getters only, so its fields are filled reflectively by a JSON
 * converter such as the Gson one ApiUtils installs.
 */
package dpeg.com.user.bean;

/**
 * 接口统一返回：code 为 200 时成功，data 为数据；分页接口带 pageInfo。
 */
public class StatusCode<T> {
    private int code;
    private String message;
    private T data;
    private PageInfo pageInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Holds only total, a long that stays 0 when the response leaves it out.
     */
    public static class PageInfo {
        private long total;

        public long getTotal() {
            return total;
        }
    }
}
