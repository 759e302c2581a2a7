/*
 * Forwards an add-button click to the owning ContactMemberAdapter's listener, when set, passing
 * the row position read from the view's tag.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

/**
 * 添加按钮点击事件监听器
 */
class AddClickListener implements View.OnClickListener {

    //传入的对应 Adapter
    final ContactMemberAdapter owner;

    AddClickListener(final ContactMemberAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onAddClick(view, (Integer) view.getTag());
        }
    }
}
