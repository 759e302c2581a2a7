/*
 * Runs the wallet and gift screens against the server replacement's data and checks both what the
 * screens show and what the store holds afterwards. Before each test, keepData deep-copies six
 * store lists into kept, and restoreData writes them back after it, so balances, coins, records,
 * orders and added gifts don't leak into the next test. The helpers log a user in, open the wallet
 * from the home screen, and wait for list rows, because replies arrive on other threads. The tests
 * drive the screens through TestApp's typing, clicking and pulling, then read toasts, dialogs and
 * the store.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static com.solteto.juyouche.TestApp.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.IdtyAuthenActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.QianbaoActivity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The wallet from the home screen: balance, records and vouchers, recharge, withdraw and its
 * identity gate; gifts exchanged for gold coins.
 */
@RunWith(AppTestRunner.class)
public class WalletTest {

	/**
	 * The store lists that a test here may change; each one is copied before the test and put back
	 * after it.
	 */
	private static final String[] LISTS = { "users", "records", "rechargeorders", "giftorders", "gifts", "vouchers" };
	/**
	 * JUnit makes a new test instance for each test method, so this map only ever holds the copies
	 * taken for the current test.
	 */
	private final Map<String, JsonArray> kept = new HashMap<String, JsonArray>();

	@Before
	public void keepData() throws Exception {
		for (String name : LISTS) {
			// A deep copy is needed because tests change the stored objects in place (for example
			// addProperty on a user); a shallow copy would share those objects and restore the
			// changed values.
			kept.put(name, ApiServer.get().store.list(name).deepCopy());
		}
	}

	/** Balances, coins, records and orders changed by a test go back to the data file's. */
	@After
	public void restoreData() throws Exception {
		for (String name : LISTS) {
			// restore empties the store's own JsonArray and refills it, so anything that holds
			// that array keeps seeing the current data.
			TestApp.restore(name, kept.get(name));
		}
	}

	private static JsonObject user(String phone) throws Exception {
		// Returns the live stored object, so a test can read the balance or coins after a call, or
		// change approvetype before logging in.
		return ApiServer.get().store.find("users", "phone", phone);
	}

