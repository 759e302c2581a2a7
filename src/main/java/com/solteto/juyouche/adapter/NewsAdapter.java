/*
 * Shows NewsBean entries as news rows with a time, content and an unread dot. getView inflates
 * item_news only when no recycled row is offered, and otherwise reuses the NewsViewHolder kept in
 * the view's tag. setNews swaps the list reference and redraws.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
	private Context context = null;
	private List<NewsBean> newsList = new ArrayList<NewsBean>();

	public NewsAdapter(Context p_context, List<NewsBean> p_newsList) {
		super();
		this.context = p_context;
		this.newsList = p_newsList;
	}

	public NewsBean getNews(int p_position) {
		return newsList.get(p_position);
	}

	/**
	 * Keeps the given list itself, not a copy, so later changes to it show only after another
	 * notifyDataSetChanged.
	 */
	public void setNews(List<NewsBean> p_newsList) {
		this.newsList = p_newsList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int p_position) {
		return getNews(p_position);
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		NewsViewHolder holder;
		if (p_convertView == null) {
			holder = new NewsViewHolder();
			p_convertView = LayoutInflater.from(context).inflate(
					R.layout.item_news, null);
			holder.createTime = (TextView) p_convertView
					.findViewById(R.id.create_time);
			holder.unreadDot = (ImageView) p_convertView
					.findViewById(R.id.unread_dot);
			holder.content = (TextView) p_convertView.findViewById(R.id.content);
			p_convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) p_convertView.getTag();
		}

		NewsBean newsBean = getNews(p_position);
		// The time string is shown as received, with no formatting.
		holder.createTime.setText(newsBean.getCreatetime());
		// Only isread 0 shows the dot. Both branches set visibility, so a recycled row never keeps
		// the previous dot state.
		if (newsBean.getIsread()==0) {
			holder.unreadDot.setVisibility(View.VISIBLE);
		} else {
			holder.unreadDot.setVisibility(View.GONE);
		}
		holder.content.setText(newsBean.getContent());
		return p_convertView;
	}

}
