/*
 * Background load for the address picker. It reads the area file named by
 * CommonUtils.getAreaFileName, parses it into the activity's provinces list, and then sends
 * message 0 to the activity handler.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.CommonUtils;

class LoadProvinceTask implements Runnable
{
     LoadProvinceTask(PublishCarAddressActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void run()
     {
   String fileName = CommonUtils.getAreaFileName(activity.mCtx);
   activity.provinces = CommonUtils.parseProvinces(CommonUtils.readFile(activity.mCtx, fileName));
   // The message is sent even if parsing yields null or an empty list, so the receiver must check
   // provinces itself.
   activity.handler.sendEmptyMessage(0);
     }

     final PublishCarAddressActivity activity;
}
