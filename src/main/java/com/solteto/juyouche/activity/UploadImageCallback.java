/*
 * xUtils request callback for a single photo upload on the publish screen. It carries its slot
 * position from construction instead of reading selectedPhotoIndex when the reply arrives.
 * Otherwise it mirrors PublishCarUploadCallback: uploadState 0 sets the returned filename on the
 * slot's photo view, 1 shows the publish toast and finishes, 401 calls showTokenOut, and other
 * retcodes toast retmsg.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class UploadImageCallback extends RequestCallBack<String>
{
     /**
      * Because position is bound here, replies to uploads that overlap still land on the slot each
      * one was started for.
      */
     UploadImageCallback(PublishCarActivity activity, int position)
     {
   super();
   this.activity = activity;
   this.position = position;
     }

     @Override
     public void onFailure(HttpException error, String msg)
     {
   // A failure only dismisses progress; unlike PublishCarUploadCallback, no toast tells the user.
   activity.dismissProgress();
     }

     @Override
     public void onSuccess(ResponseInfo<String> responseInfo)
     {
   // responseInfo.result holds the body as a String; a null body skips parsing, but progress is
   // still dismissed at the end.
   if (responseInfo.result != null)
   {
       try
       {
      JSONObject json = new JSONObject(responseInfo.result);
      int retcode = json.optInt("retcode");
      if (retcode == 1)
      {
          // uploadState is read when the reply arrives, so a state change made after the request
          // started decides which branch runs.
          switch (activity.uploadState)
          {
          case 0:
              CommonUtils.showToast(activity.mCtx, "图片上传成功");
              String imageUrl = json.optString("filename");
              // Positions 0 to 6 pick the seven photo views in the same order as
              // PublishCarUploadCallback; other values show the toast but update no view.
              switch (position)
              {
              case 0:
                  activity.leftBeforePhoto.setImgByUrl(imageUrl);
                  break;
              case 1:
                  activity.rightBackPhoto.setImgByUrl(imageUrl);
                  break;
              case 2:
                  activity.sidePhoto.setImgByUrl(imageUrl);
                  break;
              case 3:
                  activity.dashboardPhoto.setImgByUrl(imageUrl);
                  break;
              case 4:
                  activity.insidePhoto.setImgByUrl(imageUrl);
                  break;
              case 5:
                  activity.enginePhoto.setImgByUrl(imageUrl);
                  break;
              case 6:
                  activity.driverPhoto.setImgByUrl(imageUrl);
                  break;
              }
              break;
          case 1:
              CommonUtils.showToast(activity.mCtx, activity.getString(R.string.publish_success));
              activity.finish();
              break;
          }
      }
      else if (retcode == 401)
      {
          activity.showTokenOut();
      }
      else
      {
          String retmsg = json.optString("retmsg");
          CommonUtils.showToast(activity.mCtx, retmsg);
      }
       }
       catch (Exception e)
       {
      e.printStackTrace();
       }
   }
   activity.dismissProgress();
     }

     final int position;
     final PublishCarActivity activity;
}
