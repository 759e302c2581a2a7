/*
 * Dialog callback for the publish screen. Its confirm closes the activity with finish, while
 * itemData and cancel do nothing, so cancelling leaves the user on the screen.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.utils.DialogCallback;

class DialogCloseCallback implements DialogCallback
{
     DialogCloseCallback(PublishCarActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void itemData(Object data)
     {
     }

     @Override
     public void confirm()
     {
   activity.finish();
     }

     @Override
     public void cancel()
     {
     }

     final PublishCarActivity activity;
}
