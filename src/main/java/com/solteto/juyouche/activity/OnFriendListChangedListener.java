/*
 * Implemented by the activity that hosts FriendListFragment; refresh is called after a friend is
 * deleted.
 */
package com.solteto.juyouche.activity;

public interface OnFriendListChangedListener {
    public void refresh();
}
