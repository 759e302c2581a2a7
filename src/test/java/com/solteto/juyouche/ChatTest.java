/*
 * Tests the chat screens under Robolectric with Easemob's chat and group managers, whose
 * conversations last for the whole run; that is why each test talks to its own friend ID. Users
 * and groups are copied before each test and restored after, undoing balance and membership
 * changes. Helpers log in and open a chat, inject an incoming message, wait until a sent message
 * succeeds, and answer the screens that the chat starts for a result, either by opening them (ask,
 * then reply) or by supplying their result directly (answer). The final test relies on
 * AppTestRunner clearing the chat manager's signed-in user before each test.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.google.gson.JsonArray;
import com.solteto.juyouche.activity.CarDetailsActivity;
import com.solteto.juyouche.activity.ChatActivity;
import com.solteto.juyouche.activity.ChatMainActivity;
import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.adapter.ConversationAdapter;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Chat: the conversations tab, each kind of message sent and one received through the Easemob
 * stand-in, deleting a conversation, quitting a group. Each test chats with its own friend, as
 * the stand-in keeps its messages for the whole run.
 */
@RunWith(AppTestRunner.class)
public class ChatTest {

	private JsonArray users;
	private JsonArray groups;

	@Before
	public void keepUsers() throws Exception {
		// Deep copies so that edits to the live user and group objects do not reach the saved
		// lists.
		users = ApiServer.get().store.list("users").deepCopy();
		groups = ApiServer.get().store.list("groups").deepCopy();
	}

	/** Red packets paid from a balance go back to the data file's balance, a quit group's members back. */
	@After
	public void restoreUsers() throws Exception {
		TestApp.restore("users", users);
		TestApp.restore("groups", groups);
	}

	/** Logs 13800000001 (chat id jyc1001) in and opens the chat with the friend. */
	static ChatActivity chat(String friend) throws Exception {
		TestApp.login("13800000001", "123456");
		// The friend's display name is passed in, so title checks do not depend on a lookup.
		return TestApp.open(ChatActivity.class, new Intent().putExtra("friend_imid", friend).putExtra("friend_name", "李老板"));
	}

