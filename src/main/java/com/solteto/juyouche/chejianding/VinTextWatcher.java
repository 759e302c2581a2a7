/*
 * Shows the plate number field only when the VIN starts with one of a fixed set of three-letter
 * prefixes. beforeTextChanged records where the edit starts, and onTextChanged adds the inserted
 * count to get the end of the new text. afterTextChanged then uses that end position to decide the
 * field's visibility.
 */
package com.solteto.juyouche.chejianding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

/**
 * vin输入监听
 */
class VinTextWatcher implements TextWatcher {

    final CheJianDingVin vin;

    private int beforeLength;//记录文本改变的起始位置
    private int changedLength;//记录改变部分的结束位置

    VinTextWatcher(CheJianDingVin activity) {
        this.vin = activity;
    }

    @Override
    public void afterTextChanged(Editable edt) {//输入文字后的状态
        Log.i("1", "输入文字后的状态");

        // start plus count is the end of the latest insertion and never passes the text's length,
        // so substring(0,3) stays in range. Typing "LVG" key by key gives 2 + 1 = 3 on the last
        // key, and the prefix matches. Deleting the "G" gives 2 + 0, which hides the field.
        if(changedLength >= 3){
            String str = edt.toString().substring(0,3);
            // Prefixes match only in all upper or all lower case, so "Lvg" hides the field.
            if(str.equals("JTE") || str.equals("LVG") || str.equals("STF") || str.equals("JTK") || str.equals("JTF") || str.equals("JTG")
                    || str.equals("jte") || str.equals("lvg") || str.equals("stf") || str.equals("jtk") || str.equals("jtf") || str.equals("jtg")){
                vin.plateInput.setVisibility(View.VISIBLE);
            }else{
                vin.plateInput.setVisibility(View.GONE);
            }
        }else{
            vin.plateInput.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before,
                                  int after) {//输入文本之前的状态
        beforeLength = start;
        Log.i("1", "输入文本之前的状态");
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {//输入文字中的状态，count是一次性输入字符数
        changedLength = beforeLength+count;
        Log.i("1", "输入文字中的状态，count是一次性输入字符数");
    }
}
