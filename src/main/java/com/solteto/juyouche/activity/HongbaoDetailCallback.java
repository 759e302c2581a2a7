/*
 * Handles the reply to the red packet detail request for HongbaoDetailActivity. It fills in the
 * sender's avatar, name and message, binds the claim records to the activity's list, and writes a
 * status line. Network and service failures show a toast and close the progress indicator. The
 * callback writes into the activity's records and recordAdapter fields, so the adapter is created
 * on the first reply that has records and is refreshed in place after that.
 */
package com.solteto.juyouche.activity;

import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.HonbaoRecordAdapter;
import com.solteto.juyouche.bean.HonbaoLingquJiluBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HongbaoDetailCallback implements ApiCallback {
    final HongbaoDetailActivity activity;

    HongbaoDetailCallback(HongbaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx,
                activity.getString(R.string.error_network));
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String content) {
        activity.dismissProgress();
        JSONObject jObject;
        try {
            if (content != null) {
                jObject = new JSONObject(content);
                // Only retcode 1 fills the screen; 401 goes to showTokenOut, and any other code
                // shows the server's retmsg as a toast.
                int retCode = jObject.optInt("retcode");
                if (retCode == 1) {
                    String imgUrl = jObject.optString("photo", "");
                    if (imgUrl != null && imgUrl.length() > 0) {
                        activity.imageLoader.display(activity.avatarView, imgUrl);
                    }
                    ((TextView) activity.findViewById(R.id.user_nickname)).setText(jObject.optString("name", ""));
                    ((TextView) activity.findViewById(R.id.wish)).setText(jObject.optString("content", ""));
                    int size = jObject.optInt("size", 0);
                    int grabsize = jObject.optInt("grabsize", 0);
                    JSONArray jaList = jObject.optJSONArray("list");
                    // A missing or empty list leaves the earlier records and adapter as they were.
                    if (jaList != null && jaList.length() > 0) {
                        activity.records = JsonUtils.parseList(jaList,
                                HonbaoLingquJiluBean.class);
                        if (activity.records.size() > 0) {
                            // The adapter is built once and given to the list; later replies
                            // replace its data instead.
                            if (activity.recordAdapter == null) {
                                activity.recordAdapter = new HonbaoRecordAdapter(activity.mCtx, activity.records);
                                activity.listView.setAdapter(activity.recordAdapter);
                            } else {
                                activity.recordAdapter.setData(activity.records);
                            }
                            // Resizes the list after its data changes; this runs only when at
                            // least one record was parsed.
                            HongbaoDetailActivity.fixListHeight(activity.listView);
                        }
                    }
                    // Status choice: when every packet is claimed, for example size 5 and grabsize
                    // 5, the text says all are handed out; otherwise state "4" shows the expired
                    // text, and anything else shows the claimed count, such as 2 of 5.
                    String state = "共" + size + "个红包，已派发" + grabsize + "个";
                    if (size == grabsize) {
                        state = "共" + size + "个红包，已派发完毕";
                    } else if ("4".equalsIgnoreCase(jObject.optString("state", ""))) {
                        state = "红包已过期";
                    } else {
                        state = "共" + size + "个红包，已派发" + grabsize + "个";
                    }
                    ((TextView) activity.findViewById(R.id.state)).setText(state);
                } else if (retCode == 401) {
                    activity.showTokenOut();
                } else {
                    String retMsg = jObject.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.dismissProgress();
    }

    @Override
    public void onFailure(String content) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.error_service));
        activity.dismissProgress();
    }
}
