/*
 * Callback for a click on an item, giving the item and its position.
 */
package com.lm.library.inter;

public interface OnItemClickListener {
    void onItemClick(Object obj, int position);
}