	/** The friend writes to jyc1001 (or to the group). */
	static void write(String friend, String to, String text, boolean notify) {
		// A send message given the friend as sender and `to` as receiver is used to model an
		// incoming message.
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setFrom(friend);
		message.setReceipt(to);
		// Receivers starting with "group" are treated as group chats, as group100 is below.
		if (to.startsWith("group")) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(text));
		message.setAttribute("send_name", "李老板");
		// The notify flag is passed on to importMessage; the badge test passes true, and the other
		// callers pass false.
		EMChatManager.getInstance().importMessage(message, notify);
	}

	/** The last message of jyc1001's conversation with the friend, once it is sent. */
	static EMMessage sent(String friend) throws Exception {
		// The wait ends only once the last message's status is SUCCESS, so callers never see a
		// message that is still sending.
		TestApp.waitFor(() -> {
			EMMessage last = EMChatManager.getInstance().getConversation(friend).getLastMessage();
			return last != null && last.status == EMMessage.Status.SUCCESS;
		});
		return EMChatManager.getInstance().getConversation(friend).getLastMessage();
	}

	/** Clicks the chat's button and opens the screen it asked for a result. */
	static Activity ask(ChatActivity chat, int button) throws Exception {
		TestApp.click(chat, button);
		// The request is peeked, not popped, so reply can still pop it afterwards.
		Intent asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
		// Opens the asked-for activity class by name with the chat's own intent, so it gets the
		// same extras.
		return TestApp.open(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked);
	}

	/** Hands the chat the result of the screen it asked last. */
	static void reply(ChatActivity chat, Intent data) {
		Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
		// Answers the oldest pending request with RESULT_OK and the given data.
		shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, data);
	}

	/** Clicks the chat's button and answers for the screen it asked. */
	static void answer(ChatActivity chat, int button, Intent data) {
		TestApp.click(chat, button);
		reply(chat, data);
	}

	static File file(String name, int size) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength gives the file its size without writing content.
			out.setLength(size);
		}
		return file;
	}

	static int conversationRow(ListView list, String friend) {
		ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
		// A null adapter, before the list is filled, counts as not found and gives -1.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (friend.equals(adapter.getConversation(i).getUserName())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void chatTabLeadsToLoginThenListsADeliveredConversation() throws Exception {
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.public_bom_tab_chat_layout);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		TestApp.login("13800000001", "123456");
		// The message is imported before the home screen opens, so the conversation is already
		// there when the tab lists it.
		write("friend.hub", "jyc1001", "车还在吗？", false);
		MainActivity home = TestApp.open(MainActivity.class);
		TestApp.click(home, R.id.public_bom_tab_chat_layout);
		ChatMainActivity hub = TestApp.next(home);
		ListView list = (ListView) hub.findViewById(R.id.lv_conversation);
		TestApp.waitFor(() -> conversationRow(list, "friend.hub") >= 0);
		list.performItemClick(null, conversationRow(list, "friend.hub"), 0);
		ChatActivity chat = TestApp.next(hub);
		assertEquals("李老板", ((TextView) chat.findViewById(R.id.base_title)).getText().toString());
		assertEquals(1, ((ListView) chat.findViewById(R.id.chat_listview)).getCount());
	}

	@Test
	public void textWithAnEmojiIsSentAndListed() throws Exception {
		ChatActivity chat = chat("friend.text");
		EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
		// Appending text makes the send button appear.
		input.append("看看这台车");
		assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
		TestApp.click(chat, R.id.btn_face);
		GridView emojis = (GridView) chat.findViewById(R.id.gridview);
		// The assertion expects these three grid clicks to leave exactly one "[ee_1]" after the
		// text.
		emojis.performItemClick(null, 0, 0);
		emojis.performItemClick(null, 0, 0);
		emojis.performItemClick(null, 20, 0);
		assertEquals("看看这台车[ee_1]", input.getText().toString());
		TestApp.click(chat, R.id.btn_send);
		assertEquals("看看这台车[ee_1]", ((TextMessageBody) sent("friend.text").getBody()).getMessage());
		assertEquals(1, ((ListView) chat.findViewById(R.id.chat_listview)).getCount());
		// The input is emptied once the message is sent.
		assertEquals("", input.getText().toString());
	}

	@Test
	public void badgesCountReceivedMessagesUntilReadOrDeleted() throws Exception {
		TestApp.login("13800000001", "123456");
		// Both screens are built with controllers so they stay alive and can be paused and resumed
		// while messages arrive.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<ChatMainActivity> hub = Robolectric.buildActivity(ChatMainActivity.class).setup();
		// Two dealers write three messages, each delivered before the next.
		for (String friend : new String[] { "friend.read", "friend.read", "friend.delete" }) {
			write(friend, "jyc1001", "车还在吗？", true);
			// Idling after each import lets each arrival be handled before the next one comes.
			ShadowLooper.idleMainLooper();
		}
		TextView badge = (TextView) hub.get().findViewById(R.id.public_bom_tab_chat_count_tv);
		TestApp.waitFor(() -> "3".equals(badge.getText().toString()));
		ListView list = (ListView) hub.get().findViewById(R.id.lv_conversation);
		TestApp.waitFor(() -> conversationRow(list, "friend.delete") >= 0);

		// Opening friend.read's chat marks its two messages read, so after resume the badge drops
		// from 3 to 1.
		list.performItemClick(null, conversationRow(list, "friend.read"), 0);
		hub.pause();
		TestApp.next(hub.get());
		hub.resume();
		assertEquals("1", badge.getText().toString());

		int row = conversationRow(list, "friend.delete");
		// The long-click listener is called directly to get the delete dialog.
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		TextView confirm = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm);
		assertEquals("确定", confirm.getText().toString());
		confirm.performClick();
		TestApp.waitFor(() -> conversationRow(list, "friend.delete") < 0);
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("friend.delete"));
		// With nothing unread left, both the hub's badge and the home badge are hidden.
		assertEquals(View.INVISIBLE, badge.getVisibility());
		home.pause().resume();
		assertEquals(View.INVISIBLE, home.get().findViewById(R.id.public_bom_tab_chat_count_tv).getVisibility());
	}

	@Test
	public void pickedImageIsSent() throws Exception {
		ChatActivity chat = chat("friend.image");
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A small real JPEG, so the picked file can be decoded as an image.
			Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		answer(chat, R.id.open_gallery, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(EMMessage.Type.IMAGE, sent("friend.image").getType());
	}

	@Test
	public void heldButtonRecordsAVoiceMessage() throws Exception {
		// External storage is marked as mounted before the chat opens, so the recording path is
		// usable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatActivity chat = chat("friend.voice");
		// This button switches to voice mode, which shows the press-to-speak button.
		TestApp.click(chat, R.id.btn_set_mode_keyboard);
		View speak = chat.findViewById(R.id.btn_press_to_speak);
		assertEquals(View.VISIBLE, speak.getVisibility());
		speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_recording).getVisibility());
		// The private recorder is read by reflection to find the file it records into, and 600
		// bytes are written there so the recording is not empty.
		Field recorder = ChatActivity.class.getDeclaredField("voiceRecorder");
		recorder.setAccessible(true);
		try (FileOutputStream out = new FileOutputStream(((VoiceRecorder) recorder.get(chat)).getVoiceFilePath())) {
			out.write(new byte[600]);
		}
		// Two seconds pass between press and release, which the sent body reports as a length of
		// 2.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(2, ((VoiceMessageBody) sent("friend.voice").getBody()).getLength());
	}

	@Test
	public void recordedVideoIsSent() throws Exception {
		ChatActivity chat = chat("friend.video");
		File video = file("clip.mp4", 2048);
		// A dur of 15500 is reported as a length of 15 and the 2048-byte file as 2048.
		answer(chat, R.id.open_videov2, new Intent().putExtra("path", video.getPath()).putExtra("dur", 15500));
		VideoMessageBody body = (VideoMessageBody) sent("friend.video").getBody();
		assertEquals(15, body.getLength());
		assertEquals(2048, body.getVideoFileLength());
	}

	@Test
	public void fileIsSentUnlessOverTenMegabytes() throws Exception {
		ChatActivity chat = chat("friend.file");
		// 10485761 bytes is one more than 10 x 1024 x 1024, so this file is refused with a toast
		// and nothing is sent.
		answer(chat, R.id.open_file, new Intent().setData(Uri.fromFile(file("big.pdf", 10485761))));
		TestApp.waitFor(() -> "文件不能大于10M".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, EMChatManager.getInstance().getConversation("friend.file").getMsgCount());
		answer(chat, R.id.open_file, new Intent().setData(Uri.fromFile(file("price.pdf", 1000))));
		EMMessage message = sent("friend.file");
		assertEquals(EMMessage.Type.FILE, message.getType());
		assertEquals("friend.file", message.getTo());
	}

	@Test
	public void locationIsSent() throws Exception {
		ChatActivity chat = chat("friend.location");
		// Coordinates and address come back as the result extras of the location screen.
		answer(chat, R.id.send_map_btn, new Intent().putExtra("latitude", 39.9).putExtra("longitude", 116.4).putExtra("address", "北京市朝阳区"));
		assertEquals("北京市朝阳区", ((LocationMessageBody) sent("friend.location").getBody()).getAddress());
	}

	@Test
	public void pickedCarIsSentAsACardThatOpensTheCar() throws Exception {
		ChatActivity chat = chat("friend.car");
		// The car picker is opened for real; choosing row 0 finishes it, and its result intent is
		// then handed back to the chat.
		Activity mine = ask(chat, R.id.open_carsource);
		ListView cars = (ListView) mine.findViewById(R.id.id_car_source_list);
		TestApp.waitFor(() -> cars.getCount() > cars.getFooterViewsCount());
		cars.performItemClick(null, 0, 0);
		assertTrue(mine.isFinishing());
		reply(chat, shadowOf(mine).getResultIntent());
		EMMessage card = sent("friend.car");
		// A car card is a message whose msg_type attribute is "product" and whose msg_name is the
		// car's name.
		assertEquals("product", card.getStringAttribute("msg_type", ""));
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", card.getStringAttribute("msg_name", ""));

		ListView list = (ListView) chat.findViewById(R.id.chat_listview);
		// Tapping the last row's bubble opens the car it carries.
		list.getChildAt(list.getChildCount() - 1).findViewById(R.id.chat_bubble).performClick();
		Intent open = shadowOf(chat).getNextStartedActivity();
		assertEquals(CarDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra("carId"));
	}

	@Test
	public void redPacketIsPaidFromTheBalanceAndSent() throws Exception {
		ChatActivity chat = chat("friend.hongbao");
		Activity hongbao = ask(chat, R.id.open_hongbao);
		// Three packets worth 200 in total are more than the balance allows, so this attempt is
		// refused.
		TestApp.type(hongbao, R.id.hongbao_chuangjian_count_et, "3");
		TestApp.type(hongbao, R.id.hongbao_chuangjian_jine_et, "200");
		TestApp.click(hongbao, R.id.hongbao_chuangjian_create_btn);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_more_submit_btn).performClick();
		TestApp.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

		TestApp.type(hongbao, R.id.hongbao_chuangjian_jine_et, "10");
		TestApp.click(hongbao, R.id.hongbao_chuangjian_create_btn);
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hongbao_mima)).setText("123456");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_more_submit_btn).performClick();
		TestApp.waitFor(() -> hongbao.isFinishing());
		reply(chat, shadowOf(hongbao).getResultIntent());
		assertEquals("redPacket", sent("friend.hongbao").getStringAttribute("msg_type", ""));
		// The store keeps the balance as a string with two decimals, lowered by the 10 paid.
		assertEquals("470.00", Store.str(ApiServer.get().store.find("users", "uid", "1001"), "balance"));
	}

	@Test
	public void groupIsQuitFromItsDetails() throws Exception {
		TestApp.login("13800000001", "123456");
		// The group is registered and joined in the group manager so the chat can open it as a
		// group.
		EMGroupManager.getInstance().registerGroup("group100", "北京车商交流群");
		EMGroupManager.getInstance().joinGroup("group100");
		write("jyc1002", "group100", "新到一批车", false);
		// chatType 2 is the extra this test passes to open the chat as a group chat.
		ChatActivity chat = TestApp.open(ChatActivity.class, new Intent().putExtra("chatType", 2).putExtra("friend_imid", "group100"));
		TestApp.click(chat, R.id.chat_group_right);
		Activity detail = TestApp.next(chat);
		TestApp.waitFor(() -> "北京车商交流群".equals(((TextView) detail.findViewById(R.id.chat_group_name_tv)).getText().toString()));
		// The details grid shows two items for this group.
		assertEquals(2, ((GridView) detail.findViewById(R.id.chat_group_gridview)).getCount());
		TestApp.click(detail, R.id.group_setting_exit_group_layout);
		TestApp.waitFor(() -> chat.isFinishing());
		// Quitting removes uid 1001 from the stored members, drops the joined group and empties
		// its conversation.
		assertFalse(ApiServer.get().store.find("groups", "groupid", "group100").getAsJsonArray("members").toString().contains("1001"));
		assertTrue(EMGroupManager.getInstance().getAllGroups().isEmpty());
		assertEquals(0, EMChatManager.getInstance().getConversation("group100").getMsgCount());
	}

	@Test
	public void topBannerOpensTheArticleItAnnounces() throws Exception {
		TestApp.open(MainActivity.class);
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		// Opening the home screen stores the banner text in prefs; the chat waits for it before
		// opening.
		TestApp.waitFor(() -> prefs.getString("chat_top_msg", "").length() > 0);
		ChatActivity chat = chat("friend.banner");
		TestApp.click(chat, R.id.chat_top_banner);
		Activity article = TestApp.next(chat);
		assertEquals("聚有车商家交流群上线啦", TestApp.text(article, R.id.title_name));
		String url = shadowOf((WebView) article.findViewById(R.id.car_web_view)).getLastLoadedUrl();
		try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
			assertTrue(page.useDelimiter("\\A").next().contains("商家交流群已上线"));
		}
	}

	@Test
	public void chatClosesWhenItCannotSignIn() throws Exception {
		// The prefs mark the user as logged in with a chat ID, but the chat manager's user was
		// cleared before the test, so signing in to chat fails.
		new SharedPrefs(RuntimeEnvironment.getApplication()).put("app_login", true).put("user_imid", "jyc1001");
		ChatActivity chat = TestApp.open(ChatActivity.class, new Intent().putExtra("friend_imid", "friend.offline"));
		assertEquals("聊天系统登录失败，请退出重新登录", ShadowToast.getTextOfLatestToast());
		// When sign-in fails the chat shows a toast, closes itself and leaves the chat manager
		// disconnected.
		assertTrue(chat.isFinishing());
		assertFalse(EMChatManager.getInstance().isConnected());
	}
}
