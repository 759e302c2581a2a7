/*
 * Holds app-wide constants: integer event and request codes, image dimension values, server URLs
 * built from one base address, database and table names, relative storage paths, keys passed to
 * SharedPrefs, and paging footer text. All are static, so the URLs and paths are computed once
 * when the class first loads. Other classes read them by name; for example BaseActivity uses
 * USER_ID, USER_TOKEN and APP_LOGIN as preference keys, and the merchant detail screen requests
 * GETCARLIST_URL.
 */
package com.solteto.juyouche;

import android.os.Environment;

import java.io.File;

public class Constants {

	/**
	 * Base for the codes below. Each code adds its own offset from 1 to 9, giving 257 through 265,
	 * so no two codes are equal.
	 */
	public static final int				UI_EVENT_BASE								= 0x100;
	public static final int				PHOTO_REQUEST_TAKEPHOTO						= 1 + UI_EVENT_BASE;
	public static final int				PHOTO_REQUEST_GALLERY						= 2 + UI_EVENT_BASE;
	public static final int				PHOTO_REQUEST_CUT							= 3 + UI_EVENT_BASE;

	public static final int				GET_RESULT_SUCCESS							= 4 + UI_EVENT_BASE;
	public static final int				GET_RESULT_ERROR							= 5 + UI_EVENT_BASE;
	
	public static final int				USER_REGISTER								= 6 + UI_EVENT_BASE;
	public static final int				USER_LOGIN									= 7 + UI_EVENT_BASE;
	/**
	 * Offsets run without gaps; a new code should take offset 10, giving 266, to stay distinct.
	 */
	public static final int				NET_IS_ERROR								= 8 + UI_EVENT_BASE;
	public static final int				UMENG_SHARE_SUCCESS							= 9 + UI_EVENT_BASE;

	/**
	 * These sizes are bare ints with no unit attached in this code; the head image is square at
	 * 100 by 100 and the authentication image is 134 by 90.
	 */
	public static final int				carImgSize									= 350;
	public static final int				headImgSize									= 200;
	public static final int				headImgWidth								= 100;
	public static final int				headImgHeight								= 100;

	public static final int				authenImgSize								= 200;
	public static final int				authenImgWidth								= 134;
	public static final int				authenImgHeight								= 90;

	// 配置文件信息
	public static final String VER 		 = "1.0",
								SBLX 	 = "1",
								USER_ID  = "user_id",
								USER_TOKEN = "user_token";

	// 请求域名地址
	public static final String	BASE_URL									= System.getProperty("juyouche.api", "http://203.0.113.10:80/juyoucar-api/");

	// get请求地址
	public static final String	GETSTARTIMAGE_URL							= BASE_URL + "getstartimage.do";
	/**
	 * Every URL is BASE_URL plus a path with no separator added, so BASE_URL must end with a
	 * slash. BASE_URL is read once from the juyouche.api system property with a built-in fallback,
	 * so setting that property after this class has loaded changes nothing.
	 */
	public static final String	GETLASTVERSION_URL							= BASE_URL + "getlastversion.do";
	/**
	 * The merchant detail screen sends this as a GET with merchantid and start parameters and
	 * reads retcode, nextstart, totalrow and list from the reply.
	 */
	public static final String	GETCARLIST_URL								= BASE_URL + "getcarlist.do";
	public static final String	GETPRESSLIST_URL							= BASE_URL + "getpresslist.do";
	public static final String	GETMARKET_LIST_URL							= BASE_URL + "getmarketlist.do";
	public static final String	GETMESSAGES_URL								= BASE_URL + "getmessages.do";
	public static final String	DELMESSAGE_URL								= BASE_URL + "delmessage.do";
	public static final String	GETACTIVENOTICES_URL						= BASE_URL + "getactivenotices.do";
	public static final String	GETARTICLE_URL								= BASE_URL + "getarticle.do";
	public static final String	GETCOLLECT_URL								= BASE_URL + "getcollect.do";
	public static final String	GETCARDETAILS_URL							= BASE_URL + "getcardetails.do";
	// 我的生意：我向求购提交的车源
	public static final String	GETMYSUBMITLIST_URL							= BASE_URL + "getmysubmitlist.do";
	public static final String	GET_VERCATION_CODE_URL						= BASE_URL + "getverificationcode.do";
	public static final String	GETPROVINCEANDCITY_URL						= BASE_URL + "getprovinceandcity.do";
	public static final String	GETDESCRIPTION_URL							= BASE_URL + "getdescription.do";
	public static final String	RANKINGLIST_URL								= BASE_URL + "rankinglist.do";
	public static final String	GETCITYS_URL								= BASE_URL + "getcitys.do";
	public static final String	GETPROVINCES_URL							= BASE_URL + "getprovinces.do";
	public static final String	GETLASTBRANDS_URL							= BASE_URL + "getlastbrands.do";
	public static final String	GETUSERINFO_URL								= BASE_URL + "getuserinfo.do";
	public static final String	GETMERCHANTLIST_URL							= BASE_URL + "getmerchantlist.do";
	public static final String	GETMERCHANTDESCRIPTION_URL					= BASE_URL + "getmerchantdescription.do";
	public static final String	GETGIFT_URL									= BASE_URL + "getgift.do";
	public static final String	GROOMCARLIST_URL							= BASE_URL + "groomcarlist.do";
	public static final String	GETPROMPT_URL								= BASE_URL + "getprompt.do";
	public static final String	GETMERCHANTINFO_URL							= BASE_URL + "getmerchantinfo.do";
	public static final String	GETGROUPINFO_URL							= BASE_URL + "getgroupinfo.do";
	// 分享出去的车辆页面
	public static final String	SHARECAR_URL								= BASE_URL + "shareCar.do";
	public static final String	BALANCERECORD_URL							= BASE_URL + "balancerecord.do";
	public static final String	WALLETAD_URL								= BASE_URL + "walletad.do";
	public static final String	MYWALLET_URL								= BASE_URL + "mywallet.do";
	public static final String	VOUCHERLIST_URL								= BASE_URL + "voucherlist.do";
	/**
	 * Unlike its neighbours, GIFTRULE_URL names a .jsp page rather than a .do endpoint.
	 */
	public static final String	GIFTRULE_URL								= BASE_URL + "buy_gift.jsp";

