/*
 * Pages car detail maps through a ViewPager, one CarDetailsPagerItemView per position. Pages are
 * built lazily and cached in a map keyed by position. A new page gets the shared Handler and its
 * data map, while a cached page is reloaded instead of rebuilt. setData swaps the list and empties
 * the cache before notifying. The notifyDataSetChanged override then arms a countdown, so
 * getItemPosition reports every existing page as gone and the pager rebuilds each page from the
 * new data.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solteto.juyouche.widget.CarDetailsPagerItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆详情分页 适配器
 */
public class CarDetailsPagerAdapter extends PagerAdapter {

    private HashMap<Integer, CarDetailsPagerItemView> pageViews = null;
    private List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

    //数据刷新后仍需返回 POSITION_NONE 的次数
    private int pendingRefreshes = 0;
    private Handler handler = null;
    private Context context = null;

    public CarDetailsPagerAdapter(Context context, List<HashMap<String, String>> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.pageViews = new HashMap<Integer, CarDetailsPagerItemView>();
        this.handler = handler;
    }

    public void setData(List<HashMap<String, String>> items) {
        this.items = items;
        // Clearing the cache is needed because otherwise instantiateItem would reload pages that
        // were built from the old maps.
        if (this.pageViews != null && this.pageViews.size() > 0) {
            this.pageViews.clear();
        } else {
            this.pageViews = new HashMap<Integer, CarDetailsPagerItemView>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((CarDetailsPagerItemView) object).recycle();
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int ret = 0;
        // Each call uses up one pending refresh. For example, with 3 pages, the first 3 calls
        // after notifyDataSetChanged return POSITION_NONE and later calls fall back to the
        // default.
        if (this.pendingRefreshes > 0) {
            --this.pendingRefreshes;
            ret = POSITION_NONE;
        } else {
            ret = super.getItemPosition(object);
        }
        return ret;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        CarDetailsPagerItemView view = null;
        // Cached pages are keyed by position, reloaded and re-added to the container;
        // destroyItem recycles a page without removing it from the cache.
        if (this.pageViews.containsKey(position)) {
            view = this.pageViews.get(position);
            view.reload();
            ((ViewPager) container).addView(view);
        } else {
            view = new CarDetailsPagerItemView(this.context);
            view.initHandler(this.handler);
            view.setData(this.items.get(position));

            this.pageViews.put(position, view);

            ((ViewPager) container).addView(view);
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter must be set before the super call, because the base class's refresh is what
        // asks the pager to query item positions.
        this.pendingRefreshes = getCount();
        super.notifyDataSetChanged();
    }

}
