/*
 * Handler that dispatches UI actions for CarBussDetailNewActivity by message code. 271 shows car
 * details for the Integer position in msg.obj, 272 opens the car's logo in DragImageActivity, 273
 * opens CarWebActivity for the car, and 270 calls showTokenOut.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 
 * 相关操作处理
 * 
 */
class CarBussHandler extends Handler {
	final CarBussDetailNewActivity owner;

	CarBussHandler(CarBussDetailNewActivity carBussDetailNewActivity) {
		owner = carBussDetailNewActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 271:
			int current = (Integer) msg.obj;
			owner.showCarDetails(current);
			break;
		case 272:
			// An empty logo string skips the viewer; otherwise a one-item list with pos 0 opens it
			// on that image.
			if (!"".equals(owner.carBean.getLogo())) {
				ArrayList<String> imgUrls = new ArrayList<String>();
				imgUrls.add(owner.carBean.getLogo());
				Intent intentImg = new Intent(owner.mCtx,
						DragImageActivity.class);
				intentImg.putStringArrayListExtra("imgUrls", imgUrls);
				intentImg.putExtra("pos", 0);
				intentImg.putExtra("headImg", true);
				owner.mCtx.startActivity(intentImg);
			}

			break;
		case 273:
			// Reuses the activity's shared intent, so extras put on it earlier stay set alongside
			// these.
			owner.intent.setClass(owner.mCtx, CarWebActivity.class);
			owner.intent.putExtra("type", 1);
			owner.intent.putExtra("id", owner.carBean.getId());
			owner.intent.putExtra("img", owner.carBean.getLogo());
			owner.intent.putExtra("title", owner.carBean.getName());
			owner.startActivity(owner.intent);
			break;
		case 270:
			owner.showTokenOut();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
