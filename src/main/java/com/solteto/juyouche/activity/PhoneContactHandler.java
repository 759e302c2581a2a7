/*
 * Runs the steps of PhoneContactActivity's contact lookup on this Handler's looper, chosen by
 * msg.what. A value of 0 posts the phone string to TELSTATUS_URL. A value of 1 reports that no
 * contact data was read. A value of 2 shows contactList in the list view.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.adapter.ContactAdapter;
import com.solteto.juyouche.utils.CommonUtils;

class PhoneContactHandler extends Handler {
	final PhoneContactActivity activity;

	PhoneContactHandler(PhoneContactActivity phoneContactActivity) {
		this.activity = phoneContactActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// For what 0, msg.obj must be a String of phones. checkIndex resets to 0 before the
			// request, and the reply goes to the activity's telStatusCallback.
			String phones = (String) msg.obj;
			activity.checkIndex = 0;
			RequestParams params = new RequestParams();
			params.put("phones", phones);
			activity.httpHelper.post(activity.mCtx,
					Constants.TELSTATUS_URL,
					params, activity.telStatusCallback);
			break;
		case 1:
			CommonUtils.showToast(activity.mCtx, "未获得通讯录数据");
			activity.dismissProgress();
			break;
		case 2:
			if (activity.contactAdapter == null) {
				activity.contactAdapter = new ContactAdapter(
						activity.mCtx, activity.contactList);
				// The invite listener is attached only when the adapter is first built. Later
				// updates keep it and swap the data through setContacts.
				activity.contactAdapter.setListener(new PhoneContactItemClickListener(this));
				activity.listView.setAdapter(activity.contactAdapter);
			} else {
				activity.contactAdapter
						.setContacts(activity.contactList);
			}
			activity.dismissProgress();
			break;
		}
		super.handleMessage(msg);
	}
}
