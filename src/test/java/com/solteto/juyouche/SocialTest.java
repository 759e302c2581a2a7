/*
 * Robolectric tests that drive the chat hub, friend search, phone book, group and red packet
 * screens against the server replacement's store, asserting both on-screen texts and the store's
 * rows. Before each test, keepData deep-copies the store lists a test may change and then logs in;
 * restoreData puts the copies back afterwards, so one test's adds, deletes and balance changes do
 * not reach the next. The helpers build list rows through the adapter, click controls inside those
 * rows and wait for asynchronous replies with TestApp.waitFor. The tests then read the store
 * directly to prove that a UI action reached the server.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.ChatActivity;
import com.solteto.juyouche.activity.ChatGroupChengyuanListActivity;
import com.solteto.juyouche.activity.ChatGroupSetActivity;
import com.solteto.juyouche.activity.ChatMainActivity;
import com.solteto.juyouche.activity.ChatSearchFriendActivity;
import com.solteto.juyouche.activity.HongbaoDetailActivity;
import com.solteto.juyouche.activity.PhoneContactActivity;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Friends, groups and red packets from the chat hub: friends sorted by pinyin, deleted, searched and
 * added, the phone book's contacts, a group's members, settings and joining, a red packet opened
 * from its message.
 */
@RunWith(AppTestRunner.class)
public class SocialTest {

	/**
	 * Every store list a test here may change; a test that writes to a list not named here leaves
	 * its change in place for later tests.
	 */
	private static final String[] LISTS = { "users", "friends", "groupsettings", "redpackets", "records", "groups" };
	/**
	 * Copies of the lists in LISTS, keyed by list name and refilled before each test.
	 */
	private final Map<String, JsonArray> kept = new HashMap<String, JsonArray>();

	@Before
	public void keepData() throws Exception {
		for (String name : LISTS) {
			// deepCopy keeps the saved rows separate from the live ones, so a row edited in place
			// during a test does not also change the copy that restoreData puts back.
			kept.put(name, ApiServer.get().store.list(name).deepCopy());
		}
		// The login runs after the copies are taken, so whatever it writes to these lists is also
		// restored. The tests treat this account as uid 1001, im id jyc1001.
		TestApp.login("13800000001", "123456");
	}

	@After
	public void restoreData() throws Exception {
		for (String name : LISTS) {
			TestApp.restore(name, kept.get(name));
		}
	}

