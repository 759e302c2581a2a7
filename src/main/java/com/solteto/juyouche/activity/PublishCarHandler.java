/*
 * Main-thread handler for the car publishing screen. Messages 0 to 3 each close one date dialog,
 * then store the picked value on the activity and show it. Message 4 reports an image read
 * failure. Message 100 posts the image file at the given path with type "3" to the upload URL and
 * sets uploadState to 0, so a callback that branches on uploadState treats the reply as an image
 * upload.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.Constants;
import com.solteto.juyouche.utils.CommonUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;

class PublishCarHandler extends Handler
{
     PublishCarHandler(PublishCarActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void handleMessage(Message msg)
     {
   switch (msg.what)
   {
   case 0:
       activity.firstRegisterDialog.dialog.dismiss();
       // The first-register value is kept whole, while the three end times below keep only the
       // first 7 characters of the string sent from their dialogs.
       activity.firstRegisterTime = (String) msg.obj;
       activity.firstRegisterText.setText(activity.firstRegisterTime);
       break;
   case 1:
       activity.yearCheckDialog.dialog.dismiss();
       String yearChecktime = (String) msg.obj;
       activity.yearCheckEndTime = yearChecktime.substring(0, 7);
       activity.yearCheckText.setText(activity.yearCheckEndTime);
       break;
   case 2:
       activity.compulsoryDialog.dialog.dismiss();
       String MTPLendtime = (String) msg.obj;
       activity.compulsoryEndTime = MTPLendtime.substring(0, 7);
       activity.compulsoryInsuranceText.setText(activity.compulsoryEndTime);
       break;
   case 3:
       activity.businessDialog.dialog.dismiss();
       String LDATEtime = (String) msg.obj;
       activity.businessEndTime = LDATEtime.substring(0, 7);
       activity.businessInsuranceText.setText(activity.businessEndTime);
       break;
   case 4:
       // Message 4 comes from the image tasks when no path was found, and it clears the progress
       // dialog they left running.
       CommonUtils.showToast(activity, "读取图片数据失败");
       activity.dismissProgress();
       break;
   case 100:
       // upload the prepared image file
       String filePath = (String) msg.obj;
       File tempFile = new File(filePath);
       // When the file does not exist, no request is sent and the progress dialog is not dismissed
       // here.
       if (tempFile != null && tempFile.exists())
       {
      try
      {
          RequestParams params = new RequestParams();
          params.put("file", tempFile);
          params.put("type", "3");
          // uploadState is set before post because the callback reads it when the reply arrives
          // later.
          activity.uploadState = 0;
          activity.httpClient
         .post(
             activity.mCtx,
             Constants.IMAGEUPLOAD_URL,
             params, activity.uploadCallback);
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
       }
       break;
   }
   super.handleMessage(msg);
     }

     final PublishCarActivity activity;
}