	// post请求地址
	public static final String	USERREGISTER_URL							= BASE_URL + "userregister.do";
	/**
	 * These endpoints follow the same BASE_URL rule as the ones above; only the existing comment
	 * marks them as POST targets, and nothing in the string itself shows the method.
	 */
	public static final String	PERSONALCONFIRM_URL							= BASE_URL + "personalconfirm.do";
	public static final String	CHANGEPWD_URL								= BASE_URL + "changepwd.do";
	public static final String	FORGETPASSWORD_URL							= BASE_URL + "forgetpassword.do";
	public static final String	CHANGEPHOTO_URL								= BASE_URL + "changephoto.do";
	public static final String	COMPARISON_URL								= BASE_URL + "comparison.do";
	public static final String	CARSBYID_URL								= BASE_URL + "carsbyid.do";
	public static final String	DELETECOLLECT_URL							= BASE_URL + "deletecollect.do";
	public static final String	COLLECTCAR_URL								= BASE_URL + "collectcar.do";
	public static final String	USERLOGOUT_URL								= BASE_URL + "userlogout.do";
	public static final String	USERLOGIN_URL								= BASE_URL + "userlogin.do";
	public static final String	IMAGEUPLOAD_URL								= BASE_URL + "imageupload.do";
	public static final String	CHANGEINFO_URL								= BASE_URL	+ "changeinfo.do";
	public static final String	DELEUSEDCAR_URL								= BASE_URL + "deleusedcar.do";
	public static final String	ADDUSEDCAR_URL								= BASE_URL + "addusedcar.do";
	public static final String	UPDATECARSTATUS_URL							= BASE_URL + "updatecarstatus.do";
	public static final String	BUYGIFT_URL									= BASE_URL + "buygift.do";
	public static final String	GIFTLIST_URL								= BASE_URL + "giftlist.do";
	public static final String	SHARE_URL									= BASE_URL + "share.do";
	public static final String	GIVEAWAY_URL								= BASE_URL + "giveaway.do";
	public static final String	RECHARGE_URL								= BASE_URL + "recharge.do";
	public static final String	WITHDRAWCASH_URL							= BASE_URL + "withdrawcash.do";
	// 车鉴定
	public static final String	CREATECJDORDER_URL							= BASE_URL + "createcjdorder.do";
	/**
	 * Paths mix letter case, as in SELECTBUYLIST_URL further down, and are used exactly as
	 * written.
	 */
	public static final String	PAYCJDORDER_URL								= BASE_URL + "paycjdorder.do";
	public static final String	GETCJDREPORTS_URL							= BASE_URL + "getcjdreports.do";
	public static final String	GETCJDBRANDS_URL							= BASE_URL + "getcjdbrands.do";
	public static final String	MOB_PUBLICREPORT_URL						= BASE_URL + "mob_publicReport";
	// 好友、群组、红包
	public static final String	FRIENDLIST_URL								= BASE_URL + "friendlist.do";
	public static final String	DELFRIEND_URL								= BASE_URL + "delfriend.do";
	public static final String	SEARCHFRIEND_URL							= BASE_URL + "searchfriend.do";
	public static final String	ADDFRIEND_URL								= BASE_URL + "addfriend.do";
	public static final String	TELSTATUS_URL								= BASE_URL + "telstatus.do";
	public static final String	GROUPLIST_URL								= BASE_URL + "grouplist.do";
	public static final String	JOINGROUP_URL								= BASE_URL + "joingroup.do";
	public static final String	QUITGROUP_URL								= BASE_URL + "quitgroup.do";
	public static final String	MEMBERLIST_URL								= BASE_URL + "memberlist.do";
	public static final String	GROUPSET_URL								= BASE_URL + "groupset.do";
	public static final String	GRABGIVEAWAY_URL							= BASE_URL + "grabgiveaway.do";
	public static final String	GIVEAWAYDETAIL_URL							= BASE_URL + "giveawaydetail.do";
	// 求购
	public static final String	DEMANDLIST_URL								= BASE_URL + "demandlist.do";
	public static final String	GETDEMAND_URL								= BASE_URL + "getdemand.do";
	public static final String	GETDEMANDCARLIST_URL						= BASE_URL + "getdemandcarlist.do";
	public static final String	SELECTBUYLIST_URL							= BASE_URL + "selectBuyList.do";
	public static final String	OPERDEMAND_URL								= BASE_URL + "operdemand.do";
	public static final String	ADDDEMAND_URL								= BASE_URL + "adddemand.do";
	public static final String	TAKEDEMAND_URL								= BASE_URL + "takedemand.do";
	public static final String	SUBMITDEMANDCAR_URL							= BASE_URL + "submitdemandcar.do";
	public static final String	DELDEMAND_URL								= BASE_URL + "deldemand.do";
	/**
	 * json相关数据库表
	 */
	public static String		DB_PATH										= "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.solteto.juyouche/databases";
	/**
	 * DB_PATH above puts "/data" in front of the platform data directory, so where that directory
	 * is /data the result is /data/data/com.solteto.juyouche/databases. These database fields are
	 * static but not final, so any class can reassign them at run time.
	 */
	public static String		DB_NAME										= "juyouchedb";
	public static int			DB_VERSION									= 1;
	public static String		TB_BRAND									= "tb_brand";
	public static String		TB_CATEGORY									= "tb_category";
	public static String		TB_MODEL									= "tb_model";
	public static String		TB_PROVINCE									= "tb_province";
	public static String		TB_CITY										= "tb_city";
	/**
	 * 存储相关参数
	 */
	public static String		rootPath									= "JuYouChe";
	/**
	 * The derived paths are computed from rootPath once at class load, so reassigning rootPath
	 * later leaves imgPath, bugPath, imgCache and citysCache unchanged. For example, with "/" as
	 * File.separator, imgCache is "JuYouChe/img/cache". None has a leading separator, so all are
	 * relative.
	 */
	public static String		imgPath										= rootPath + File.separator + "img";
	public static String		bugPath										= rootPath + File.separator + "bug";
	public static String		imgCache									= imgPath + File.separator + "cache";
	public static String		citysCache									= rootPath + File.separator + "json";
	/**
	 * 分享文件名
	 */
	public static final String APP_LOGIN = "app_login";
	/**
	 * APP_LOGIN above is the stored boolean login flag: BaseActivity.showTokenOut writes false,
	 * and the merchant detail screen reads it with a default of false to choose between the
	 * personal centre and the login screen.
	 */
	public static final String APP_HAS_LOGIN = "app_has_login";
	public static final String APP_CANCLE_VERSION_CODE = "app_cancle_version_code";
	public static final String USER_CONTACTS_PHONE = "user_contacts_phone";
	public static final String DISPLAY_WIDTH = "display_width";
	public static final String DISPLAY_HEIGHT = "display_height";
	
