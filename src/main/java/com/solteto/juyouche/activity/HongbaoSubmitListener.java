/*
 * Checks the red packet form before posting it. The count must be a whole number from 1 to 99, the
 * amount per packet must be above 0 and at most 200, and the total shown must not exceed the
 * stored balance; the first failed check shows a toast and stops. Otherwise the progress is shown
 * and the form is posted to GIVEAWAY_URL, with the reply handled by the activity's sendCallback.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.EditText;

import com.solteto.juyouche.Constants;
import com.solteto.juyouche.utils.CommonUtils;
import com.loopj.android.http.RequestParams;

/**
 * 提交红包
 *
 */
class HongbaoSubmitListener implements View.OnClickListener {
	final HongbaoChuanjianActivity activity;
	final EditText passwordView;
	
	HongbaoSubmitListener(HongbaoChuanjianActivity hongbaoChuanjianActivity, EditText passwordView) {
		activity = hongbaoChuanjianActivity;
		this.passwordView = passwordView;
	}

	@Override
	public void onClick(View v) {
		// 领取个数
		String num = activity.countEdit.getText().toString();
		try {
			int n = Integer.parseInt(num);
			// For example, 0 and 100 are rejected and 99 passes; text such as 3.5 or an empty
			// field throws when parsed and gets the same toast.
			if (n <= 0 || n > 99) {
				CommonUtils.showToast(activity.mCtx, "请输入正确的红包个数");
				return;
			}
		} catch (Exception e) {
			// 不是整数
			CommonUtils.showToast(activity.mCtx, "请输入正确的红包个数");
			return;
		}

		// 单个红包金额
		String jinE = activity.amountEdit.getText().toString();
		try {
			double yuan = Double.parseDouble(jinE);
			// For example, 200 passes and 200.01 is rejected; text that is not a number is handled
			// in the catch below.
			if (yuan <= 0 || yuan > 200) {
				// 金额超出范围
				CommonUtils.showToast(activity.mCtx,
						"请输入正确的红包金额,单个红包金额不能大于200");
				return;
			}
		} catch (Exception e) {
			// 不是数字
			CommonUtils.showToast(activity.mCtx,
					"请输入正确的红包金额,单个红包金额不能大于200");
			return;
		}
		//判断总金额，看是否余额不足
		try {
	        // The stored balance defaults to 0.00 when no value is saved, so any positive total
	        // counts as more than the balance.
	        double userYuan = Double.parseDouble(activity.myShare.getString("user_jine", "0.00"));
	        // The first character of the total text is dropped before parsing, so X12.50 reads as
	        // 12.50; a parse failure here also shows the low-balance toast.
	        double huoDongYuan = Double.parseDouble(activity.totalText.getText().toString().substring(1, activity.totalText.getText().toString().length()));
	        if(huoDongYuan > userYuan ){
	        	//余额不足
	        	CommonUtils.showToast(activity.mCtx, "余额不足");
				return;
	        }
		} catch (Exception e) {
			CommonUtils.showToast(activity.mCtx, "余额不足");
			return;
		}
		String desc = activity.messageEdit.getText().toString();
		//默认留言
		if (desc.length() <= 0) {
        	desc = "恭喜发财，大吉大利！";
        }
		
		// 显示转圈
        activity.showProgress();
        
        // 提交给服务器
        RequestParams params = new RequestParams();
        // The raw field texts are sent, not the parsed numbers, so a count typed as 05 passes the
        // check and goes out as 05.
        params.put("size", num);
        params.put("sum", jinE);
        params.put("content", desc);
        // The password is passed through CommonUtils.md5 before sending.
        String paw = CommonUtils.md5(passwordView.getText().toString());
        params.put("password", paw);
        
        String url = Constants.GIVEAWAY_URL;
        activity.httpClient.post(activity.mCtx, url, params, activity.sendCallback);
	}
	
}
