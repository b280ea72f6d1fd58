package dpeg.com.user.event;

/**
 * 删除我的路径 list
 */

public class UpdatePathEvent {
}
