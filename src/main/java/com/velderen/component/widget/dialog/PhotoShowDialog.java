/*
 * Builds a full-screen black dialog whose whole view tree is made in onCreate: a ViewPager of
 * pictures filling the screen, a counter over its top and, only when a phone number was given, a
 * call button near the bottom. The pager's adapter makes one image view per page from urls through
 * toUri. A page-change listener keeps the counter in step with the selected page. The constructor
 * fixes the list, start page and number, and onCreate only reads them.
 */
package com.velderen.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.utils.IntentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: the pictures side by side in a ViewPager, opened at position, with
 * an "n/total" counter at the top. When phone is not empty a call button at the bottom dials it.
 * Tapping a picture closes the viewer. Everything is made in code.
 */
public class PhotoShowDialog extends Dialog {

    /**
     * Never null, because a null list given to the constructor is replaced by an empty one, so the
     * adapter and the counter can call size() freely.
     */
    private final List<String> urls;
    private final int position;
    private final String phone;

    /**
     * urls may be web addresses or local file paths. position is clamped into the list.
     */
    public PhotoShowDialog(Context context, List<String> urls, int position, String phone) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.urls = urls == null ? new ArrayList<String>() : urls;
        // Clamps into 0..size-1. With 3 urls, 5 becomes min(5, 2) = 2 and -4 becomes max(0, -4) =
        // 0. An empty list gives min(p, -1), then max(0, ...) = 0.
        this.position = Math.max(0, Math.min(position, this.urls.size() - 1));
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Screen margin in pixels, 16 dp, so 32 px at density 2; it also sizes the call button's
        // padding and corner radius.
        int margin = Math.round(16 * density);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = margin;
        root.addView(indicator, indicatorParams);

        // TextUtils.isEmpty treats null as empty, so a null number also leaves out the button.
        if (!TextUtils.isEmpty(phone)) {
            TextView call = new TextView(context);
            call.setText("拨打电话");
            call.setTextColor(Color.WHITE);
            call.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            call.setGravity(Gravity.CENTER);
            // Twice the margin sideways and half of it up and down: at density 2 that is 64 px and
            // 16 px.
            call.setPadding(margin * 2, margin / 2, margin * 2, margin / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#66FFFFFF"));
            background.setCornerRadius(margin);
            call.setBackgroundDrawable(background);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dialer with the number filled in; the user still places the call.
                    IntentUtils.call(context, phone);
                }
            });
            FrameLayout.LayoutParams callParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            callParams.bottomMargin = margin * 2;
            root.addView(call, callParams);
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a view matches its
                // key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                image.setImageURI(toUri(urls.get(position)));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any picture closes the whole viewer.
                        dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so only the pages the pager keeps
                // alive stay in the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                // Page indexes start at 0 and the counter at 1, so the third of five pages shows
                // 3/5.
                indicator.setText((selected + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(position, false);
        // The listener only reports later page changes, so the first counter text is set here. An
        // empty list shows no counter rather than 1/0.
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());

        setContentView(root);
    }

    /**
     * A string without a scheme, such as "/sdcard/a.jpg", is a local file; anything else is
     * parsed as it is.
     */
    private static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // A string with no scheme is taken as a file path, so "/sdcard/a.jpg" becomes a file uri
        // for that path. An http address keeps its scheme and is used as parsed.
        return uri.getScheme() == null ? Uri.fromFile(new File(url)) : uri;
    }
}
