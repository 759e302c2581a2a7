/*
 * Scrolls the comparison table to the row whose name matches the clicked view's tag, then
 * dismisses the parameter popup. It walks allNames in order and sums the measured heights of the
 * visible nameColumn rows before the match. verticalScroll is then scrolled to that sum.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import java.util.ArrayList;

class ScrollToItemListener implements View.OnClickListener
{
    final CarCompareDetailsActivity owner;

    ScrollToItemListener(CarCompareDetailsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        int scrollHeight = 0;
        // 名称列始终含全部行（相同项只是隐藏），所以按全部名称找位置，只累加可见行的高度
        ArrayList<String> gs = owner.allNames;
        for (int i = 0; i < gs.size(); i++)
        {
            String name = gs.get(i).toString();
            // For example, rows of 40 px, a hidden row and 60 px before the match give a scroll of
            // 100. With no match, the scroll position stays put but the popup still closes.
            if (v.getTag().toString().equals(name))
            {
                owner.verticalScroll.scrollTo(0, scrollHeight);
                break;
            }
            View row = owner.nameColumn.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE)
            {
                scrollHeight += row.getMeasuredHeight();// 计算滚动高度,scrollHeight是每个dataView的高度相加
            }
        }
        owner.paramPopup.dismiss();
    }

}
