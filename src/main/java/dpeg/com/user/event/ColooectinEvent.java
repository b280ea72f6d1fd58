/*
 * Empty class with no members, so an instance carries no data.
 */
package dpeg.com.user.event;

public class ColooectinEvent {
}
