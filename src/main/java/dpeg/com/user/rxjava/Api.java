/*
 * Declares the Retrofit service for the app's backend: each method maps one HTTP endpoint to an
 * RxJava Observable of StatusCode wrapping that endpoint's typed payload. Retrofit builds an
 * implementation from these annotations, and with its RxJava adapter the request is made when the
 * returned Observable is subscribed, then the decoded body is emitted. Read calls mostly pass
 * values as query parameters, while most writes send a HashMap or list of HashMaps as the body, so
 * the map keys are the real contract with the server. The interface keeps no state apart from two
 * base-address constants and a flag, and nothing here chooses between them.
 */
package dpeg.com.user.rxjava;

import dpeg.com.user.bean.AboutUsBean;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.AgentBean;
import dpeg.com.user.bean.AreaBean;
import dpeg.com.user.bean.BrandBean;
import dpeg.com.user.bean.ClallLevelRightBean;
import dpeg.com.user.bean.ClassBrandBean;
import dpeg.com.user.bean.ClassLeftBean;
import dpeg.com.user.bean.ClassTopBannerBean;
import dpeg.com.user.bean.ConsumeBean;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.CreditListBean;
import dpeg.com.user.bean.CreditdataBean;
import dpeg.com.user.bean.DictBean;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.GoodsDetailBean;
import dpeg.com.user.bean.GoodsPriceBean;
import dpeg.com.user.bean.HomeBannerBean;
import dpeg.com.user.bean.HomeClassBean;
import dpeg.com.user.bean.LoginDataBean;
import dpeg.com.user.bean.LoginRegionBean;
import dpeg.com.user.bean.MemberListBean;
import dpeg.com.user.bean.MenberExpBean;
import dpeg.com.user.bean.MessageBean;
import dpeg.com.user.bean.OrderBean;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.PathZTBean;
import dpeg.com.user.bean.PeiceBean;
import dpeg.com.user.bean.PhoneLocationPathBean;
import dpeg.com.user.bean.ProvieBean;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.bean.RedPackerBean;
import dpeg.com.user.bean.ReferralMoneyBean;
import dpeg.com.user.bean.ReferralUser;
import dpeg.com.user.bean.RegisterCityBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.SaleUserBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.ShopingCarDetail;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserFragmnetPersonalBean;
import dpeg.com.user.bean.UserInfoBean;
import dpeg.com.user.bean.YFGoodsBean;
import dpeg.com.user.bean.YFGoodsPriceBean;
import dpeg.com.user.bean.YuShouOrderBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path below starts with a slash, so Retrofit resolves it from the root of the base URL's
 * host and drops any path segment the base URL has; both constants here end at the root, so
 * nothing is lost.
 */
public interface Api {
    /**
     * Fields in an interface are implicitly public static final, so these are compile-time
     * constants shared by every caller, and changing one needs a rebuild.
     */
    String   testBaseUrl="https://app.shop.example/";

    /**
     * Uses plain http, unlike testBaseUrl; both end with a slash, which Retrofit requires of a
     * base URL.
     */
    String baseUrl="http://192.168.51.243:9090/";


    //是否生产环境
    boolean isRelease=false;


    /**
     * Retrofit leaves a null query value out of the URL rather than sending it empty, so a null
     * phone reaches the server as a missing parameter.
     */
    @GET("/api/check/getCode") //短信验证码
    Observable<StatusCode<Object>>getCode(@Query("phone") String phone);


    /**
     * The map is written out by the converter registered on the Retrofit instance, key for key;
     * nothing here checks the keys, so a misspelled one reaches the server unchanged.
     */
    @POST("/api/user/register") //注册
    Observable<StatusCode<Object>>regiterUser(@Body HashMap<String,Object> map);

    @POST("/api/user/login") //登录
    Observable<StatusCode<LoginDataBean>>login(@Body HashMap<String,Object> map);

    @GET("/api/user/login/out") //退出登录
    Observable<StatusCode<Object>>loginOut();

