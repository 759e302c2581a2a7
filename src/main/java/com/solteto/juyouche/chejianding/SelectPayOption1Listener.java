/*
 * Chooses pay option 1. It stores 1 in payOption for PayClickListener, marks only the first icon
 * as current and unmarks the other four, and shows the money amount in yuan rather than coins.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

import com.solteto.juyouche.R;

/**
 * 选择第一种支付方式
 */
class SelectPayOption1Listener  implements View.OnClickListener {

    final CheJianDingShouYinTai activity;

    SelectPayOption1Listener(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        this.activity.payOption = 1;
        this.activity.option1Icon.setBackgroundResource(R.drawable.jy_dangqian);
        this.activity.option2Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option3Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option4Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.coinOptionIcon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.amountView.setText("金额：" + this.activity.amount + "元");
    }

}
