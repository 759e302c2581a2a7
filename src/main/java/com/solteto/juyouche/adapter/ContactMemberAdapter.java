/*
 * Lists address-book contacts in item_contact_member rows, each with an avatar, a name and an add
 * button. Every add button gets an AddClickListener bound to this adapter. getView stores the row
 * position in the button's tag, and that listener reads it to report the click through the
 * ContactActionListener2 set with setOnAddListener. Avatars load through an ImageHelper configured
 * with the user default icon. setItems replaces the contact list and redraws.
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
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.ImageHelper;
import com.solteto.juyouche.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录好友列表适配器
 */
public class ContactMemberAdapter extends BaseAdapter {

    private List<ContactMemberBean> items = new ArrayList<ContactMemberBean>();
    /**
     * The contact bound last; each getView call overwrites it.
     */
    private ContactMemberBean current = null;
    private Context context = null;
    private ImageHelper imageLoader = null;
    /**
     * Package-visible so that AddClickListener can read it when a click happens; while it is null,
     * clicks do nothing.
     */
    ContactActionListener2 listener;

    public ContactMemberAdapter(Context context, List<ContactMemberBean> items) {
        this.context = context;
        this.items = items;
        imageLoader = ImageHelper.configure(R.drawable.user_default_icon);
    }

    public ContactMemberBean getContact(int position) {
        return this.items.get(position);
    }

    public void setOnAddListener(ContactActionListener2 listener) {
        this.listener = listener;
    }

    public void setItems(List<ContactMemberBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getContact(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder2 holder = null;
        if (convertView == null) {
            holder = new ContactViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_member, null);

            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.contactNameView);
            holder.addButton = (TextView) convertView.findViewById(R.id.addButton);
            // Each inflated row gets one listener, and that listener reads the position from the
            // tag at click time, so a recycled row reports its current position.
            holder.addButton.setOnClickListener(new AddClickListener(this));

            // Both views are made visible once at inflation, and no later step hides them.
            holder.addButton.setVisibility(View.VISIBLE);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.checkedIcon);
            holder.checkedIcon.setVisibility(View.VISIBLE);

            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }

        current = this.getContact(position);

        // The tag is reset on every bind, recycled rows included, so a click reports the position
        // the row shows now.
        holder.addButton.setTag(position);

        imageLoader.display(holder.avatar, current.getPhoto());

        holder.nameView.setText(current.getName());

        // isfriend 0 marks a contact that can still be added; any other value shows 已添加 in light
        // gray and turns off clicking on the button.
        if (current.getIsfriend() == 0) {
            holder.addButton.setText("添加");
            holder.addButton.setTextColor(context.getResources().getColor(R.color.theme_color));

            holder.addButton.setClickable(true);
        } else {
            holder.addButton.setText("已添加");
            holder.addButton.setTextColor(context.getResources().getColor(R.color.bg_gray_light));

            holder.addButton.setClickable(false);
        }

        return convertView;
    }

}
