/*
 * Callback reporting a click with the ints level and head plus the clicked View.
 */
package dpeg.com.user.minterface;

import android.view.View;

public interface ClassGoodsClickLister {
    void onClick(int level, int head, View view);
}