    /**
     * Same path and phone parameter as getPhoneLocationPath below, but decoded into a different
     * bean type; if the server's response shape changes, both declarations must still fit it.
     */
    @GET("/api/user/region") //根据手机号号查询可用登录地区
    Observable<StatusCode<List<LoginRegionBean>>>getLoginregion(@Query("phone") String phone);

    @GET("/api/category/level_1")//一级分类
    Observable<StatusCode<List<ClassLeftBean>>> getleftcalss( );

    @GET("/api/category/level_2_3")//二级与三级分类
    Observable<StatusCode<List<ClallLevelRightBean>>>getclasslevel_2_3(@Query("categoryId") String categoryId);


    @GET("/api/text/help")//帮助中心
    Observable<StatusCode<String>>getHelpCenter( );

    @GET("/api/text/advert")//广告图
    Observable<StatusCode<String>>getHomeImage( );

    @GET("/api/text/join")//广告图
    Observable<StatusCode<String>>getHomeImagenew( );

    @GET("/api/text/privacy")//隐私协议
    Observable<StatusCode<String>>getprivacy( );

    @GET("/api/category/banner/list")//分类顶部轮播图
    Observable<StatusCode<List<ClassTopBannerBean>>> getclassbannerList(@Query("categoryId") String categoryId);

    /**
     * number is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("/api/category/index/level_1")//分类首页分类
    Observable<StatusCode<List<HomeClassBean>>>getclass1(@Query("number") int  number);

    @GET("/api/category/brand")//分类对应品牌
    Observable<StatusCode<List<ClassBrandBean>>>getclssbrandlist(@Query("categoryId") String categoryId,@Query("number") int number);

    @POST("/api/goods/list")//筛选获取商品
    Observable<StatusCode<List<GoodSbBean>>>getGoodslist(@Body HashMap<String,Object> map);

    @GET("/api/goods/details")//获取商品详情
    Observable<StatusCode<GoodsDetailBean>>getGoodsdetail(@Query("goodsId") String goodsId);

    /**
     * Differs from getGoodsdetail only in the path; both decode into GoodsDetailBean, so that bean
     * must fit both responses.
     */
    @GET("/api/goods/advance_details")//获取商品详情
    Observable<StatusCode<GoodsDetailBean>>getGoodsdetail2(@Query("goodsId") String goodsId);

    @POST("/api/cart/add")//加入购物车
    Observable<StatusCode<Object>>addGoodstoshopingcar(@Body HashMap<String,Object> map);

    /**
     * Overloaded with the next method; Java picks by argument count, so the no-argument call hits
     * the all-brand path and returns a brand list, not a Boolean.
     */
    @GET("/api/category/all_brand")//获取全部品牌
    Observable<StatusCode<List<BrandBean>>>hasunionId();

    /**
     * The answer arrives as a boxed Boolean inside StatusCode, so callers must handle it being
     * absent before unboxing.
     */
    @GET("/api/check/unionId")//判断购物车是否能添加其他品牌的商品
    Observable<StatusCode<Boolean>>hasunionId(@Query("unionId") String unionId);

    @GET("/api/banner/list")//首页轮播图
    Observable<StatusCode<List<HomeBannerBean>>>gethomeBanner();

    @GET("/api/cart/number_price")//获取购物车合计数量价格
    Observable<StatusCode<ShopingCarDetail>>getShopingDetail();

    @POST("/api/cart/select-price")//获取选购物车选中价格
    Observable<StatusCode<GoodsPriceBean>>getShopingPrice(@Body HashMap<String,Object> map);

