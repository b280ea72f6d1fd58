/*
 * Empty serializable type whose instances carry no data.
 */
package dpeg.com.user.event;

import java.io.Serializable;

public class CallHomePhoneEvent implements Serializable {
}
