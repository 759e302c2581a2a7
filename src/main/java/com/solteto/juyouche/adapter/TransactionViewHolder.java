package com.solteto.juyouche.adapter;

import android.widget.TextView;

/**
 * 交易记录布局控制器
 */
class TransactionViewHolder {
    //交易时间
    TextView dateView;
    //交易金额
    TextView amountView;
    //交易描述
    TextView contentView;
}
