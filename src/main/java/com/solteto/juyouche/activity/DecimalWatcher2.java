/*
 * Text watcher for the publish screen's combination price field. It clears a lone "." and, when
 * CommonUtils.isValidPrice rejects the edit, removes the character just before the cursor. It uses
 * the same check as the price field's watcher.
 */
package com.solteto.juyouche.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.solteto.juyouche.utils.CommonUtils;

class DecimalWatcher2 implements TextWatcher
{
     DecimalWatcher2(PublishCarActivity activity)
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
       activity.combinationPriceEdit.setText("");
   }
   else if (!"".equals(s) && s.length() > 0)
   {
       // Start and end are saved first, because setText below replaces the content and resets the
       // cursor.
       selectionStart = activity.combinationPriceEdit.getSelectionStart();
       selectionEnd = activity.combinationPriceEdit.getSelectionEnd();
       // remove the last typed character when the text becomes invalid
       if (CommonUtils.isValidPrice(s.toString()) == false)
       {
      // With the cursor at 0 nothing precedes it, so the watcher returns and leaves the invalid
      // text unchanged.
      if (selectionStart <= 0)
      {
          return;
      }
      // Removes the range from one before the cursor to the selection end; a cursor at 3 with no
      // selection removes index 2.
      s.delete(selectionStart - 1, selectionEnd);
      int tempSelection = selectionStart;
      activity.combinationPriceEdit.setText(s);
      activity.combinationPriceEdit.setSelection(tempSelection);
       }
   }
     }

     final PublishCarActivity activity;
     private int selectionStart;
     private int selectionEnd;
}
