package dpeg.com.user.event;

/**
 * 更新余额 通知其他界面更新账号
 */

public class UpdateBanlanceEvent {
}
