/*
 * Feeds a list of car image URLs into MyImgWithDelView rows inflated from item_image_view_list.
 * Every bound view gets its URL, an empty title and the Handler passed in at construction.
 * setImageUrls swaps the URL list and redraws. Rows are reused through an ImageViewHolder kept in
 * each view's tag.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solteto.juyouche.R;
import com.solteto.juyouche.widget.MyImgWithDelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆图片 适配器
 */
public class ImageListAdapter extends BaseAdapter {
    //上下文
    private Context context = null;
    //图片地址数组
    private List<String> imageUrls = new ArrayList<String>();
    //消息传递接口
    private Handler handler = null;

    public ImageListAdapter(Context context, List<String> imageUrls, Handler handler) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.handler = handler;
    }

    public String getImageUrl(int position) {
        return this.imageUrls.get(position);
    }

    /**
     * Stores the caller's list reference, so that list becomes the adapter's backing data.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getImageUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_image_view_list, null);
            holder = new ImageViewHolder();
            holder.imageView = (MyImgWithDelView) convertView.findViewById(R.id.carImageView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        String imageUrl = this.getImageUrl(position);
        // The URL is set on every bind, so a recycled view shows this row's image and not the one
        // it held before.
        holder.imageView.setImgByUrl(imageUrl);
        //标题设为空
        holder.imageView.setTitle("");
        //传入消息处理接口
        holder.imageView.setHandler(this.handler);

        return convertView;
    }

}
