/*
 * Shows ContactMemberBean entries as contact rows grouped by sort key. getView reuses recycled
 * rows through a ContactViewHolder tag. It shows a sort-key header only where the key changes from
 * the row above, and labels the action button by membership and friend state. Button clicks go
 * through one ContactInviteClickListener per inflated row, which reads the row position from the
 * button's tag and calls the ContactActionListener given to setListener.
 */
package com.solteto.juyouche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.ContactMemberBean;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	
	private Context context = null;
	private ArrayList<ContactMemberBean> contacts = new ArrayList<ContactMemberBean>();
	/**
	 * Package-private so ContactInviteClickListener can reach it; stays null until setListener is
	 * called.
	 */
	ContactActionListener listener;
	
	public ContactAdapter(Context p_context, ArrayList<ContactMemberBean> p_list) {
		super();
		this.context = p_context;
		this.contacts = p_list;
	}
	
	public ContactMemberBean getContact(int p_position) {
		return contacts.get(p_position);
	}
	
	public void setListener(ContactActionListener p_listener) {
		this.listener=p_listener;
	}
	
	public void setContacts(ArrayList<ContactMemberBean> p_list) {
		this.contacts = p_list;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int p_position) {
		return getContact(p_position);
	}

	@Override
	public long getItemId(int p_position) {
		return p_position;
	}

	@Override
	public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
		ContactViewHolder holder;
		if (p_convertView == null) {
			holder = new ContactViewHolder();
			p_convertView = LayoutInflater.from(context).inflate(
					R.layout.item_contact, null);
			holder.header = (LinearLayout) p_convertView.findViewById(R.id.header);
			holder.sortKey = (TextView) p_convertView.findViewById(R.id.sort_key);
			holder.contactName = (TextView) p_convertView
					.findViewById(R.id.contact_name);
			holder.phone = (TextView) p_convertView.findViewById(R.id.phone);
			holder.inviteButton=(TextView) p_convertView.findViewById(R.id.add_button);
			holder.inviteButton.setOnClickListener(new ContactInviteClickListener(this));
			p_convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) p_convertView.getTag();
		}
		// Set on every bind, not only on inflation, because a recycled button must report the
		// position it now shows.
		holder.inviteButton.setTag(p_position);
		ContactMemberBean contactMemberBean = getContact(p_position);
		if (contactMemberBean != null) {
			String sortKeyStr = contactMemberBean.getSortKey();
			// A header shows for the first row and for any row whose sort key differs from the row
			// before: keys A, A, B give headers at positions 0 and 2.
			if(p_position==0){
				holder.header.setVisibility(View.VISIBLE);
				holder.sortKey.setText(sortKeyStr);
			}else{
				String preKey = getContact(p_position - 1).getSortKey();
				if (sortKeyStr.equals(preKey)) {
					holder.header.setVisibility(View.GONE);
				} else {
					holder.header.setVisibility(View.VISIBLE);
					holder.sortKey.setText(sortKeyStr);
				}
			}
			
			holder.contactName.setText(contactMemberBean.getContact_name());
			holder.phone.setText(contactMemberBean.getContact_phone());
			// An empty merchantid gives a red invite label (邀请). Otherwise isfriend 0 gives a blue
			// add label (添加) and any other value a gray added label (已添加).
			if ("".equals(contactMemberBean.getMerchantid())) {
				holder.inviteButton.setText("邀请");
				holder.inviteButton.setTextColor(Color.RED);
			} else {
				if (contactMemberBean.getIsfriend()==0) {
					holder.inviteButton.setText("添加");
					holder.inviteButton.setTextColor(context.getResources().getColor(R.color.blue));
				} else {
					holder.inviteButton.setText("已添加");
					holder.inviteButton.setTextColor(context.getResources().getColor(R.color.gray));
				}
			}
		}
		return p_convertView;
	}
	
	
}
