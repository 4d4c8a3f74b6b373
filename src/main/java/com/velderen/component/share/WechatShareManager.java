/*
 * Shares a web page link to WeChat through the WeChat open SDK. A single process-wide instance
 * registers the app with the SDK on first use. getShareContentWebpag packs title, text, URL and a
 * drawable into an immutable ShareContentWebpage. shareByWebchat turns that into a SendMessageToWX
 * request, trimming the texts and drawing the drawable into a JPEG thumbnail before sending.
 */
package com.velderen.component.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velderen.utils.ToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * Description: 微信分享
 * scene 0 shares to a chat (WXSceneSession), 1 to the moments timeline (WXSceneTimeline).
 */
public class WechatShareManager {

    /**
     * The same app ID as WXEntryActivity registers.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Thumbnail edge in pixels; the drawable is stretched to a 150 x 150 square.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Limits are counted in Java chars; a longer title or description is cut, not rejected.
     */
    private static final int TITLE_MAX_CHARS = 100;
    private static final int DESCRIPTION_MAX_CHARS = 300;

    private static WechatShareManager instance;

    private final Context context;
    private final IWXAPI api;

    private WechatShareManager(Context context) {
        // The application context keeps the long-lived singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so two threads cannot both create the instance; only the first call's context
     * is used.
     */
    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /**
     * 网页分享内容
     */
    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return new ShareContentWebpage(title, content, url, pictureResource);
    }

    /**
     * Sends the web page through WeChat; toasts when the WeChat client is not installed.
     */
    public void shareByWebchat(ShareContentWebpage shareContent, int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // cut turns a null title or description into "".
        msg.title = cut(shareContent.getTitle(), TITLE_MAX_CHARS);
        msg.description = cut(shareContent.getContent(), DESCRIPTION_MAX_CHARS);
        byte[] thumb = createThumb(shareContent.getPictureResource());
        // When no thumbnail can be made, the message is sent without thumbData.
        if (thumb != null) {
            msg.thumbData = thumb;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static String cut(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) : text;
    }

    /**
     * The drawable scaled onto a small white square and compressed as JPEG, or null when the
     * resource cannot be decoded as a bitmap.
     */
    private byte[] createThumb(int drawableRes) {
        // decodeResource returns null for resources that are not bitmaps, such as vector or shape
        // drawables.
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (source == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        // RGB_565 has no alpha, so transparent parts of the drawable show this white fill.
        canvas.drawColor(Color.WHITE);
        // A null source rect draws the whole bitmap scaled into the destination, ignoring its
        // aspect ratio.
        canvas.drawBitmap(source, null, new Rect(0, 0, THUMB_SIZE, THUMB_SIZE), null);
        // Each bitmap is recycled as soon as it is no longer needed; only the compressed bytes in
        // out are kept.
        source.recycle();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 85 of 100.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumb.recycle();
        return out.toByteArray();
    }

    /**
     * 网页类型的分享内容
     */
    public static class ShareContentWebpage {
        private final String title;
        private final String content;
        private final String url;
        private final int pictureResource;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getPictureResource() {
            return pictureResource;
        }
    }
}
