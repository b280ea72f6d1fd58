/*
 * Shared constants: storage keys, intent extra keys, request codes and limits, all implicitly
 * public static final because they are interface fields.
 */
package dpeg.com.user.contans;

public interface Contans {
     String UmingUsername="YOUR_UMENG_USERNAME";
    String WEIXIN_APP_ID="YOUR_WEIXIN_APP_ID";
    String MAINDICT = "maindict";
    String LOGINDATA="logindata";
    String PHONE="phone";
    int GETCODE_TIMEMAX = 60;  //获取验证码时间限制
    /**
     * BalanceFragmnet sends this value as the page size of each list request.
     */
    int pagesize = 20;  //商品展示数量
    int GALLERY_REQUEST_CODE = 500;  //图片

    int CODE_RESULT_REQUEST = 162;  //剪切成功
    int CAMERA_REQUEST_CODE = 600;
    int PERMISSION_REQUST_COND = 2001;  //权限设置
    String FRISSTOPENAPP="fristopenapp";  //存储第一次启动
    String PATH = "path";
    String INTENT_TYPE="intent_type";
    String INTENT_DATA="intent_data";
    String INPUT_FINDHISTORY="input_history";
}