	/**
	 * The method checks one direction only: it looks at rows whose uid is the user and compares
	 * friendid. When no row matches, it returns false.
	 */
	private static boolean isFriend(String uid, String friendId) throws Exception {
		for (JsonObject row : ApiServer.get().store.where("friends", "uid", uid)) {
			if (friendId.equals(Store.str(row, "friendid"))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The cast has no null check, so an id that is absent under root throws NullPointerException.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The row's texts: name and add button (and phone for a phone book row). */
	private static String row(ListView list, int position, int... ids) {
		// A null convertView makes the adapter build a fresh row from its current data on each
		// call, so waitFor conditions can call row repeatedly and see updates.
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			// A space goes only between texts. For example, the ids sortkey and gonename, with
			// texts "A" and "安达车行", give "A 安达车行".
			texts.append(texts.length() > 0 ? " " : "").append(text(row, id));
		}
		return texts.toString();
	}

	private static void clickRow(ListView list, int position, int id) {
		// The button's listener runs only because getView sets it on the new row. That row is
		// never attached to the list.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
	}

	/** The chat hub with the tab's list loaded. */
	private static ChatMainActivity hub(int tab, int list, int rows) throws Exception {
		ChatMainActivity hub = TestApp.open(ChatMainActivity.class);
		TestApp.click(hub, tab);
		ListView view = (ListView) hub.findViewById(list);
		// rows counts every adapter row, including the service row at position 0 of the friend
		// list.
		TestApp.waitFor(() -> view.getAdapter() != null && view.getCount() == rows);
		return hub;
	}

	/** Long-presses a friend and confirms the delete when the dialog asks. */
	private static void deleteFriend(ListView list, int position) {
		// The listener is called directly, with a null view and the position as the id. The
		// confirm click then assumes the long press opened its dialog synchronously.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
	}

	/** Turned, the hub is built again with the tabs that were open, their lists loaded. */
	@Test
	public void turnedHubLoadsItsTabsAgain() throws Exception {
		// setup runs create, start and resume. recreate below rebuilds the activity, as a rotation
		// does.
		ActivityController<ChatMainActivity> controller = Robolectric.buildActivity(ChatMainActivity.class).setup();
		TestApp.click(controller.get(), R.id.chat_radio_my_friend);
		TestApp.click(controller.get(), R.id.chat_radio_my_group);
		ChatMainActivity hub = controller.recreate().get();
		ListView friends = (ListView) hub.findViewById(R.id.lv_friend_list);
		ListView groups = (ListView) hub.findViewById(R.id.groupList);
		// The counts of 4 and 3 show that both tabs opened before the rebuild were loaded again.
		TestApp.waitFor(() -> friends.getCount() == 4 && groups.getCount() == 3);
	}

	@Test
	public void friendsAreSortedByPinyinAndOpenAChat() throws Exception {
		ChatMainActivity hub = hub(R.id.chat_radio_my_friend, R.id.lv_friend_list, 4);
		ListView list = (ListView) hub.findViewById(R.id.lv_friend_list);
		// Position 0 is the service row, and its section header is visible.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.topsort_item).getVisibility());
		assertEquals("A 安达车行", row(list, 1, R.id.sortkey, R.id.gonename));
		assertEquals("S 顺达汽车贸易", row(list, 2, R.id.sortkey, R.id.gonename));
		assertEquals("Z 张先生", row(list, 3, R.id.sortkey, R.id.gonename));
		// Position 2 is 顺达汽车贸易, whose im id jyc1002 must reach the chat as friend_imid.
		list.performItemClick(null, 2, 2);
		ChatActivity chat = TestApp.next(hub);
		assertEquals("顺达汽车贸易", text(chat.getWindow().getDecorView(), R.id.base_title));
		assertEquals("jyc1002", chat.getIntent().getStringExtra("friend_imid"));
	}

	@Test
	public void friendIsDeletedButNotTheServiceRow() throws Exception {
		ChatMainActivity hub = hub(R.id.chat_radio_my_friend, R.id.lv_friend_list, 4);
		ListView list = (ListView) hub.findViewById(R.id.lv_friend_list);
		// The latest dialog is captured before the long press on the service row; finding the same
		// dialog afterwards shows that no delete dialog opened.
		Dialog loading = ShadowDialog.getLatestDialog();
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(loading, ShadowDialog.getLatestDialog());

		// Row 1 is 安达车行. Once it is deleted, 顺达汽车贸易 moves up to position 1, and uid 1001 no longer
		// has friend 1004.
		deleteFriend(list, 1);
		TestApp.waitFor(() -> list.getCount() == 3);
		assertEquals("顺达汽车贸易", row(list, 1, R.id.gonename));
		assertFalse(isFriend("1001", "1004"));

		// 另一端已删掉的好友：服务端拒绝，列表不变，加载框关掉
		ApiServer.get().store.list("friends").remove(ApiServer.get().store.where("friends", "friendid", "1002").get(0));
		deleteFriend(list, 1);
		TestApp.waitFor(() -> "该商家不是您的好友，不能删除".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, list.getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void searchedDealerIsAddedAsFriend() throws Exception {
		ChatMainActivity hub = TestApp.open(ChatMainActivity.class);
		TestApp.click(hub, R.id.chat_title_layout);
		ChatSearchFriendActivity screen = TestApp.next(hub);
		// The no-result view is captured once and checked both after a miss and after a hit.
		View none = screen.findViewById(R.id.chat_search_friend_null);
		TestApp.type(screen, R.id.filter_firend_input_et, "没有这家车行");
		TestApp.click(screen, R.id.filter_firend_input_btn);
		TestApp.waitFor(() -> none.getVisibility() == View.VISIBLE);

		TestApp.type(screen, R.id.filter_firend_input_et, "恒通");
		TestApp.click(screen, R.id.filter_firend_input_btn);
		ListView list = (ListView) screen.findViewById(R.id.chat_search_friend_listview);
		TestApp.waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, none.getVisibility());
		assertEquals(1, list.getCount());
		assertEquals("恒通汽车 添加", row(list, 0, R.id.contactNameView, R.id.addButton));
		clickRow(list, 0, R.id.addButton);
		// The button's text changes from 添加 to 已添加 only once the server's reply has been handled;
		// the store check then confirms the new friend row.
		TestApp.waitFor(() -> row(list, 0, R.id.addButton).equals("已添加"));
		assertTrue(isFriend("1001", "1003"));
	}

	@Test
	public void phoneBookContactsAreInvitedAddedOrShownAdded() throws Exception {
		// The numbers carry spaces, a +86 prefix and dashes; the rows are expected to show them as
		// bare digits, so "+86 138-0000-0002" becomes 13800000002.
		MatrixCursor phones = new MatrixCursor(new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER });
		phones.addRow(new Object[] { 1, "王五", "139 1234 5678" });
		phones.addRow(new Object[] { 2, "顺达李先生", "+86 138-0000-0002" });
		phones.addRow(new Object[] { 3, "恒通赵先生", "13800000003" });
		// From here on, every query to the contacts authority returns these rows, including the
		// phone book screen's query.
		TestApp.provide(ContactsContract.AUTHORITY, phones);

		ChatSearchFriendActivity search = TestApp.open(ChatSearchFriendActivity.class);
		TestApp.click(search, R.id.filter_firend_by_phone_layout);
		PhoneContactActivity screen = TestApp.next(search);
		ListView list = (ListView) screen.findViewById(R.id.phone_contact_listview);
		TestApp.waitFor(() -> list.getAdapter() != null);
		int[] ids = { R.id.sort_key, R.id.contact_name, R.id.phone, R.id.add_button };
		// The rows are expected sorted by key H, S, W. The button reads 添加 for an account that is
		// not yet a friend, 已添加 for a friend and 邀请 for a number without an account.
		assertEquals("H 恒通赵先生 13800000003 添加", row(list, 0, ids));
		assertEquals("S 顺达李先生 13800000002 已添加", row(list, 1, ids));
		assertEquals("W 王五 13912345678 邀请", row(list, 2, ids));

		clickRow(list, 0, R.id.add_button);
		TestApp.waitFor(() -> row(list, 0, R.id.add_button).equals("已添加"));
		assertTrue(isFriend("1001", "1003"));
		clickRow(list, 2, R.id.add_button);
		// The invite starts an SMS intent, which is read from the shadow rather than opened, and
		// the test checks its address and body.
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals("smsto:13912345678", sms.getDataString());
		assertEquals(screen.getString(R.string.sms_body), sms.getStringExtra("sms_body"));
	}

	@Test
	public void groupIsOpenedWithItsMembersAndSettingsAndJoined() throws Exception {
		ChatMainActivity hub = hub(R.id.chat_radio_my_group, R.id.groupList, 3);
		ListView groups = (ListView) hub.findViewById(R.id.groupList);
		assertEquals("上海准新车联盟 已添加", row(groups, 1, R.id.groupNameView, R.id.statusView));
		groups.performItemClick(null, 1, 1);
		Activity detail = TestApp.next(hub);
		TestApp.waitFor(() -> "上海准新车联盟".equals(text(detail.getWindow().getDecorView(), R.id.chat_group_name_tv)));
		// The join button stays hidden because the user is already in this group.
		assertEquals(View.GONE, detail.findViewById(R.id.chat_group_add_bt).getVisibility());

		TestApp.click(detail, R.id.chat_group_chengyuan_layout);
		ChatGroupChengyuanListActivity members = TestApp.next(detail);
		ListView list = (ListView) members.findViewById(R.id.chat_group_chengyuan_list);
		// Footer views are subtracted, so the count covers member rows only.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 4);
		assertEquals("顺达汽车贸易 已添加", row(list, 1, R.id.contactNameView, R.id.addButton));
		// 下拉刷新仍是服务端的好友状态
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) members.findViewById(R.id.chat_group_chengyuan_swipe_container);
		// This is the same pull that TestApp.pull performs: the spinner is set and the activity's
		// onRefresh is called directly.
		swipe.setRefreshing(true);
		members.onRefresh();
		TestApp.waitFor(() -> !swipe.isRefreshing());
		assertEquals("恒通汽车 添加", row(list, 0, R.id.contactNameView, R.id.addButton));
		clickRow(list, 0, R.id.addButton);
		TestApp.waitFor(() -> row(list, 0, R.id.addButton).equals("已添加"));
		assertTrue(isFriend("1001", "1003"));

		TestApp.click(detail, R.id.chat_group_shezhi_layout);
		ChatGroupSetActivity settings = TestApp.next(detail);
		TestApp.click(settings, R.id.group_setting_not_noify_cb);
		TestApp.click(settings, R.id.group_setting_block_msg_cb);
		TestApp.click(settings, R.id.title_right_tv);
		TestApp.waitFor(() -> settings.isFinishing());
		SharedPrefs prefs = new SharedPrefs(settings);
		// Each local preference key is formatted with the group's id, group101.
		assertTrue(prefs.getBoolean(settings.getString(R.string.group_not_noify_key, "group101"), false));
		assertTrue(prefs.getBoolean(settings.getString(R.string.group_block_msg_key, "group101"), false));
		JsonObject setting = ApiServer.get().store.find("groupsettings", "uid", "1001");
		// Both switches are stored on the server as "1".
		assertEquals("1 1", Store.str(setting, "notnotify") + " " + Store.str(setting, "blockmsg"));

		// Position 2 is a group the user has not joined, so its join button appears once the group
		// has loaded.
		groups.performItemClick(null, 2, 2);
		Activity other = TestApp.next(hub);
		View join = other.findViewById(R.id.chat_group_add_bt);
		TestApp.waitFor(() -> join.getVisibility() == View.VISIBLE);
		join.performClick();
		TestApp.waitFor(() -> join.getVisibility() == View.GONE);
		// After the join, the member grid shows 2 members.
		assertEquals(2, ((GridView) other.findViewById(R.id.chat_group_gridview)).getCount());
		assertTrue(EMGroupManager.getInstance().getGroup("group102").getMembers().contains("jyc1001"));
		// Leaving the group undoes the join in the chat SDK's own state, which restoreData does
		// not cover.
		EMGroupManager.getInstance().exitFromGroup("group102");
	}

	@Test
	public void receivedRedPacketIsOpenedOnceAndItsTakersListed() throws Exception {
		// The message is built and imported rather than sent, so it appears in the chat as one
		// received from jyc1002 and carries the red packet's id and wish.
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setFrom("jyc1002");
		message.setReceipt("jyc1001");
		message.addBody(new TextMessageBody("[红包]"));
		message.setAttribute("msg_type", "redPacket");
		message.setAttribute("redPacket_id", "1");
		message.setAttribute("redPacket_description", "恭喜发财，大吉大利！");
		EMChatManager.getInstance().importMessage(message, false);
		ChatActivity chat = TestApp.open(ChatActivity.class, new Intent().putExtra("friend_imid", "jyc1002"));
		ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
		TestApp.waitFor(() -> messages.getChildCount() > 0);
		// The last child is the newest message, which is the imported packet.
		View bubble = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.chat_bubble);
		bubble.performClick();
		HongbaoDetailActivity screen = TestApp.next(chat);
		ListView list = (ListView) screen.findViewById(R.id.hongbao_lingqu_list);
		TestApp.waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, result.findViewById(R.id.hongbao_result_chenggong).getVisibility());
		assertEquals("2.00元", ((TextView) result.findViewById(R.id.hongbao_result_jine)).getText().toString());
		View page = screen.getWindow().getDecorView();
		assertEquals("顺达汽车贸易", text(page, R.id.user_nickname));
		assertEquals("恭喜发财，大吉大利！", text(page, R.id.wish));
		assertEquals("共3个红包，已派发2个", text(page, R.id.state));
		assertEquals("诚信二手车行 2.00元", row(list, 1, R.id.txt_item_honbao_record_name, R.id.txt_item_honbao_record_sum));
		// Opening the packet adds 2.00 to the balance on the server and in the user_jine
		// preference, giving 502.00.
		assertEquals("502.00", Store.str(ApiServer.get().store.find("users", "uid", "1001"), "balance"));
		assertEquals("502.00", new SharedPrefs(screen).getString("user_jine", ""));

		// A second open of the same packet must be refused and must leave the balance unchanged.
		bubble.performClick();
		TestApp.next(chat);
		// The test waits for a dialog that has the failure view, because the latest dialog may
		// still be the earlier success dialog.
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.hongbao_result_shibai) != null);
		Dialog refused = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, refused.findViewById(R.id.hongbao_result_shibai).getVisibility());
		assertEquals("您已经领取过这个红包了", ((TextView) refused.findViewById(R.id.hongbao_result_message)).getText().toString());
		assertEquals("502.00", Store.str(ApiServer.get().store.find("users", "uid", "1001"), "balance"));
	}
}