    /**
     * Both paging values are primitive ints and are always put in the query string; the same page
     * and pageSize pair is used by every paged list here.
     */
    @GET("/api/cart/list")//获取购物车列表
    Observable<StatusCode<List<ShopingCarBean>>>getShopingcarlist(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Unlike the other text endpoints, which declare String, this one is typed Object, so the
     * payload is not forced into a string and callers must inspect or cast it.
     */
    @GET("/api/text/user")//获取用户声明
    Observable<StatusCode<Object>>gteindexImage();

    @POST("/api/cart/delete")//获取购物车删除指定商品
    Observable<StatusCode<Object>>deleteShopingcarGoods(@Body HashMap<String,Object> map);

    /**
     * Takes a body map like subtract and delete below; which cart rows and counts change depends
     * entirely on the keys the caller puts in it.
     */
    @POST("/api/cart/update")//修改购物车商品数通用接口
    Observable<StatusCode<Object>>UpdateShopingcarCount(@Body HashMap<String,Object> map);

    @POST("/api/cart/subtract")//获取购物车减数量
    Observable<StatusCode<Object>>removeshopncar(@Body HashMap<String,Object>map);


    @POST("/api/cart/calculation")//获取购物车结算
    Observable<StatusCode<PeiceBean>>getshopingcarprice(@Body HashMap<String,Object> map);


    @GET("/api/cart/recommend")//获取购物车推荐商品
    Observable<StatusCode<List<GoodSbBean>>>getshopingcarrecommendgoods(@Query("number") int number);

    /**
     * Returns CreateOrderBean, the same type as the presale order calls submitdata and
     * submityufuorder, so that bean has to cover all three responses.
     */
    @POST("/api/orders/create")//购物车直接购买 产生订单
    Observable<StatusCode<CreateOrderBean>>Createorder(@Body HashMap<String,Object> map);

    @GET("/api/address/list")//获取用户收件地址列表
    Observable<StatusCode<List<AddressListBean>>>getAddreessList();

    @POST("/api/address/updateDefault")//设置默认收件地址
    Observable<StatusCode<Object>>updateDefault(@Body HashMap<String,Object> map);

    @POST("/api/address/delete")//删除收件地址
    Observable<StatusCode<Object>>deletedefault(@Body HashMap<String,Object> map);

    @POST("/api/address/update")//更新收件地址更新修改
    Observable<StatusCode<Object>>updatePath(@Body HashMap<String,Object> map);

    @POST("/api/address/add")//添加收件地址
    Observable<StatusCode<Object>>AddPath(@Body HashMap<String,Object> map);

    @GET("/api/member/grade")//会员等级
    Observable<StatusCode<List<MemberListBean>>> getMemberList();

    @GET("/api/logistics/pick_up")//提货点
    Observable<StatusCode<List<PathZTBean>>> getLogisticsList();

    /**
     * Same path, parameter and response type as getagentlist further down; the two names produce
     * the same request.
     */
    @GET("/api/region/agent")//代理地区
    Observable<StatusCode<List<AgentBean>>> getagent(@Query("adcode") Long adcode);

    @GET("/api/orders/call/seller")//获取平台客服电话
    Observable<StatusCode<String>> getgoodsnum();

    @GET("/api/recharge/list")//获取充值赠送列表
    Observable<StatusCode<List<RechargeBean>>>gethomezslist();

    /**
     * The payment and recharge calls all return StatusCode of Object, so whatever the server sends
     * for them arrives as the converter's untyped structure and must be read by hand.
     */
    @POST("/api/pay/create")//app订单支付
    Observable<StatusCode<Object>>Payfor(@Body HashMap<String,Object> map);

    @POST("/api/pay/callBack")///app返回支付回调
    Observable<StatusCode<Object>>PayforHd(@Body HashMap<String,Object> map);

    @POST("/api/pay/recharge/pre")//发起充值
    Observable<StatusCode<Object>>Rechargemoney(@Body HashMap<String,Object> map);

    @POST("/api/pay/recharge/callBack")//发起充值返回回调
    Observable<StatusCode<Object>>Rechargemoneycallback(@Body HashMap<String,Object> map);

    @GET("/api/check/dict")//获取订单异常理由字段
    Observable<StatusCode<List<DictBean>>>getdict(  );

    /**
     * Shares its path with getOrderList1; this one POSTs a body map while the other GETs with
     * paging in the query, so the server tells them apart by method.
     */
    @POST("/api/orders/list")//获取订单列表数据
    Observable<StatusCode<List<OrderBean>>>getOrderList(@Body HashMap<String,Object> map);

    @GET("/api/record/consume")//获取消费记录
    Observable<StatusCode<List<ConsumeBean>>>getconsumelist(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") String type);

    @GET("/api/record/credit")//获取积分记录
    Observable<StatusCode<List<CreditListBean>>>getcreditlist(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/api/user/weixin/bind")//绑定微信openid
    Observable<StatusCode<Object>>bingdwechartopenid(@Body HashMap<String,Object> map);

    @GET("/api/orders/list")//获取订单分页列表数据
    Observable<StatusCode<List<OrderBean>>>getOrderList1(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/coupon/used")//获取已使用列表数据
    Observable<StatusCode<List<RedPackerBean>>>getusdlist(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/coupon/workable")//获取可领取列表数据
    Observable<StatusCode<List<RedPackerBean>>>getworkablelist(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/coupon/expire")//获取已失效列表数据
    Observable<StatusCode<List<RedPackerBean>>>getexpirelist(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/orders/details")//获取订单详情
    Observable<StatusCode<OredrDetailBean>> getOrderDetail(@Query("id") String id);

    @GET("/api/orders/details_advance")//获取定金订单详情
    Observable<StatusCode<OredrDetailBean>> getOrderDetail2(@Query("id") String id);



    @GET("/api/collect/list")//获取收藏列表
    Observable<StatusCode<List<GoodSbBean>>>getcollectGoodslist(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A single GET both adds and removes a favourite; the boolean is sent as the text true or
     * false.
     */
    @GET("/api/collect/goods")//添加收藏或取消收藏
    Observable<StatusCode<Object>>collectgoods(@Query("isCollect")boolean isCollect, @Query("goodsId") String goodsId  );

    @GET("/api/goods/often")//获取购物车频购商品
    Observable<StatusCode<List<GoodSbBean>>>getoftenGoodslist(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/api/browse/list")//浏览商品列表
    Observable<StatusCode<List<GoodSbBean>>>getbrowseGoodslist(@Query("page") int page, @Query("pageSize") int pageSize);


    @GET("/api/user/personal/info")//获取用户信息
    Observable<StatusCode<UserInfoBean>> getUserInfo();

    @GET("/api/user/personal/credit")//获取用户积分信息
    Observable<StatusCode<CreditdataBean>> getcreditdata();


    @POST("/api/user/personal/update")//修改用户信息
    Observable<StatusCode<Object>>updateUserInfo(@Body HashMap<String,Object>map);

    @GET("/api/region/province")//省份
    Observable<StatusCode<List<AreaBean>>> getProvince();

    /**
     * adcode is a boxed Long, so passing null drops the parameter from the URL instead of failing
     * locally; the same holds for the district and agent lookups.
     */
    @GET("/api/region/city")//城市
    Observable<StatusCode<List<AreaBean>>>getCity(@Query("adcode") Long adcode);

    @GET("/api/region/district")//区县
    Observable<StatusCode<List<AreaBean>>> getdistrict(@Query("adcode") Long adcode);

    /**
     * Overloaded with the two-argument getagentlist below, which takes a primitive long and a
     * search string and calls a different path.
     */
    @GET("/api/region/agent")//代理商
    Observable<StatusCode<List<AgentBean>>> getagentlist(@Query("adcode") Long adcode);

    @GET("/api/user/personal/index")//我的页面信息
    Observable<StatusCode<UserFragmnetPersonalBean>> getUserPersonl();

    @GET("/api/user/personal/exp")//会员等级成长列表
    Observable<StatusCode<MenberExpBean>> getUserExpData();

    @GET("/api/user/personal/sale")//销售信息
    Observable<StatusCode<SaleUserBean>> getUserSale();

    @POST("/api/orders/delivery")//确认收货
    Observable<StatusCode<Object>>qurenshouhuo(@Body HashMap<String,Object>map);

    @POST("/api/orders/after")//提交售后
    Observable<StatusCode<Object>>submitaftersale(@Body HashMap<String,Object>map);

    @POST("/api/orders/cancel")//取消订单
    Observable<StatusCode<Object>>quxiaoorder(@Body HashMap<String,Object>map);

    @POST("/api/orders/delete")//删除订单订单
    Observable<StatusCode<Object>>deleteOrder(@Body HashMap<String,Object>map);

    /**
     * The body is a List of maps, so the request body is an array of objects rather than one
     * object; submityufuorder sends the same shape.
     */
    @POST("/api/orders/create_advance")//获取预售商品订单
    Observable<StatusCode<YuShouOrderBean>> getYusOrder(@Body List<HashMap<String,Object>>map);

    @POST("/api/orders/advance_norms")//获取预售订单规格数据
    Observable<StatusCode<List<YFGoodsBean>>>getyfGoodsList(@Body HashMap<String,Object> map);

    @POST("/api/orders/advance_price")//获取预售订单合计金额和定金
    Observable<StatusCode<YFGoodsPriceBean>>getYFgoodsPrice(@Body HashMap<String,Object> map);

    @POST("/api/orders/advance_pay")//获直接购买购物车预售下单
    Observable<StatusCode<CreateOrderBean>>submitdata(@Body HashMap<String,Object> map);

    @POST("/api/orders/submit_advance")//选择商品预付定金下单
    Observable<StatusCode<CreateOrderBean>>submityufuorder(@Body List<HashMap<String,Object>> map);


    @Multipart
    @POST("/api/file/upload")//文件上传
    Observable<StatusCode<String>> uplodimage( @Part MultipartBody.Part file);


    @GET("/api/text/about")//获取关于我们
    Observable<StatusCode<AboutUsBean>> getAboutus();

    @GET("/api/user/agent")//获取代理商信息
    Observable<StatusCode<List<RegisterStoreBean>>> getagentlis(@Query("phone") String phone);

    @GET("/api/city/list")//获取开通城市信息
    Observable<StatusCode<List<ProvieBean>>> getcitylist();

    @GET("/api/city/exist")//获取开通城市信息
    Observable<StatusCode<List<RegisterCityBean>>> getloginCity();

    /**
     * adcode is a primitive long and is always sent, while a null search is left out of the query.
     */
    @GET("/api/city/agent/list")//获取代理商信息
    Observable<StatusCode<List<RegisterStoreBean>>> getagentlist(@Query("adcode") long adcode, @Query("search") String search);

    @POST("/api/join/add")//注册提交数据
    Observable<StatusCode<Object>>submitjoinusdata(@Body HashMap<String,Object> map);

    @POST("/api/join/advise")//意见反馈
    Observable<StatusCode<Object>>submitfeedbackdata(@Body HashMap<String,Object> map);

    @POST("/api/user/switch-city")//切换城市
    Observable<StatusCode<Object>>changepath(@Body HashMap<String,Object> map);

    /**
     * The count comes back as a boxed Long, so an absent value is null rather than zero.
     */
    @GET("/api/notice/frozen_user/count")//获取消息通知未读消息信息条数
    Observable<StatusCode<Long>> getMessageCount();

    @GET("/api/notice/frozen_user/list")//获取消息通知未读消息信息列表
    Observable<StatusCode<List<MessageBean>>> getMessageList(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * A GET that changes server state, marking every notice read; it takes no arguments and
     * returns no typed payload.
     */
    @GET("/api/notice/read/all")//全部已读
    Observable<StatusCode<Object>>readmessageAll();

    @GET("/api/notice/frozen_user/detail")//获取消息详情
    Observable<StatusCode<MessageBean>>getMessagedetail(@Query("noticeId") String noticeId);

    @GET("/api/user/region")//根据手机号查询所属地区
    Observable<StatusCode<List<PhoneLocationPathBean>>>getPhoneLocationPath(@Query("phone") String phone);

    /**
     * Like the other paged lists, both values are sent on every call, and the page numbering
     * convention is the server's.
     */
    @GET("/api/user/personal/referral")//获取推荐人列表
    Observable<StatusCode<List<ReferralUser>>>getReferralUserlist(@Query("page")int page ,@Query("pageSize") int pageSize);

    @GET("/api/user/personal/royalty")//获取推荐钱数
    Observable<StatusCode<ReferralMoneyBean>>getReferralMoney( );


}
