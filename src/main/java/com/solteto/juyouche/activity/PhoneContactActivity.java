/*
 * Lists the device's contacts and lets the user act on each one by merchant and friend status. The
 * address book is read by a ContactLoadTask on a new thread started in onCreate. contactList,
 * sortKeyIndex, phoneMemberMap and contactAdapter are package-visible and filled outside this
 * class. This class reads them to jump to a letter, keep the sticky header letter in step with
 * scrolling, and act on a tapped contact. One ContactRequestListener is passed to every request,
 * and requestType and clickedPosition record what an add-friend request was for.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ContactAdapter;
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.http.HttpManager;
import com.solteto.juyouche.widget.RightCharacterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机联系人：读出通讯录，查出哪些号码是商家，可短信邀请、加为好友或已添加
 */
public class PhoneContactActivity extends BaseActivity implements AbsListView.OnScrollListener,
		RightCharacterView.OnTouchingLetterChangedListener {

	ArrayList<ContactMemberBean> contactList = new ArrayList<ContactMemberBean>();
	// 拼音首字母 -> 第一个联系人的位置
	Map<String, Integer> sortKeyIndex = new HashMap<String, Integer>();
	// 号码 -> 服务端返回的商家和好友状态
	Map<String, ContactMemberBean> phoneMemberMap = new HashMap<String, ContactMemberBean>();
	/**
	 * Created during field initialization, which runs on the main thread, so the handler posts to
	 * the main looper.
	 */
	Handler handler = new PhoneContactHandler(this);
	int checkIndex = 0;
	HttpManager httpHelper = null;
	/**
	 * The same listener instance is passed to every request this class sends; inviteContact sets
	 * requestType to 1 and clickedPosition just before its add-friend call.
	 */
	ContactRequestListener telStatusCallback = new ContactRequestListener(this);
	// 0 查询号码状态，1 添加好友
	int requestType = 0;
	int clickedPosition = 0;
	ContactAdapter contactAdapter = null;
	ListView listView = null;
	private View titleLayout = null;
	private TextView titleText = null;
	private View popupLayout = null;
	private TextView popupText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_contact);
		listView = (ListView) findViewById(R.id.phone_contact_listview);
		listView.setOnScrollListener(this);
		titleLayout = findViewById(R.id.phone_contact_title_layout);
		titleText = (TextView) findViewById(R.id.phone_contact_title);
		((RightCharacterView) findViewById(R.id.phone_contact_rightchars_view)).setOnTouchingLetterChangedListener(this);
		popupLayout = findViewById(R.id.phone_contact_popup_layout);
		popupText = (TextView) findViewById(R.id.phone_contact_popup_char_tv);
		httpHelper = HttpManager.getInstance(mCtx);

		showProgress();
		// Reading the address book runs on its own thread so the main thread stays free; the
		// progress shown here is not dismissed in this class.
		new Thread(new ContactLoadTask(this)).start();
	}

	/**
	 * 不是商家的发短信邀请，还不是好友的加为好友，已添加的不处理
	 */
	void inviteContact(int position, boolean isFriend) {
		ContactMemberBean contact = contactList.get(position);
		// An empty merchantid marks a number that is not a merchant; a null merchantid takes the
		// else branch instead, because "".equals(null) is false.
		if ("".equals(contact.getMerchantid())) {
			// The smsto: URI opens the messaging app with the number and body prefilled; nothing
			// is sent until the user does so there.
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.getContact_phone()));
			sms.putExtra("sms_body", getString(R.string.sms_body));
			startActivity(sms);
		} else if (contact.getIsfriend() == 0) {
			// Both values are stored before the asynchronous request goes out; a second tap before
			// the reply overwrites clickedPosition.
			clickedPosition = position;
			requestType = 1;
			RequestParams params = new RequestParams();
			params.put("merchantid", contact.getMerchantid());
			showProgress();
			httpHelper.get(mCtx, Constants.ADDFRIEND_URL, params, telStatusCallback);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The scroll callback can fire before contactAdapter exists, or with an index past its
		// count; for an empty adapter, getCount is 0 and every index fails this check.
		if (contactAdapter != null && firstVisibleItem < contactAdapter.getCount()) {
			titleText.setText(contactAdapter.getContact(firstVisibleItem).getSortKey());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onTouchingLetterChanged(String s, boolean show) {
		// While a finger is on the letter bar, the large popup letter replaces the sticky header,
		// and releasing it brings the header back.
		popupLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		titleLayout.setVisibility(show ? View.GONE : View.VISIBLE);
		popupText.setText(s);
		// Letters with no contact have no entry, so touching them leaves the scroll position
		// alone; the containsKey check also keeps a null Integer from being unboxed.
		if (show && sortKeyIndex.containsKey(s)) {
			listView.setSelection(sortKeyIndex.get(s));
		}
	}
}
