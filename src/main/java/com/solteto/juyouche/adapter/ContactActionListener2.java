/*
 * Receives add-button clicks along with the clicked view and row position.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

/**
 * 通讯录好友添加点击接口
 */
public interface ContactActionListener2 {
    void onAddClick(View view, int position);
}
