/*
 * Response callback for the publish screen's requests, branching on the activity's uploadState.
 * With 0, a success is treated as an image upload and the returned filename is set on the photo
 * view chosen by selectedPhotoIndex. With 1, it is treated as a finished publish, which toasts and
 * closes the screen. A retcode of 401 calls showTokenOut, and any other retcode toasts the
 * server's retmsg.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class PublishCarUploadCallback implements ApiCallback
{
     PublishCarUploadCallback(PublishCarActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void onNetworkError()
     {
   CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_exception));
   activity.dismissProgress();
     }

     @Override
     public void onSuccess(String response)
     {
   // dismissProgress runs after every onSuccess, including null bodies and parse errors, just as
   // it does in both error callbacks.
   if (response != null)
   {
       try
       {
      JSONObject json = new JSONObject(response);
      int retcode = json.optInt("retcode");
      if (retcode == 1)
      {
          switch (activity.uploadState)
          {
          case 0:
              CommonUtils.showToast(activity.mCtx, "图片上传成功");
              String imageUrl = json.optString("filename");
              // selectedPhotoIndex is read when the reply arrives, not when the upload started, so
              // changing it in between puts the image on the newer slot.
              switch (activity.selectedPhotoIndex)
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
              // Publishing finishes the screen right after the toast, and the dismissProgress call
              // below still runs.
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

     @Override
     public void onFailure(String error)
     {
   CommonUtils.showToast(activity.mCtx, activity.getString(R.string.link_exception_tryagain));
   activity.dismissProgress();
     }

     final PublishCarActivity activity;
}
