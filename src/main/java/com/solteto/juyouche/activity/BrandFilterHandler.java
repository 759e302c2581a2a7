/*
 * Main-thread handler that turns loader results into list adapters for GuJiaBrandFilterActivity.
 * Message 0, sent by BrandLoader, binds brands; message 1, sent by CategoryLoader, binds
 * categories; message 2 binds the model list. Each case creates its adapter on first use and only
 * refreshes it afterwards. Every message, including unknown codes, ends by dismissing the progress
 * dialog.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.BrandListAdapter;
import com.solteto.juyouche.adapter.FilterCategoryAdapter;
import com.solteto.juyouche.adapter.FilterModelAdapter;

class BrandFilterHandler extends Handler {
	final GuJiaBrandFilterActivity owner;

	BrandFilterHandler(GuJiaBrandFilterActivity guJiaBrandFilterActivity) {
		owner = guJiaBrandFilterActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (owner.brandAdapter == null) {
				owner.brandAdapter = new BrandListAdapter(owner.mCtx,
						owner.brands, owner.isPublic);
				owner.brandListView.setAdapter(owner.brandAdapter);
			} else
				owner.brandAdapter.notifyDataSetChanged();
			break;
		case 1:
			if (owner.categoryAdapter == null) {
				owner.categoryAdapter = new FilterCategoryAdapter(owner.mCtx, owner.categories);
				owner.categoryListView.setAdapter(owner.categoryAdapter);
			} else
				owner.categoryAdapter.setData(owner.mCtx, owner.categories);
			// Category and model results clear the loading flag, while the brand case leaves it
			// unchanged.
			owner.loading = false;
			break;
		case 2:
			if (owner.modelAdapter == null) {
				owner.modelAdapter = new FilterModelAdapter(owner.mCtx, owner.modelList);
				owner.modelListView.setAdapter(owner.modelAdapter);
			} else
				owner.modelAdapter.setData(owner.mCtx, owner.modelList);
			owner.loading = false;
			break;
		default:
			break;
		}
		owner.dismissProgress();
		super.handleMessage(msg);
	}

}
