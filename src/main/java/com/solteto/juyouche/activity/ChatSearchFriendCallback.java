/*
 * Parses replies to ChatSearchFriendActivity's requests, and uses the activity's requestType to
 * tell a search (0) from an add-friend call (1). On retcode 1, a search stores the parsed member
 * list and posts message 0 so the handler binds it, or shows the empty view when the list is
 * missing or empty. On retcode 1, an add marks the selected member as a friend and posts the same
 * message to redraw. Other codes, network errors and failures show a toast and dismiss the
 * progress.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChatSearchFriendCallback implements ApiCallback{
	ChatSearchFriendActivity activity = null;
	
	ChatSearchFriendCallback(ChatSearchFriendActivity c){
		this.activity = c;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, "网络异常，请重试");
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String data) {
		if (!"".equals(data)) {
			try {
				JSONObject obj = new JSONObject(data);
				int code = obj.optInt("retcode");
				if(code==1){
					switch (activity.requestType) {
					case 0:
						JSONArray array = obj.optJSONArray("list");
						if(array != null && array.length()>0){
							List<ContactMemberBean> members = JsonUtils.parseList(array,ContactMemberBean.class);
							activity.members = members;
							activity.handler.sendEmptyMessage(0);
						}else{
							activity.emptyView.setVisibility(View.VISIBLE);
							activity.resultListView.setVisibility(View.GONE);
							activity.dismissProgress();
						}
						break;
					case 1:
						// Relies on members still holding the list the add was made from, with
						// selectedPosition inside it.
						activity.members.get(activity.selectedPosition).setIsfriend(1);
						activity.handler.sendEmptyMessage(0);
						break;
					}
					
				}else{
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, msg);
					activity.dismissProgress();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(String data) {
		CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
		activity.dismissProgress();
	}

}
