/*
 * Chooses coin payment on the cashier screen. It stores 5 in payOption, which PayClickListener
 * sends as the type, marks only the coin icon as current and shows the coin count. Each option
 * listener resets all five icons, so exactly one stays marked.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

import com.solteto.juyouche.R;

/**
 *
 * 选择金币支付
 */
class SelectCoinOptionListener implements View.OnClickListener {

    final CheJianDingShouYinTai activity;

    SelectCoinOptionListener(CheJianDingShouYinTai activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.payOption = 5;
        this.activity.option1Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option2Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option3Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.option4Icon.setBackgroundResource(R.drawable.jy_weixuanze);
        this.activity.coinOptionIcon.setBackgroundResource(R.drawable.jy_dangqian);
        this.activity.amountView.setText("金币：" + this.activity.coinCount + "个");
    }

}
