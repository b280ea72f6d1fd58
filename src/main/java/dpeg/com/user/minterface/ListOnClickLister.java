/*
 * Single-method callback passing the clicked View and its int position.
 */
package dpeg.com.user.minterface;

import android.view.View;

public interface ListOnClickLister {
    void ItemOnclick(View view, int position);
}
