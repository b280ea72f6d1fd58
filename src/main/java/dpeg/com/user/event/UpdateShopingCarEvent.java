package dpeg.com.user.event;

/**
 * 更新购物车
 */

public class UpdateShopingCarEvent {
}
