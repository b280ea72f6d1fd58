// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview, not served): told which
// button of the AlertView was pressed.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
