/*
 * Static helpers used across screens: toasts and a single shared loading dialog, network and
 * storage checks, image download into the cache directory, saving and rebuilding province/city
 * JSON, input validation, date and size formatting, dialing, and reading phone contacts sorted by
 * pinyin. The only shared state is the static loadingDialog, which showLoading replaces and
 * dismissLoading clears. The JSON built by loadLocalCityJson has the same {"list": [...]} shape
 * that parseProvinces reads.
 */
package com.solteto.juyouche.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.ContactMemberBean;
import com.solteto.juyouche.bean.CodeNameBean;
import com.solteto.juyouche.bean.ProvinceBean;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.http.SharedPrefs;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 公共工具类
 */
public class CommonUtils {

	// 列表页共用的加载框
	private static CustomProgressDialog loadingDialog = null;

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 图片缓存目录，图片加载器与启动图共用
	 */
	public static File getImageCacheDir(Context context) {
		return StorageUtils.getOwnCacheDirectory(context, Constants.imgCache);
	}

	/**
	 * 下载图片并以去掉扩展名的文件名存入缓存目录，失败时返回 null
	 */
	public static Drawable downloadBitmap(Context context, String url) {
		try {
			// The cache file name is the text between the last '/' and the last '.', for example
			// ".../ad/banner.png" gives "banner". A URL with no dot after its last slash throws
			// here, and the method returns null.
			String name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
			File file = new File(getImageCacheDir(context), name);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = conn.getInputStream();
			FileOutputStream os = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = is.read(buffer)) != -1) {
				os.write(buffer, 0, read);
			}
			os.close();
			is.close();
			// Checks that the saved bytes decode as a bitmap before wrapping them; the downloaded
			// file stays in the cache either way.
			if (BitmapFactory.decodeFile(file.getPath()) == null) {
				return null;
			}
			return new BitmapDrawable(context.getResources(), file.getPath());
		} catch (Exception e) {
			LogUtils.error("downloadBitmap: " + e.getMessage());
			return null;
		}
	}

	/**
	 * 保存省市数据，返回文件路径
	 */
	public static String saveCityJson(Context context, String json) throws Exception {
		File dir = new File(context.getFilesDir(), Constants.citysCache);
		dir.mkdirs();
		// Each call overwrites the same city.json inside the cache folder; mkdirs does nothing
		// when the folder already exists.
		File file = new File(dir, "city.json");
		FileOutputStream os = new FileOutputStream(file);
		os.write(json.getBytes("UTF-8"));
		os.close();
		return file.getPath();
	}

	/**
	 * 省市区数据文件：启动时保存的省市数据
	 */
	public static String getAreaFileName(Context context) {
		// Returns the path stored under CITY_JSON_PATH, or an empty string when nothing has been
		// stored.
		return new SharedPrefs(context).getString(Constants.CITY_JSON_PATH, "");
	}

	/**
	 * 读取文件内容，失败时返回空串
	 */
	public static String readFile(Context context, String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
		} catch (Exception e) {
			LogUtils.error("readFile: " + e.getMessage());
			return "";
		}
	}

	/**
	 * 解析省市数据（服务器返回的 list），解析失败返回 null
	 */
	public static List<ProvinceBean> parseProvinces(String json) {
		try {
			// Expects a top-level object with a "list" array. A missing key or malformed JSON
			// returns null, which callers can tell apart from an empty list.
			return JsonUtils.parseList(new JSONObject(json).getJSONArray("list"), ProvinceBean.class);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 本地省市数据：内置数据库的省份及其城市，格式同服务器返回的省市数据；数据库未就绪时返回空串
	 */
	public static String loadLocalCityJson(Context context) {
		try {
			FilterDataManager data = FilterDataManager.getInstance(context);
			Gson gson = new Gson();
			JsonArray list = new JsonArray();
			// Builds one entry per province, with its cities under "citys". Any exception from the
			// data manager gives an empty string.
			for (CodeNameBean province : data.getCodeNames()) {
				JsonObject item = gson.toJsonTree(province).getAsJsonObject();
				item.add("citys", gson.toJsonTree(data.getCodeNamesByType(province.getCode())));
				list.add(item);
			}
			JsonObject body = new JsonObject();
			body.add("list", list);
			return body.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 首页提示语，没有提示时隐藏
	 */
	public static void showPrompt(View view, JSONObject obj) {
		// optString returns an empty string for a missing key, so the view is hidden in that case
		// too; the view must be a TextView.
		String prompt = obj.optString("prompt");
		((TextView) view).setText(prompt);
		view.setVisibility("".equals(prompt) ? View.GONE : View.VISIBLE);
	}

	/**
	 * 未读消息数角标，0 时隐藏，超过 99 显示 99+
	 */
	public static void setUnreadCount(TextView view, int count) {
		if (view == null) {
			return;
		}
		// Zero or negative counts make the badge INVISIBLE, which keeps its layout space. Example:
		// 150 shows "99+".
		if (count > 0) {
			view.setText(count > 99 ? "99+" : String.valueOf(count));
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.INVISIBLE);
		}
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking to 0..255 gives each byte exactly two lowercase hex digits, so the
				// result is always 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 列表标签图标的边长，屏幕宽度的二十分之一
	 */
	public static int getSizeForWidth(Context context, int width) {
		// Integer division: a width of 1080 gives 54.
		return width / 20;
	}

	/**
	 * 发布时间：当天显示"今天"，否则显示日期
	 */
	public static String formatCreateTime(String createTime) {
		if (createTime == null || createTime.length() < 10) {
			return "";
		}
		// The first ten characters must be in the same yyyy-MM-dd form as today's date on the
		// device clock.
		String day = createTime.substring(0, 10);
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		return today.equals(day) ? "今天" : day;
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static int dip2px(Context context, float dp) {
		// Rounds to the nearest pixel: 4 dp at density 1.5 gives 6.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * 手机号码格式：1 开头的 11 位数字
	 */
	public static boolean isMobileNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	/**
	 * 价格（万元）：最多 4 位整数、2 位小数
	 */
	public static boolean isValidPrice(String price) {
		// Both parts are optional, so "", "." and "1234.56" pass and "12345" fails; the argument
		// must not be null.
		return price.matches("\\d{0,4}(\\.\\d{0,2})?");
	}

	/**
	 * 行驶里程（万公里）：最多 3 位整数、2 位小数
	 */
	public static boolean isValidMileage(String mileage) {
		// The same pattern with three integer digits: "999.99" passes, "1000" fails.
		return mileage.matches("\\d{0,3}(\\.\\d{0,2})?");
	}

	/**
	 * 拨打客服电话
	 */
	public static void contactService(Context context) {
		callPhone(context, "400-000-0000");
	}

	/**
	 * 拨打电话
	 */
	public static void callPhone(Context context, String phone) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/**
	 * 缩略图地址：服务端图片只有一种尺寸，缩略图即原图地址；本地图片加 file:// 前缀
	 */
	public static String getThumbnailPath(String path) {
		return path != null && path.startsWith("/") ? "file://" + path : path;
	}

	/**
	 * 图库返回的 uri 对应的文件
	 */
	public static File getFileFromUri(Activity activity, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		// Non-file URIs are resolved through the media DATA column; no cursor or no first row
		// gives null, and the cursor is closed in every case.
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? new File(cursor.getString(0)) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 显示加载框（同一时间只有一个）
	 */
	public static void showLoading(Context context) {
		// The previous dialog is dismissed first, so the static field holds at most one;
		// dismissLoading nulls the field, so calling it twice is harmless.
		dismissLoading();
		loadingDialog = new CustomProgressDialog(context, context.getString(R.string.progress_request_msg));
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * SD 卡是否可用
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 汉字转成大写拼音（不带声调），其他字符原样（字母转大写）
	 */
	public static String getPinyin(String text) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			try {
				String[] sounds = PinyinHelper.toHanyuPinyinStringArray(c, format);
				// Takes the first reading for characters with several. Characters with no pinyin
				// come back null and are uppercased as they are, so "李a" gives "LIA".
				pinyin.append(sounds == null ? String.valueOf(c).toUpperCase(Locale.US) : sounds[0]);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				pinyin.append(c);
			}
		}
		return pinyin.toString();
	}

	/**
	 * 是否一个英文字母
	 */
	public static boolean isLetter(String text) {
		// Exactly one ASCII letter: "ab" and "é" are false.
		return text.matches("[A-Za-z]");
	}

	/**
	 * 手机通讯录的联系人：号码去掉空格、横线和 +86，拼音首字母（不是字母的为 #）排序
	 */
	public static ArrayList<ContactMemberBean> getPhoneContacts(Context context) {
		ArrayList<ContactMemberBean> contacts = new ArrayList<ContactMemberBean>();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		if (cursor == null) {
			return contacts;
		}
		try {
			while (cursor.moveToNext()) {
				ContactMemberBean contact = new ContactMemberBean();
				contact.setContact_id(cursor.getInt(0));
				contact.setContact_name(cursor.getString(1));
				// Removes whitespace and hyphens, then one leading +86: "+86 123-4567" becomes
				// "1234567".
				contact.setContact_phone(cursor.getString(2).replaceAll("[\\s-]", "").replaceFirst("^\\+86", ""));
				String pinyin = getPinyin(contact.getContact_name());
				contact.setSortKey(pinyin.matches("[A-Z].*") ? pinyin.substring(0, 1) : "#");
				contacts.add(contact);
			}
		} finally {
			cursor.close();
		}
		// Sorts by sort key, then by full pinyin, recomputed for each comparison. '#' sorts before
		// 'A', so contacts without a letter key come first.
		Collections.sort(contacts, (a, b) -> (a.getSortKey() + getPinyin(a.getContact_name()))
				.compareTo(b.getSortKey() + getPinyin(b.getContact_name())));
		return contacts;
	}
}
