/*
 * Form for sending a red packet. Both number fields share this activity as their TextWatcher, so
 * any edit recomputes the total shown in totalText. The send button opens a password dialog that
 * shows that total and passes the password field to HongbaoSubmitListener.
 */
package com.solteto.juyouche.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.HttpManager;

import java.text.DecimalFormat;

/**
 * 发红包：个数、单个金额、留言，总金额随输入更新；塞钱时输入密码
 */
public class HongbaoChuanjianActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	EditText countEdit;
	EditText amountEdit;
	EditText messageEdit;
	TextView totalText;
	HttpManager httpClient;
	/**
	 * Created by the field initializer, so it exists before onCreate runs.
	 */
	HongbaoSendCallback sendCallback = new HongbaoSendCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao_chuangjian);
		countEdit = (EditText) findViewById(R.id.hongbao_chuangjian_count_et);
		amountEdit = (EditText) findViewById(R.id.hongbao_chuangjian_jine_et);
		messageEdit = (EditText) findViewById(R.id.hongbao_chuangjian_desc_et);
		totalText = (TextView) findViewById(R.id.hongbao_chuangjian_totaljine_tv);
		countEdit.addTextChangedListener(this);
		amountEdit.addTextChangedListener(this);
		findViewById(R.id.hongbao_chuangjian_create_btn).setOnClickListener(this);
		httpClient = HttpManager.getInstance(mCtx);
		// Called once with null so the total reads ¥0.00 before any input. The argument is never
		// read.
		afterTextChanged(null);
	}

	// 总金额 = 个数 × 单个金额，输入不是数字时为 0
	@Override
	public void afterTextChanged(Editable s) {
		double total;
		try {
			// For example, a count of 3 and an amount of 2.5 give 7.5, shown as ¥7.50. A blank or
			// non-numeric field, or a decimal count such as "1.5", throws here, and the total
			// becomes 0.
			total = Integer.parseInt(countEdit.getText().toString()) * Double.parseDouble(amountEdit.getText().toString());
		} catch (NumberFormatException e) {
			total = 0;
		}
		totalText.setText("¥" + new DecimalFormat("0.00").format(total));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	// 塞钱进红包：输入密码确认
	@Override
	public void onClick(View v) {
		// A new dialog is built on every tap.
		Dialog dialog = new Dialog(mCtx, R.style.juyouche_dialog_no_titlebar);
		dialog.setContentView(R.layout.dialog_hongbao_password);
		((TextView) dialog.findViewById(R.id.hongbao_money)).setText(totalText.getText());
		EditText passwordEdit = (EditText) dialog.findViewById(R.id.hongbao_mima);
		dialog.findViewById(R.id.dialog_box_more_submit_btn).setOnClickListener(new HongbaoSubmitListener(this, passwordEdit));
		dialog.findViewById(R.id.dialog_box_more_cancel_btn).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}
}