	/**
	 * Works on any view, including adapter row views that aren't attached to an activity;
	 * TestApp.text only looks inside a whole activity.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Logs the user in and opens the wallet from the home screen, its balance loaded. */
	private static QianbaoActivity wallet(String phone) throws Exception {
		TestApp.login(phone, "123456");
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_wodeqianbao_layout);
		QianbaoActivity wallet = TestApp.next(main);
		// The balance arrives in a server reply, so the text stays empty until then.
		TestApp.waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tvBalance).length() > 0);
		return wallet;
	}

	private static ListView rows(Activity screen, int id, int count) throws Exception {
		ListView list = (ListView) screen.findViewById(id);
		// getCount includes footer views such as a load-more row, so they are subtracted. The
		// check is exact: if more rows than count ever arrive, waitFor times out after 60 seconds.
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == count);
		return list;
	}

	@Test
	public void walletShowsTheBalanceAndNewestRecordsAndPagesThemAll() throws Exception {
		QianbaoActivity wallet = wallet("13800000001");
		assertEquals("500.00", text(wallet.getWindow().getDecorView(), R.id.tvBalance));
		// The wallet shows the user's five newest records, and the newest is in row 0.
		ListView newest = rows(wallet, R.id.lvDealLogs, 5);
		assertEquals("2026-11-12 10:33:00", text(newest.getAdapter().getView(0, null, newest), R.id.dateView));

		TestApp.click(wallet, R.id.tvMoreRecords);
		Activity records = TestApp.next(wallet);
		ListView list = rows(records, R.id.yuejilu_list, 10);
		list.setSelection(list.getCount() - 1);
		// The list itself is cast to OnScrollListener. An idle scroll state while the last row is
		// visible asks for the next page.
		TestApp.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		((ListView.OnScrollListener) list).onScrollStateChanged(list, ListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The second page adds two rows: 10 become 12.
		rows(records, R.id.yuejilu_list, 12);
		// Row 11 is the last one, so it holds the oldest record.
		View oldest = list.getAdapter().getView(11, null, list);
		assertEquals("充值", text(oldest, R.id.contentView));
		assertEquals("+1000.00", text(oldest, R.id.amountView));

		// A refresh after the login expired stops its spinner.
		SharedPrefs prefs = new SharedPrefs(records).put("user_token", "stale");
		// With the stale token, the server answers 401, and the app then clears its login flag.
		// The default true makes a missing flag count as still logged in.
		SwipeRefreshLayout refresh = TestApp.pull(records, R.id.yuejilu_swipe_container);
		TestApp.waitFor(() -> !prefs.getBoolean(Constants.APP_LOGIN, true));
		assertFalse(refresh.isRefreshing());
	}

	@Test
	public void voucherTabShowsTheUsersVouchers() throws Exception {
		QianbaoActivity wallet = wallet("13800000001");
		TestApp.click(wallet, R.id.tab_use_record);
		// The user has two vouchers.
		ListView vouchers = rows(wallet, R.id.lvVouchers, 2);
		View first = vouchers.getAdapter().getView(0, null, vouchers);
		assertEquals("车鉴定代金券", text(first, R.id.adapter_daijinquan_list_name));

		// Once they are used, a refresh shows the empty tip in their place.
		Store store = ApiServer.get().store;
		// Removes each of uid 1001's vouchers straight from the store; restoreData puts them back
		// after the test.
		for (JsonObject voucher : store.where("vouchers", "uid", "1001")) {
			store.list("vouchers").remove(voucher);
		}
		TestApp.pull(wallet, R.id.layout_refresh1);
		// With no vouchers left, the list view is hidden (GONE).
		TestApp.waitFor(() -> vouchers.getVisibility() == View.GONE);
	}

	/** Turned while it loads, the wallet shows its balance and vouchers again. */
	@Test
	public void turnedWalletLoadsAgain() throws Exception {
		TestApp.login("13800000001", "123456");
		// The controller is kept so that recreate can rebuild the screen, as a turn does, while
		// its first requests are still running.
		ActivityController<QianbaoActivity> controller = Robolectric.buildActivity(QianbaoActivity.class).setup();
		TestApp.click(controller.get(), R.id.tab_use_record);
		QianbaoActivity wallet = controller.recreate().get();
		TestApp.waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tvBalance).length() > 0);
		rows(wallet, R.id.lvVouchers, 2);
	}

	@Test
	public void rechargeOrdersStayUnpaidAndTheBalanceUnchanged() throws Exception {
		QianbaoActivity wallet = wallet("13800000002");
		TestApp.click(wallet, R.id.tvChongzhi);
		Activity recharge = TestApp.next(wallet);
		assertEquals("充值账号:13800000002", text(recharge.getWindow().getDecorView(), R.id.txt_account));
		// This oversized amount is refused with a toast. The two orders counted later come only
		// from the two attempts below.
		TestApp.type(recharge, R.id.et_recharge_amount, "10000000000");
		TestApp.click(recharge, R.id.btn_recharge);
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		TestApp.type(recharge, R.id.et_recharge_amount, "100");
		// Choosing this payment option leads to the cancel toast, and the recharge screen stays
		// open.
		TestApp.click(recharge, R.id.layout_pay2);
		TestApp.click(recharge, R.id.btn_recharge);
		toast("您已取消了本地订单的支付");
		assertFalse(recharge.isFinishing());

		// 支付宝的回答由 PayResult 读出
		int shown = ShadowToast.shownToastCount();
		TestApp.click(recharge, R.id.layout_pay0);
		TestApp.click(recharge, R.id.btn_recharge);
		// Waits for the two further toasts that this attempt shows.
		TestApp.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
		List<JsonObject> orders = ApiServer.get().store.where("rechargeorders", "uid", "1002");
		// Both attempts created an order of 100.00, neither order is paid, and the balance stays
		// at 80.00.
		assertEquals(2, orders.size());
		for (JsonObject order : orders) {
			assertEquals("100.00", Store.str(order, "sum"));
			assertEquals("false", Store.str(order, "paid"));
		}
		assertEquals("80.00", Store.str(user("13800000002"), "balance"));
	}

	/**
	 * Fills the amount and the three bank fields, then submits.
	 */
	private static void withdraw(Activity screen, String sum) {
		TestApp.type(screen, R.id.et_amount, sum);
		TestApp.type(screen, R.id.et_bank_master, "李先生");
		TestApp.type(screen, R.id.et_bank_number, "6222020000001234");
		TestApp.type(screen, R.id.et_bank_name, "招商银行");
		TestApp.click(screen, R.id.btn_withdraw);
	}

	@Test
	public void withdrawalWithinTheBalanceLowersItAndIsRecorded() throws Exception {
		QianbaoActivity wallet = wallet("13800000002");
		TestApp.click(wallet, R.id.tvTixian);
		Activity screen = TestApp.next(wallet);
		assertEquals("当前账户余额为80.00元", ((EditText) screen.findViewById(R.id.et_amount)).getHint().toString());
		// A lone "." doesn't count as an amount, so the form asks for one.
		withdraw(screen, ".");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		// 100 is more than the balance of 80.00, so the form refuses it.
		withdraw(screen, "100");
		assertEquals("申请提现金额大于您当前余额", ShadowToast.getTextOfLatestToast());

		// 30 is accepted: 80.00 − 30 = 50.00. The last record for uid 1002 holds sign "-" and sum
		// "30.00".
		withdraw(screen, "30");
		toast("提现申请成功");
		assertTrue(screen.isFinishing());
		assertEquals("50.00", Store.str(user("13800000002"), "balance"));
		List<JsonObject> records = ApiServer.get().store.where("records", "uid", "1002");
		JsonObject record = records.get(records.size() - 1);
		assertEquals("-30.00", Store.str(record, "sign") + Store.str(record, "sum"));
	}

	/** Not verified (0) or refused (3): withdrawing asks for the identity check and opens it. */
	@Test
	public void withdrawalWithoutAnApprovedIdentityLeadsToTheIdentityCheck() throws Exception {
		// Each case gives the approvetype, the dialog message expected for it, and the text
		// expected on the cancel-id button.
		String[][] cases = { { "0", "您还没有通过实名认证，认证通过后才能提现", "立即认证" },
				{ "3", "您的实名认证未通过，请重新认证", "重新认证" } };
		for (String[] approval : cases) {
			// Set before logging in, so the user info that the app loads carries this value.
			user("13800000001").addProperty("approvetype", Integer.parseInt(approval[0]));
			QianbaoActivity wallet = wallet("13800000001");
			// Waits until the app's cached user info holds the new value, since the previous
			// case's login may have left the old one.
			TestApp.waitFor(() -> wallet.app.userInfo.getApprovetype() == Integer.parseInt(approval[0]));
			TestApp.click(wallet, R.id.tvTixian);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(approval[1], text(dialog.getWindow().getDecorView(), R.id.tv_dialog_message));
			assertEquals(approval[2], text(dialog.getWindow().getDecorView(), R.id.tv_dialog_cancel));
			// The button with the cancel id is the one that leads to the identity check.
			dialog.findViewById(R.id.tv_dialog_cancel).performClick();
			// Lets delayed work on the main looper run, so the start of the identity screen is
			// recorded.
			ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
			assertEquals(IdtyAuthenActivity.class.getName(),
					shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** Opens the gift's page from the home screen's gift list, then its exchange form. */
	private static Activity exchangeForm(Activity gifts, int position) throws Exception {
		GridView grid = (GridView) gifts.findViewById(R.id.gift_list_activity_grid);
		grid.performItemClick(null, position, 0);
		Activity page = TestApp.next(gifts);
		WebView web = (WebView) page.findViewById(R.id.gift_details_webview);
		// The page fills its web view with HTML once the gift details arrive.
		TestApp.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("天然植物精油"));
		TestApp.click(page, R.id.gift_details_change_tv);
		return TestApp.next(page);
	}

	private static void exchange(Activity form) {
		TestApp.type(form, R.id.gift_details_phone_et, "13800000001");
		TestApp.type(form, R.id.gift_details_address_et, "北京市朝阳区花乡旧机动车市场");
		TestApp.click(form, R.id.change_btn);
	}

	/** Ten more gifts than the data file's four: a second page that a drag at the bottom loads once. */
	@Test
	public void giftIsExchangedForGoldCoinsOnlyWhenThereAreEnough() throws Exception {
		// Adds copies of the first gift with ids 5 to 14, which makes 14 gifts in all; restoreData
		// removes the copies afterwards.
		JsonArray stored = ApiServer.get().store.list("gifts");
		for (int id = 5; id <= 14; id++) {
			JsonObject gift = stored.get(0).getAsJsonObject().deepCopy();
			gift.addProperty("id", String.valueOf(id));
			stored.add(gift);
		}
		TestApp.login("13800000001", "123456");
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.click(main, R.id.main_gift_change_layout);
		Activity gifts = TestApp.next(main);
		GridView grid = (GridView) gifts.findViewById(R.id.gift_list_activity_grid);
		// The first page shows 10 of the 14 gifts.
		TestApp.waitFor(() -> grid.getCount() == 10);
		ScrollView scroll = (ScrollView) gifts.findViewById(R.id.gift_list_activity_scroll);
		// Scrolls to the bottom, then sends three move events as a drag there.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		for (int i = 0; i < 3; i++) {
			scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		}
		TestApp.waitFor(() -> grid.getCount() >= 14);
		// The sleep and idle give any repeated load time to arrive; the exact count of 14 shows
		// the drag loaded the second page only once.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(14, grid.getCount());
		TestApp.click(gifts, R.id.nav_right_text);
		// The rules link opens a web screen at the gift rules address.
		assertEquals(Constants.GIFTRULE_URL, shadowOf(gifts).getNextStartedActivity().getStringExtra("webUrl"));

		// Grid position 1 is the gift with id 2, as the giftorders check below confirms.
		Activity form = exchangeForm(gifts, 1);
		assertEquals("汽车香薰", text(form.getWindow().getDecorView(), R.id.gift_details_name_tv));
		assertEquals("金币 : 100个", text(form.getWindow().getDecorView(), R.id.gift_details_price_tv));
		exchange(form);
		toast("兑换成功");
		assertTrue(form.isFinishing());
		// The gift costs 100 coins and 20 are left, so the user started with 120.
		assertEquals("20", Store.str(user("13800000001"), "goldnum"));
		assertEquals(1, ApiServer.get().store.where("giftorders", "giftid", "2").size());

		Activity again = exchangeForm(gifts, 1);
		// With 20 coins against a price of 100, the exchange is refused, the form stays open and
		// the coins stay at 20.
		exchange(again);
		toast("金币不足");
		assertFalse(again.isFinishing());
		assertEquals("20", Store.str(user("13800000001"), "goldnum"));
	}
}
