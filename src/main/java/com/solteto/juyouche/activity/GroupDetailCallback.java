package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GroupChengyuanBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组详情：群名、头像、简介和成员
 */
class GroupDetailCallback implements ApiCallback {
	final ChatGroupDetailActivity activity;

	GroupDetailCallback(ChatGroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject object = new JSONObject(result);
			int retcode = object.optInt("retcode");
			if (retcode == 1) {
				ImageHelper.configure(R.drawable.milestone_staff_logo).display(activity.logoView, object.optString("logo"));
				activity.nameView.setText(object.optString("name"));
				activity.descView.setText(object.optString("description"));
				JSONArray list = object.optJSONArray("list");
				activity.members.addAll(JsonUtils.parseList(list, GroupChengyuanBean.class));
				activity.memberAdapter.notifyDataSetChanged();
				activity.memberCountView.setText(activity.getString(R.string.chat_group_members, activity.members.size()));
			} else if (retcode == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, object.optString("retmsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String result) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.failure));
		activity.dismissProgress();
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.network_error));
		activity.dismissProgress();
	}
}
