/*
 * Chooses pay option 3. It stores 3 in payOption for the pay request, marks only the third icon as
 * current and resets the other four, and shows the order's money amount in yuan.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

import com.solteto.juyouche.R;

/**
 *
 * 选择第三种支付方式
 */
class SelectPayOption3Listener implements View.OnClickListener {

    final CheJianDingShouYinTai activity;

    SelectPayOption3Listener(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.payOption = 3;
        this.activity.option1Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option2Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option3Icon.setBackgroundResource(R.drawable.jy_dangqian);
        this.activity.option4Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.coinOptionIcon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.amountView.setText("金额：" + this.activity.amount + "元");
    }

}
