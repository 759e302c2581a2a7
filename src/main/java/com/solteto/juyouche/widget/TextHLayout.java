/*
 * Builds one horizontal row of cells for a car comparison table, held in an inner LinearLayout
 * that getView returns for the caller to place. Each method appends CarCellLayout cells to that
 * row: blank placeholder cells, a name cell per car, or a value cell per car for one parameter.
 * Value and placeholder widths come from the static width as it stood when the object was built,
 * so width must be set before construction. setCarValues also reports whether the cars differ on
 * the parameter and colors the whole row red when they do.
 */
package com.solteto.juyouche.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车辆参数比较页面的横向滚动的条目（只是最后展示的名称和参数）
 */
public class TextHLayout extends LinearLayout implements TextHLayoutInterface {

    private Context mCtx = null;
    /**
     * Shared by every instance and copied into LayoutParams in the constructors, so later changes
     * do not affect rows already built.
     */
    public static int width = 0;
    LinearLayout layout = null;
    private LayoutParams carNameParams = null;
    private LayoutParams bigTParams = null;

    public TextHLayout(Context context) {
        super(context);
        this.mCtx = context;
        layout = new LinearLayout(mCtx);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int w1 = CommonUtils.dip2px(mCtx, 80);
        int w2 = CommonUtils.dip2px(mCtx, 50);
        carNameParams = new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        bigTParams = new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public TextHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        layout = new LinearLayout(mCtx);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int w = CommonUtils.dip2px(mCtx, 300);
        int h = CommonUtils.dip2px(mCtx, 150);
        int w2 = CommonUtils.dip2px(mCtx, 400);
        // bigTParams takes the current static width, as in the one-argument constructor.
        carNameParams = new LayoutParams(w2, h);
        bigTParams = new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public View getView() {
        return layout;
    }

    @Override
    public void initBigParamLayout(int carsNum) {
        for (int i = 0, z = carsNum; i < z; i++) {
            CarCellLayout carCellLayout = new CarCellLayout(mCtx);
            // An empty name gives one blank white cell per car.
            carCellLayout.setName("");
            carCellLayout.setBgColor(mCtx.getResources().getColor(R.color.cell_bg_white));
            layout.addView(carCellLayout.getCellView(), bigTParams);
        }
    }


    @Override
    public void setCarNames(JSONArray carNamesJson) {
        JSONObject subObj;
        for (int i = 0, z = carNamesJson.length(); i < z; i++) {
            // A missing carname yields an empty name, since optString falls back to an empty
            // string.
            subObj = carNamesJson.optJSONObject(i);
            String carname = subObj.optString("carname");//车名
            CarCellLayout carCellLayout = new CarCellLayout(mCtx);
            carCellLayout.setName(carname);
            carCellLayout.setBgColor(mCtx.getResources().getColor(R.color.cell_bg_white));
            carCellLayout.setTvColor(Color.BLACK);
            View tv = carCellLayout.getCellView();
            layout.addView(tv, carNameParams);
        }

    }

    @Override
    public boolean setCarValues(String key, JSONArray value) {
        JSONObject subObj;
        boolean isDiff = false;
        String lastC = "";
        String nowC = "";
        // A color resource id, resolved to an actual color only when the cells are built.
        int textColor = R.color.car_text_color;
        for (int i = 0, z = value.length(); i < z; i++) {
            subObj = value.optJSONObject(i);
            // The first non-empty value becomes the reference, and the loop stops at the first
            // later value that differs. Example: values "", "A", "A", "B" set the reference to "A"
            // and flag a difference at "B". After the reference is set, an empty value also counts
            // as different.
            if ("".equals(lastC)) {
                lastC = subObj.optString(key);
            } else {
                nowC = subObj.optString(key);
                if (!nowC.equals(lastC)) {
                    isDiff = true;
                    textColor = R.color.car_text_color_red;
                    break;
                }

            }
        }

        // The second pass builds one cell per car with the chosen color, so every value in the row
        // shares that color.
        for (int i = 0, z = value.length(); i < z; i++) {
            subObj = value.optJSONObject(i);
            lastC = subObj.optString(key);

            CarCellLayout carCellLayout = new CarCellLayout(mCtx);
            carCellLayout.setName(lastC);
            carCellLayout.setBgColor(mCtx.getResources().getColor(R.color.bg_diff_param));
            carCellLayout.setTvColor(mCtx.getResources().getColor(textColor));
            View tv = carCellLayout.getCellView();
            layout.addView(tv, bigTParams);
        }
        return isDiff;
    }
}
