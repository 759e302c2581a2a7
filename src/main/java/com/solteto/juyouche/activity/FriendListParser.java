/*
 * Runs on a background thread started by FriendListCallback and turns the "list" array of a
 * successful reply into CarBussBean friends on the fragment. Entries with a blank name are
 * dropped; the rest get the first pinyin letter as sort key and are sorted by the full pinyin of
 * the name. In both branches a fixed contact with sort key "*" is inserted at index 0,
 * sortKeyPositions is rebuilt and message 0 is sent to the data handler.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendListParser implements Runnable {

    final FriendListCallback callback;
    final JSONObject json;
    FriendListParser(FriendListCallback cb,JSONObject obj){
        callback = cb;
        json= obj;
    }
    @Override
    public void run() {
        JSONArray array = json.optJSONArray("list");
        if (array != null && array.length() > 0) {
            // The old entries are cleared only during a refresh; when refreshing is false, new
            // entries are appended to the existing list.
            if (callback.fragment.refreshing) {
                callback.fragment.friends.clear();
            }

            for(int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                CarBussBean user = new CarBussBean();
                user.setId(obj.optString("id"));
                user.setLogo(obj.optString("logo"));
                user.setName(obj.optString("name"));
                user.setRank(obj.optString("rank"));
                user.setLevel(obj.optInt("level"));
                user.setAddress(obj.optString("address"));
                user.setApprovetype(obj.optInt("approvetype"));
                user.setPhone(obj.optString("phone"));
                user.setZizhi(obj.optInt("zizhi"));
                user.setCityname(obj.optString("cityname"));
                user.setImid(obj.optString("imid"));

                String name = obj.optString("name").trim();

                // Friends whose trimmed name is empty are not added. If the pinyin is empty, the
                // friend is still added but keeps the bean's default sort key.
                if (!"".equals(name)) {
                    if (!"".equals(CommonUtils.getPinyin(name))) {
                        user.setSortkey(CommonUtils.getPinyin(obj.optString("name")).substring(0, 1));
                    }

                    callback.fragment.friends.add(user);
                }
            }

            /**排序*/
            try {
                if (callback.fragment.friends.size() > 0){
                    // Sorting happens before the fixed contact is inserted, so that contact stays
                    // first whatever its name.
                    Collections.sort(callback.fragment.friends, new NameComparator(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**添加一个固定的联系人*/
            CarBussBean user = new CarBussBean();
            user.setSortkey("*");
            user.setName("安途客服");
            user.setImid("juyouche");
            user.setPhone("400-000-0000");
            user.setLogo("");
            callback.fragment.friends.add(0, user);

            // Only the first index per sort key is kept. For example, keys *, a, a, b give *→0,
            // a→1, b→3, which are the letter bar's jump targets.
            callback.fragment.sortKeyPositions.clear();
            for (int i = 0; i < callback.fragment.friends.size(); i++) {
                String sortKey = callback.fragment.friends.get(i).getSortkey();
                if (!callback.fragment.sortKeyPositions.containsKey(sortKey)) {
                    callback.fragment.sortKeyPositions.put(sortKey, i);
                }
            }

            callback.fragment.dataHandler.sendEmptyMessage(0);
        } else {
            // With an empty or missing array, a refresh leaves only the fixed contact in the list.
            if (callback.fragment.refreshing) {
                callback.fragment.friends.clear();
            }

            /**添加一个固定的联系人*/
            CarBussBean user = new CarBussBean();
            user.setSortkey("*");
            user.setName("安途客服");
            user.setImid("juyouche");
            user.setPhone("400-000-0000");
            user.setLogo("");
            callback.fragment.friends.add(0, user);

            callback.fragment.sortKeyPositions.clear();
            for (int i = 0; i < callback.fragment.friends.size(); i++) {
                String sortKey = callback.fragment.friends.get(i).getSortkey();
                if (!callback.fragment.sortKeyPositions.containsKey(sortKey)) {
                    callback.fragment.sortKeyPositions.put(sortKey, i);
                }
            }

            callback.fragment.dataHandler.sendEmptyMessage(0);
        }
    }
}
