/*
 * Sets up the social share service and opens its share panel for a text, an image and a link. The
 * constructor must run first: it fixes the platform list and order and registers SSO handlers for
 * QZONE, QQ, WEIXIN, WEIXIN_CIRCLE and SMS. share then builds one content object per platform on
 * the same service and opens the panel with a ShareListener. That listener reads activity and
 * handler from this object to show toasts and report success, which is why both fields are
 * package-private.
 */
package com.solteto.juyouche.utils;

import android.app.Activity;
import android.os.Handler;

import com.solteto.juyouche.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享类
 */
public class ShareManager {
	/**
	 * Used as the context for the SDK handlers, the share image and the listener's toasts.
	 */
	Activity activity = null;
	private UMSocialService socialService = null;
	
	/**
	 * Created once in the constructor and passed to every openShare call.
	 */
	private SocializeListeners.SnsPostListener shareListener = null;
	// 分享成功后接收通知消息的Handler
	Handler handler = null;

	/**
	 * 分享图片
	 */
	private UMImage shareImage;

	/**
	 * The listener is created before activity and handler are assigned; it holds only this object
	 * and reads both fields when callbacks arrive.
	 */
	public ShareManager(Activity activity, Handler handler) {
		this.shareListener = new ShareListener(this);
		this.activity = activity;
		this.handler = handler;
		// 微信,微信朋友圈,QQ空间,qq好友,新浪,腾讯微博,人人,短信
		socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
		// The panel's platforms and their display order; both calls name the same eight platforms,
		// in a different order.
		socialService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.RENREN,SHARE_MEDIA.SMS);
		socialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,
				SHARE_MEDIA.QQ, SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.RENREN,SHARE_MEDIA.SMS);
		// 添加QQ空间平台
		// 参数1为当前Activity， 参数2为QQ互联的APP ID，参数3为QQ互联的APP KEY
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				this.activity, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		// addToSocialSDK registers each handler with the SDK so the panel can use it.
		qZoneSsoHandler.addToSocialSDK();
		// 添加QQ好友平台
		// 参数1为当前Activity，参数2为QQ互联的APP ID，参数3为QQ互联的APP KEY
		UMQQSsoHandler mUMQQSsoHandler = new UMQQSsoHandler(this.activity,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		mUMQQSsoHandler.addToSocialSDK();

		// 配置微信和微信朋友圈的参数
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this.activity,
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this.activity,
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		// The second WEIXIN handler, switched with setToCircle(true), is the one set up for
		// WEIXIN_CIRCLE.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		
		// 短信
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
	}

	/**
	 * An empty shareIco selects the bundled share icon; any other value is passed to UMImage as
	 * given. The one image is used for every platform below that takes an image.
	 */
	public void share(String shareText, String shareIco, String shareUrl) {
		if(!"".equals(shareIco)){
			shareImage = new UMImage(
					activity, shareIco);
		}else{
			shareImage = new UMImage(
					activity, R.drawable.juyouche_share_ico);
		}
		// 微信分享
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle("聚优车");
		// 设置分享内容
		weixinContent.setShareContent(shareText);
		weixinContent.setShareImage(shareImage);
		// 设置目标Url
		weixinContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(weixinContent);
		// 微信朋友圈分享 朋友圈使用标题的方式分享
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle(shareText);
		// 设置分享内容
		circleMedia.setShareContent(shareText);
		circleMedia.setShareImage(shareImage);
		circleMedia.setTargetUrl(shareUrl);
		socialService.setShareMedia(circleMedia);

		// QQ空间分享
		// 设置QZone标题
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle("聚优车");
		// 设置内容
		qzone.setShareContent(shareText);
		qzone.setShareImage(shareImage);
		qzone.setTargetUrl(shareUrl);
		socialService.setShareMedia(qzone);

		// QQ好友分享
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle("聚优车");
		qqShareContent.setShareContent(shareText);
		qqShareContent.setShareImage(shareImage);
		qqShareContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(qqShareContent);

		// 腾讯微博分享
		TencentWbShareContent tencentWbMedia = new TencentWbShareContent();
		tencentWbMedia.setTitle("聚优车");
		// 设置分享文字
		tencentWbMedia.setShareContent(shareText+"。网页链接："+shareUrl);
		// 设置分享图片
		tencentWbMedia.setShareImage(shareImage);
		// 设置目标Url
		tencentWbMedia.setTargetUrl(shareUrl);
		socialService.setShareMedia(tencentWbMedia);
		
		// 新浪微博的分享平台
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle("聚优车");
		sinaContent.setShareContent(shareText+"。网页链接："+shareUrl);
		sinaContent.setShareImage(shareImage);
		sinaContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(sinaContent);
		// 人人网分享
		RenrenShareContent renrenShareContent = new RenrenShareContent();
		// 设置标题
		renrenShareContent.setTitle(shareText);
		// 分享内容
		renrenShareContent.setShareContent(shareText+"。网页链接："+shareUrl);
		renrenShareContent.setShareImage(shareImage);
		// 跳转URL
		renrenShareContent.setTargetUrl(shareUrl);
		renrenShareContent.setAppWebSite(shareUrl);
		socialService.setShareMedia(renrenShareContent);
		
		
		// 短信
		SmsShareContent smsContent = new SmsShareContent();
		// The SMS content carries only text, with no image or target url.
		smsContent.setShareContent(shareText+"。网页链接："+shareUrl);
		socialService.setShareMedia(smsContent);
		
		// 打开分享面板并设置回调监听
		socialService.openShare(this.activity, shareListener);
	}

}
