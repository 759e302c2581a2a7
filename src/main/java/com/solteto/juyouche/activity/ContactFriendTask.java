/*
 * Worker run on its own thread after the contact check request succeeds. It builds the contact
 * activity's phone-to-member map from the server's list, then copies the merchant id and friend
 * flag onto each loaded local contact whose phone has an entry. It always ends by sending message
 * 2 to the activity handler, so the contact list is shown even when the server list is missing or
 * empty.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.ContactMemberBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;

class ContactFriendTask implements Runnable
{
     ContactFriendTask(ContactRequestListener requestListener, JSONObject json)
     {
   super();
   this.requestListener = requestListener;
   this.json = json;
     }

     @Override
     public void run()
     {
   // optJSONArray gives null when "list" is absent or not an array, which skips both loops.
   JSONArray friendList = json.optJSONArray("list");
   if (friendList != null && friendList.length() > 0)
   {
       for (int k = 0; k < friendList.length(); k++)
       {
      JSONObject object = friendList.optJSONObject(k);
      String phone = object.optString("phone");
      String merchantid = object.optString("merchantid");
      // optString gives an empty string and optInt gives 0 when a field is absent, so such entries
      // still go into the map.
      int isfriend = object.optInt("isfriend");
      ContactMemberBean memberBean = new ContactMemberBean();
      memberBean.setMerchantid(merchantid);
      memberBean.setIsfriend(isfriend);
      requestListener.activity.phoneMemberMap.put(phone, memberBean);
       }
       // copy the server state onto the matching local contacts
       Collection<ContactMemberBean> collection = requestListener.activity.contactList;
       // Lookup is by the contact's phone string as stored locally, so it matches only when the
       // server returns the phone in exactly the same form.
       for (ContactMemberBean bean : collection)
       {
      String phoneNumber = bean.getContact_phone();
      ContactMemberBean value = (ContactMemberBean) requestListener.activity.phoneMemberMap.get(phoneNumber);
      // Contacts with no server entry keep whatever merchant id and friend flag they already had.
      if (value != null)
      {
          String merchantid = value.getMerchantid();
          int isfriend = value.getIsfriend();
          bean.setMerchantid(merchantid);
          bean.setIsfriend(isfriend);
      }
       }
   }
   // 没有商家号码时也要显示通讯录
   requestListener.activity.handler.sendEmptyMessage(2);
     }

     final ContactRequestListener requestListener;
     final JSONObject json;
}
