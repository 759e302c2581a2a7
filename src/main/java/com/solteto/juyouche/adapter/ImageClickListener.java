/*
 * Opens DragImageActivity for a tapped chat image, passing every image URL from the adapter and
 * the index of the tapped one.
 */
package com.solteto.juyouche.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.juyouche.activity.DragImageActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	
	ImageClickListener(ChatMessageAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		// 点击查看大图
		Intent imgIntent = new Intent(adapter.activity, DragImageActivity.class);
		ArrayList<String> listImgUrl = adapter.getImageUrls();
		imgIntent.putStringArrayListExtra("imgUrls", listImgUrl);
		// The clicked view's tag must hold its image URL; when that URL is not in the list the
		// index passed is -1.
		int imgPos = listImgUrl.indexOf(v.getTag());
		imgIntent.putExtra("pos", imgPos);
		adapter.activity.startActivity(imgIntent);
	}

}
