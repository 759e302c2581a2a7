/*
 * Turns the list array of a group response into GroupBean objects, and runs on a new thread
 * started by JoinGroupCallback. Each bean gets a sort key from the first pinyin character of its
 * name. The owner's groups are then sorted by full pinyin name, and letterPositions records the
 * first index of each key. It finishes by sending message 0 to the owner's handler, so the UI work
 * happens on the handler's thread.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupListParser implements Runnable {
    final JoinGroupCallback callback;
    final JSONObject json;

    GroupListParser(JoinGroupCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONArray groupArr = json.optJSONArray("list");
        if (groupArr != null && groupArr.length() > 0) {
            for (int i = 0; i < groupArr.length(); i++) {
                JSONObject item = groupArr.optJSONObject(i);
                GroupBean group = new GroupBean();
                group.setGroupid(item.optString("groupid"));
                group.setLogo(item.optString("logo"));
                group.setName(item.optString("name"));
                group.setHasgroup(item.optInt("hasgroup"));
                // The name's first pinyin character becomes the section key. A name whose pinyin
                // is empty falls into the "*" section.
                String pinyin = CommonUtils.getPinyin(item.optString("name"));
                String firstName = pinyin.length() > 0 ? pinyin.substring(0, 1) : "*";
                if (CommonUtils.isLetter(firstName)) {
                    group.setSort(firstName);
                } else {
                    group.setSort("*");
                }
                // Beans are appended to whatever groups already holds, so earlier entries stay in
                // the list and take part in the sort.
                callback.owner.groups.add(group);
            }
            if (callback.owner.groups.size() > 0) {
                Collections.sort(callback.owner.groups,
                        new GroupNameComparator(this));
            }
            // For example, sorted keys A, A, B, C give A→0, B→2 and C→3. containsKey keeps only
            // the first index, and a key already in the map keeps the index it had before.
            for (int k = 0; k < callback.owner.groups.size(); k++) {
                GroupBean group = (GroupBean) callback.owner.groups.get(k);
                String sortKey = group.getSort();
                if (!callback.owner.letterPositions.containsKey(sortKey)) {
                    callback.owner.letterPositions.put(sortKey, k);
                }
            }
        }
        // Sent even when the list is missing or empty, so the handler still runs.
        callback.owner.handler.sendEmptyMessage(0);
    }
}
