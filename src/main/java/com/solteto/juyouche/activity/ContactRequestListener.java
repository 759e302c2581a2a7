/*
 * Callback for the contact screen's server requests, branching on the activity's requestType. Type
 * 0 hands the parsed response to a new ContactFriendTask thread, and type 1 marks the contact at
 * clickedPosition as a friend and asks the handler to refresh with message 2. Network errors,
 * failures and any retcode other than 1 show a toast and dismiss the progress dialog.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class ContactRequestListener implements ApiCallback
{
     ContactRequestListener(PhoneContactActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onNetworkError()
     {
   CommonUtils.showToast(activity.mCtx, "网络异常，请重试");
   activity.dismissProgress();
     }

     @Override
     public void onSuccess(String response)
     {
   // An empty response is dropped with no toast and no dismissProgress call; parse exceptions are
   // only printed.
   if (!"".equals(response))
   {
       try
       {
      JSONObject json = new JSONObject(response);
      int retcode = json.optInt("retcode");
      if (retcode == 1)
      {
          switch (activity.requestType)
          {
          case 0:
              // Map building and matching run on a separate thread, and ContactFriendTask reports
              // back through the activity handler.
              Thread checkThread = new Thread(new ContactFriendTask(this, json));
              checkThread.start();
              break;
          case 1:
              // clickedPosition must still index the same contact in contactList when the reply
              // arrives.
              ContactMemberBean bean = activity.contactList.get(activity.clickedPosition);
              bean.setIsfriend(1);
              activity.handler.sendEmptyMessage(2);
              break;
          }
      }
      else
      {
          String retmsg = json.optString("retmsg");
          CommonUtils.showToast(activity.mCtx, retmsg);
          activity.dismissProgress();
      }
       }
       catch (Exception e)
       {
      e.printStackTrace();
       }
   }
     }

     @Override
     public void onFailure(String error)
     {
   CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
   activity.dismissProgress();
     }

     final PhoneContactActivity activity;
}
