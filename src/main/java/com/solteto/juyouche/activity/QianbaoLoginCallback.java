/*
 * Listener that parses a successful response into a UserInfoBean on the app object and copies the
 * id, imid, gold count, photo, name, rank and approve type into myShare. An HTTP 401 calls
 * showTokenOut; other HTTP errors and network errors only show a toast. None of the paths touches
 * a progress dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

class QianbaoLoginCallback implements ApiListener
{
     QianbaoLoginCallback(QianbaoActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onNetworkError()
     {
   CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_exception));
     }

     @Override
     public void onSuccess(String response)
     {
   if (response != null)
   {
       try
       {
      // userInfo is replaced before the preference writes, so if a later step throws, the keys
      // written before the failure already hold new values and the rest keep their earlier ones.
      activity.app.userInfo = JsonUtils.parseObject(response, UserInfoBean.class);
      activity.myShare.put("user_id", activity.app.userInfo.getUid());
      activity.myShare.put("user_imid", activity.app.userInfo.getImid());
      activity.myShare.put("user_goldnum", activity.app.userInfo.getGoldnum());
      activity.myShare.put("user_photo", activity.app.userInfo.getPhoto());
      activity.myShare.put("user_name", activity.app.userInfo.getName());
      activity.myShare.put("user_rank", activity.app.userInfo.getRank());
      // approvetype is explicitly boxed as an Integer, while the other values go to put exactly as
      // their getters return them.
      activity.myShare.put("user_approve", Integer.valueOf(activity.app.userInfo.getApprovetype()));
       }
       catch (Exception e)
       {
      e.printStackTrace();
       }
   }
     }

     @Override
     public void onHttpError(int errorNo, String strMsg)
     {
   // errorNo is checked against 401 only; every other code falls through to the generic retry
   // toast.
   switch (errorNo)
   {
   case 401:
       activity.showTokenOut();
       break;
   default:
       CommonUtils.showToast(activity.mCtx, activity.getString(R.string.link_exception_tryagain));
       break;
   }
     }

     final QianbaoActivity activity;
}
