/*
 * Empty serializable type with no fields or methods, so an instance carries no data.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

public class MessagedetailBean  implements Serializable {
}
