/*
 * Opens CarBussDetailNewActivity from GoodsAdapter's context for the merchant id stored in the
 * clicked view's tag, passing it as merchantid together with from_msg set to true.
 */
package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.juyouche.activity.CarBussDetailNewActivity;

class GoodsMerchantClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;

	GoodsMerchantClickListener(GoodsAdapter p_adapter) {
		adapter = p_adapter;
	}

	@Override
	public void onClick(View view) {
		String tag = (String) view.getTag();
		Intent intent = new Intent(adapter.context,
				CarBussDetailNewActivity.class);
		intent.putExtra("from_msg", true);
		intent.putExtra("merchantid", tag);
		adapter.context.startActivity(intent);
	}
}