	/**
	 * Latitude and longitude are stored under separate keys.
	 */
	public static final String LOCATION_LATITUDE = "location_latitude";
	public static final String LOCATION_LONGITUDE = "location_longitude";

	public static final String LOCATION_ADDRESS = "location_address";
	public static final String LOCATION_PROVINCE_CODE = "location_province_code";
	public static final String LOCATION_PROVINCE = "location_province";
	public static final String LOCATION_CITY_CODE = "location_city_code";
	public static final String LOCATION_CITY = "location_city";
	/**
	 * The MODIFY keys form a second province and city set, each a code key and a name key, kept
	 * apart from the LOCATION_PROVINCE and LOCATION_CITY pair above.
	 */
	public static final String LOCATION_MODIFY_PROVINCE_CODE = "location_modify_province_code";
	public static final String LOCATION_MODIFY_PROVINCE = "location_modify_province";
	public static final String LOCATION_MODIFY_CITY_CODE = "location_modify_city_code";
	public static final String LOCATION_MODIFY_CITY = "location_modify_city";

	public static final String CACHE_TIME = "cache_time";
	
	public static final String CITY_JSON_PATH = "city_json_path";
	
	/**
	 * Key under which the selected comparison car ids are kept.
	 */
	public static final String COMPARE_CAR_IDS = "compare_car_ids";

	// 分页底部提示
	public static final String REFRESH_DROP_UP_TO_LOAD = "上拉加载更多";
	/**
	 * These two are display strings for the list footer, not keys.
	 */
	public static final String REFRESH_LOADING_COMPLETE = "已加载全部";
	
	
	
}
