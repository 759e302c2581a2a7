/*
 * Shows the chat conversation list inside ChatMainActivity. Conversations load when the fragment
 * resumes, on pull-to-refresh and when other code calls loadConversations, and each load also
 * updates the shared unread count. Tapping a row opens ChatActivity with the peer's details taken
 * from attributes on the conversation's last message. A long press asks for confirmation and then
 * deletes through DeleteConversationCallback, which is why the list and adapter are
 * package-visible.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ConversationAdapter;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.DialogUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "ValidFragment", "InlinedApi" })
public class ConversationListFragment extends Fragment implements OnRefreshListener, OnItemClickListener,OnItemLongClickListener{
	// Must be a ChatMainActivity, because loadConversations casts it to reach the unread badge.
	private Context context = null;
	private View rootView = null;
	private SwipeRefreshLayout refreshLayout = null;
	private ListView listView = null;
	private ImageView emptyView = null;
	// Each load replaces this list rather than filling it; row positions index into it, so it has
	// to match what the adapter shows.
	List<EMConversation> conversations = new ArrayList<EMConversation>();
	ConversationAdapter adapter = null;
	
	// The no-argument constructor below leaves context null, and onActivityCreated then fills it
	// from getActivity().
	public ConversationListFragment(Context ctx){
		this.context = ctx;
	}
	
	public ConversationListFragment(){
	}
	
	/* 
	 * 初始化界面
	 */
	private void initViews(){
		// Needs rootView from onCreateView, so it can only run from onActivityCreated or later.
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.rl_conversation);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
        		android.R.color.holo_green_light, 
        		android.R.color.holo_orange_light, 
        		android.R.color.holo_red_light);
		listView = (ListView) rootView.findViewById(R.id.lv_conversation);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		emptyView = (ImageView) rootView.findViewById(R.id.iv_empty_conversation);
	}
	
	/* 
	 * 方法说明：加载消息数据
	 */
	public void loadConversations(){
		// Requires initViews to have run, because listView, emptyView and refreshLayout are used
		// here without null checks.
		conversations = ChatHelper.loadConversations();
		// The badges follow the chat service's unread count, so reading or deleting a
		// conversation clears its share.
		ChatHelper.loginCount = EMChatManager.getInstance().getUnreadMsgsCount();
		CommonUtils.setUnreadCount(((ChatMainActivity) context).unreadBadge, ChatHelper.loginCount);
		// The adapter is built once, and later loads hand it the new list.
		if(adapter == null){
			adapter = new ConversationAdapter(context, conversations);
			listView.setAdapter(adapter);
		}else{
			adapter.setList(conversations);
		}
		if(conversations.size() > 0){
			emptyView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setImageResource(R.drawable.ic_conversation_empty);
		}
		// Stops the pull-to-refresh spinner whatever triggered the load.
		refreshLayout.setRefreshing(false);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Covers the no-argument constructor, which the system uses when it recreates the
		// fragment.
		if(context == null){
			context = getActivity();
		}
		initViews();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout's root layout parameters are not applied.
		rootView = inflater.inflate(R.layout.fragment_conversation, null);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps while the list is empty; position indexes conversations, which has to line
		// up with the adapter rows.
		if(conversations != null && conversations.size() > 0){
			EMConversation conversation = conversations.get(position);
			String userName = conversation.getUserName();
			if(!TextUtils.isEmpty(userName)){
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				// Group chats use chatType 2 and take the name and photo from the rcve_
				// attributes; one-to-one chats use chatType 1.
				if(conversation.isGroup()){
					intent.putExtra("chatType", 2);
					intent.putExtra("msg_type", 0);
					intent.putExtra("friend_imid", userName);
					// If reading the last message fails, ChatActivity still starts with the extras
					// set so far.
					try{
						EMMessage message = conversation.getLastMessage();
						intent.putExtra("friend_name", message.getStringAttribute("rcve_name", "未知用户"));
						intent.putExtra("friend_photo", message.getStringAttribute("rcve_img", ""));
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					// In this branch msg_type, friend_imid and chatType are also set inside the
					// try, so a failure before them starts ChatActivity without them.
					try{
						EMMessage message = conversation.getLastMessage();
						intent.putExtra("msg_type", 0);
						intent.putExtra("friend_imid", userName);
						intent.putExtra("chatType", 1);
						// This one fixed user name gets a fixed name and phone and an empty photo
						// instead of message attributes.
						if("juyouche".equals(userName)){
							intent.putExtra("friend_phone", "400-000-0000");
							intent.putExtra("friend_name", "在线客服");
							intent.putExtra("friend_photo", "");
						}else{
							// The peer is the receiver when the last message was sent from this
							// device and the sender otherwise; for example, after a reply goes
							// out, the rcve_ attributes are read.
							if(message.direct == Direct.SEND){
								intent.putExtra("friend_name", message.getStringAttribute("rcve_name", "未知用户"));
								intent.putExtra("friend_photo", message.getStringAttribute("rcve_img", ""));
								intent.putExtra("friend_phone", message.getStringAttribute("rcve_phone", ""));
							}else{
								intent.putExtra("friend_name", message.getStringAttribute("send_name", "未知用户"));
								intent.putExtra("friend_photo", message.getStringAttribute("send_img", ""));
								intent.putExtra("friend_phone", message.getStringAttribute("send_phone", ""));
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				startActivity(intent);
			}
		}
	}

	@Override
	public void onRefresh() {
		loadConversations();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(conversations != null && conversations.size() > 0){
			// The callback holds this fragment and the pressed position, and does the delete only
			// on confirm.
			DialogUtils.showTwoButtonDialog(context, getString(R.string.title_hint), "您确定要删除该消息吗？",getString(R.string.confirm_btn),getString(R.string.cancel_btn), new DeleteConversationCallback(this, position));
		}
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
	@Override
	public void onResume() {
		// Reloading on every resume picks up messages read or received while another screen was
		// shown.
		loadConversations();
		super.onResume();
	}
	
	
	

}
