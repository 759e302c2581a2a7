/*
 * Forwards a member row's add button to the activity's addFriend, passing that row's position and
 * false.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.adapter.ContactActionListener2;

class MemberClickListener implements ContactActionListener2 {
    final MemberListCallback parent;
    MemberClickListener(MemberListCallback parnt){
        parent = parnt;
    }
    @Override
    public void onAddClick(View child, int position) {
        parent.activity.addFriend(position, false);
    }
}
