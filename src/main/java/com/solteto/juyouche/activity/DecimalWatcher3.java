/*
 * Text watcher for the publish screen's price field. It clears a lone "." and undoes the last
 * typed character whenever CommonUtils.isValidPrice rejects the text.
 */
package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.solteto.juyouche.utils.CommonUtils;

class DecimalWatcher3 implements TextWatcher
{
     DecimalWatcher3(PublishCarActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after)
     {
     }

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count)
     {
     }

     @Override
     public void afterTextChanged(Editable s)
     {
   if (s.toString().equals("."))
   {
       activity.priceEdit.setText("");
   }
   else if (!"".equals(s) && s.length() > 0)
   {
       // The cursor range is captured so that the position can be restored once the field text is
       // reset.
       selectionStart = activity.priceEdit.getSelectionStart();
       selectionEnd = activity.priceEdit.getSelectionEnd();
       // remove the last typed character when the text becomes invalid
       if (CommonUtils.isValidPrice(s.toString()) == false)
       {
      // A cursor at position 0 has no preceding character, so the check gives up without editing.
      if (selectionStart <= 0)
      {
          return;
      }
      // Deletes from one before the cursor through the selection end; for example, cursor 4
      // removes index 3.
      s.delete(selectionStart - 1, selectionEnd);
      int tempSelection = selectionStart;
      activity.priceEdit.setText(s);
      activity.priceEdit.setSelection(tempSelection);
       }
   }
     }

     final PublishCarActivity activity;
     private int selectionStart;
     private int selectionEnd;
}
