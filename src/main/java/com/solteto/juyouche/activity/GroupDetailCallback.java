/*
 * Handles the group server's replies for ChatGroupDetailActivity. The activity's requestType says
 * which request is being answered: 1 is a join, 2 is an exit, and any other value is a detail
 * load. A successful join or exit is mirrored in the EaseMob chat group. A detail load fills the
 * name, logo, description and member list and picks whether the join or the exit button is shown.
 * Each callback ends by dismissing the progress dialog.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.GroupChengyuanBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组详情（requestType 0）：群名、头像、简介和成员，不在群里的显示加入群组；加入（1）、退出（2）群组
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
			// requestType is read when the reply arrives, so it must not change between sending
			// the request and this callback.
			if (retcode == 1 && activity.requestType == 1) {
				// 加入群组：再加入聊天群，刷新成员
				EMGroupManager.getInstance().joinGroup(activity.groupId);
				CommonUtils.showToast(activity.mCtx, "加入群组成功");
				// Reloads the details so that the buttons and the member list reflect the new
				// membership.
				activity.loadDetail();
			} else if (retcode == 1 && activity.requestType == 2) {
				// 退出群组：再退出聊天群
				EMGroupManager.getInstance().exitFromGroup(activity.groupId);
				activity.handler.sendEmptyMessage(0);
				activity.finish();
			} else if (retcode == 1) {
				ImageHelper.configure(R.drawable.milestone_staff_logo).display(activity.logoView, object.optString("logo"));
				activity.nameView.setText(object.optString("name"));
				activity.descView.setText(object.optString("description"));
				JSONArray list = object.optJSONArray("list");
				boolean member = false;
				// The user counts as a member if any entry's merchantid equals the stored user_id.
				// A missing user_id is compared as "", so it matches only an entry whose
				// merchantid is empty or missing. If "list" is absent, list is null, and the
				// exception is caught below and only logged.
				for (int i = 0; i < list.length(); i++) {
					member |= activity.myShare.getString("user_id", "").equals(list.optJSONObject(i).optString("merchantid"));
				}
				activity.addButton.setVisibility(member ? View.GONE : View.VISIBLE);
				activity.exitButton.setVisibility(member ? View.VISIBLE : View.GONE);
				// The list is refilled in place and the adapter is then notified, so the grid
				// redraws with the new rows.
				activity.members.clear();
				activity.members.addAll(JsonUtils.parseList(list, GroupChengyuanBean.class));
				activity.memberAdapter.notifyDataSetChanged();
				// The count shown comes from the parsed list, not from the raw JSON array.
				activity.memberCountView.setText(activity.getString(R.string.chat_group_members, activity.members.size()));
			} else if (retcode == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, object.optString("retmsg"));
			}
		} catch (EaseMobException e) {
			CommonUtils.showToast(activity.mCtx, activity.requestType == 1 ? "加入群组失败" : "退出群组失败");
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
