/*
 * Text watcher for the publish screen's mileage field. It clears a lone "." and, when
 * CommonUtils.isValidMileage rejects the new text, deletes the character just before the cursor
 * and puts the cursor back.
 */
package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.solteto.juyouche.utils.CommonUtils;

class DecimalWatcher1 implements TextWatcher
{
     DecimalWatcher1(PublishCarActivity activity)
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
       activity.mileageEdit.setText("");
   }
   else if (!"".equals(s) && s.length() > 0)
   {
       // The selection is read before editing so that it can be restored after setText.
       selectionStart = activity.mileageEdit.getSelectionStart();
       selectionEnd = activity.mileageEdit.getSelectionEnd();
       // remove the last typed character when the text becomes invalid
       if (CommonUtils.isValidMileage(s.toString()) == false)
       {
      // At cursor position 0 there is no character before the cursor to remove, so the rejected
      // text stays.
      if (selectionStart <= 0)
      {
          return;
      }
      // Deletes from one before the cursor up to the selection end; with the cursor at 5 and no
      // selection, only the character at index 4 goes.
      s.delete(selectionStart - 1, selectionEnd);
      int tempSelection = selectionStart;
      activity.mileageEdit.setText(s);
      activity.mileageEdit.setSelection(tempSelection);
       }
   }
     }

     final PublishCarActivity activity;
     private int selectionStart;
     private int selectionEnd;
}
