/*
 * Shows a swipeable banner: setAdapter wraps a BannerAdapter in a ViewPager PagerAdapter that
 * builds one cropped ImageView per page on demand, and a page-change listener keeps the bottom
 * title bar in step with the selected page. The adapter field is shared by setAdapter and
 * showTitle, so setAdapter must store it before calling showTitle(0), else the bar would show the
 * old adapter's title or none.
 */
package com.privelia.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A swipeable row of pictures, one page per adapter item, with a title bar along the bottom. Made
 * in code: a ViewPager filling the view and a TextView over its bottom edge. A page tap goes to
 * the adapter's onItemClicked.
 */
public class BannerView extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView titleView;
    private BannerAdapter<?> adapter;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        // 8dp turned into pixels; at density 2.0 this gives 16 px at the sides and 8 px at top and
        // bottom.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setBackgroundColor(Color.parseColor("#66000000"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Hidden until showTitle finds non-empty text, so a banner with no adapter shows no bar.
        titleView.setVisibility(View.GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    /**
     * Replaces the pages with the adapter's items and goes back to the first one.
     */
    public <T> void setAdapter(final BannerAdapter<T> bannerAdapter) {
        this.adapter = bannerAdapter;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // position and item are captured by the click listener, so a tap reports the page
                // as it was built.
                final T item = bannerAdapter.getItem(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerAdapter.onItemClicked(position, item);
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bannerAdapter.bindImage(imageView, item);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Works because instantiateItem returns the ImageView itself and isViewFromObject
                // compares by identity.
                container.removeView((View) object);
            }
        });
        // With an empty adapter there is no page 0, and showTitle(0) then hides the bar because
        // its range check fails.
        viewPager.setCurrentItem(0, false);
        showTitle(0);
    }

    @SuppressWarnings("unchecked")
    private void showTitle(int position) {
        BannerAdapter<Object> current = (BannerAdapter<Object>) adapter;
        // Cleared first so the previous page's text does not stay when bindTitle sets nothing or
        // the position is out of range.
        titleView.setText(null);
        if (current != null && position >= 0 && position < current.getCount()) {
            current.bindTitle(titleView, current.getItem(position));
        }
        // Visibility follows the text bindTitle left, so an adapter hides the bar by leaving it
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? View.GONE : View.VISIBLE);
    }
}
