/*
 * Background job that asks the publish activity's image chooser for a camera image path and posts
 * the result to the activity's uiHandler.
 */
package com.solteto.juyouche.activity;

import android.os.Message;

class CameraImageTask implements Runnable
{
     CameraImageTask(PublishCarActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void run()
     {
   // Passing true with no Uri differs from GalleryImageTask, which passes false and the picked
   // Uri.
   String path = activity.imageChooser.getImagePath(true, null);
   // A non-empty path travels as message 100 with the path in obj; an empty path sends bare
   // message 4.
   if (!"".equals(path))
   {
       Message msg = activity.uiHandler.obtainMessage();
       msg.what = 100;
       msg.obj = path;
       activity.uiHandler.sendMessage(msg);
   }
   else
   {
       activity.uiHandler.sendEmptyMessage(4);
   }
     }

     final PublishCarActivity activity;
}
