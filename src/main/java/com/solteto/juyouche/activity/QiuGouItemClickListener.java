package com.solteto.juyouche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.QiuGouBean;

class QiuGouItemClickListener implements AdapterView.OnItemClickListener {

    final QiuGouActivity activity;

    QiuGouItemClickListener(QiuGouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QiuGouBean qiugou = activity.qiuGouList.get(position);
        if (qiugou.getSubmitnum() <= 0) {
            boolean isLogin = activity.myShare.getBoolean("app_login", false);
            if (!isLogin) {
                activity.intent.setClass(activity.mCtx, LoginActivity.class);
                activity.startActivity(activity.intent);
            } else {
                Intent intent = new Intent(activity.mCtx, QiuGouDetailsActivity.class);
                intent.putExtra("id", activity.qiuGouList.get(position).getId());
                intent.putExtra("merchantId", activity.myShare.getString("user_id", ""));
                activity.startActivity(intent);
            }
        }
    }
}
