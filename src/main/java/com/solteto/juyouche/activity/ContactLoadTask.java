/*
 * Background loader for the phone contact screen. It reads the device contacts into the activity,
 * records the first list index of each sort key in sortKeyIndex, and joins all phone numbers into
 * one comma-separated string that goes to the handler as message 0. A null or empty contact list
 * sends message 1 instead.
 */
package com.solteto.juyouche.activity;

import android.os.Message;

import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.utils.CommonUtils;

class ContactLoadTask implements Runnable
{
     ContactLoadTask(PhoneContactActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void run()
     {
   activity.contactList = CommonUtils.getPhoneContacts(activity.mCtx);
   if (activity.contactList != null && activity.contactList.size() > 0)
   {
       StringBuilder sqlNumbers = new StringBuilder();
       // Keys are recorded in list order, so each key maps to its lowest index; for example sort
       // keys A, A, B give A→0 and B→2.
       for (int j = 0; j < activity.contactList.size(); j++)
       {
      ContactMemberBean bean = activity.contactList.get(j);
      String key = bean.getSortKey();
      // remember the first position of each sort key
      if (!activity.sortKeyIndex.containsKey(key))
      {
          activity.sortKeyIndex.put(key, j);
      }
      sqlNumbers.append(bean.getContact_phone()).append(",");
       }
       if (sqlNumbers.length() > 0)
       {
      // drop the trailing comma
      String numberstr = sqlNumbers.substring(0, sqlNumbers.length() - 1);
      Message handlerMSG = activity.handler.obtainMessage();
      handlerMSG.what = 0;
      handlerMSG.obj = numberstr;
      activity.handler.sendMessage(handlerMSG);
       }
   }
   else
   {
       activity.handler.sendEmptyMessage(1);
   }
     }

     final PhoneContactActivity activity;
}
