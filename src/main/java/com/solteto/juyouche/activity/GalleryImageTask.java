/*
 * Background job that resolves a gallery-picked Uri to a file path through the activity's image
 * chooser. It posts that path to uiHandler as message 100, or sends message 4 when the path comes
 * back empty.
 */
package com.solteto.juyouche.activity;

import android.net.Uri;
import android.os.Message;

class GalleryImageTask implements Runnable
{
     GalleryImageTask(PublishCarActivity activity, Uri uri)
     {
   super();
   this.activity = activity;
   this.uri = uri;
     }

     @Override
     public void run()
     {
   // Passing false with the picked Uri differs from CameraImageTask, which passes true and null.
   String path = activity.imageChooser.getImagePath(false, uri);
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
     final Uri uri;
}
