/*
 * Row-building contract for the comparison table, implemented by TextHLayout.
 */
package com.solteto.juyouche.widget;

import org.json.JSONArray;

interface TextHLayoutInterface {

    void initBigParamLayout(int i);

    void setCarNames(JSONArray carNamesJson);

    boolean setCarValues(String key, JSONArray value);

}
