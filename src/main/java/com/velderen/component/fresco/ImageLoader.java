package com.velderen.component.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Description: Fresco图片加载
 * ImageLoader.with(view, url).load() for network images, ImageLoader.withLocal(view, path).load()
 * for local files and resources.
 */
public class ImageLoader {

    private final SimpleDraweeView view;
    private final Uri uri;

    private ImageLoader(SimpleDraweeView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    /**
     * 网络图片; an empty url clears the image.
     */
    public static ImageLoader with(SimpleDraweeView view, String url) {
        return new ImageLoader(view, TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * 本地图片: a plain file path becomes a file:// Uri; a string that already has a scheme
     * (file://, res://, content://, asset://, http://…) is used as given.
     */
    public static ImageLoader withLocal(SimpleDraweeView view, String pathOrUri) {
        Uri uri = null;
        if (!TextUtils.isEmpty(pathOrUri)) {
            if (pathOrUri.contains("://")) {
                uri = Uri.parse(pathOrUri);
            } else {
                uri = Uri.fromFile(new File(pathOrUri));
            }
        }
        return new ImageLoader(view, uri);
    }

    public void load() {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
