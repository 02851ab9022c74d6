/*
 * Image carousel made of a ViewPager with a row of dot views laid over its bottom centre. The
 * chained setters only store settings, with sizes converted to pixels. finishConfig applies them
 * by installing a new adapter, rebuilding the dots and starting the timer, so page, dot and timer
 * settings take effect when it runs. Each page change, whether from a swipe or from nextPage,
 * recolours the dots, tells the listener and re-posts the timer. As a result, each page stays
 * timerSeconds after it appears. The timer only runs while the view is attached.
 */
package com.ixlevio.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示图片地址（Glide 加载），底部圆点指示当前页，可定时自动翻页。
 * Set up in one chain: initBanner(...).addXxx(...).finishConfig(), then the listeners. Sizes are
 * in dp, the timer in seconds. Calling the chain again with a new list shows the new list.
 */
public class BannerViewPager extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout points;
    private final List<String> urls = new ArrayList<>();
    /** After the last page the timer goes back to the first. */
    private boolean loop;
    private int pointSize;
    private int pointBottom;
    private int roundCorners;
    private int timerSeconds;
    private OnClickBannerListener bannerListener;
    private OnPageChangedListener pageChangedListener;

    /**
     * Moves one page on. At the last page it goes back to the first only when loop is set and
     * there are at least two images. Otherwise no page change happens, so nothing re-posts the
     * timer and it stops.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next < urls.size()) {
                pager.setCurrentItem(next);
            } else if (loop && urls.size() > 1) {
                pager.setCurrentItem(0);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // With clipToPadding off, the side padding set by addPageMargin lets the neighbouring
        // pages draw in that strip.
        pager.setClipToPadding(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setGravity(Gravity.CENTER);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs for swipes and timer moves alike, so restarting the timer here also
                // resets the wait after a manual swipe.
                selectPoint(position);
                if (pageChangedListener != null) {
                    pageChangedListener.onPageChanged(position);
                }
                restartTimer();
            }
        });
    }

    public BannerViewPager initBanner(List<String> imageUrls, boolean loop) {
        // The urls are copied into the field, which the adapter reads; they are shown once
        // finishConfig installs a new adapter.
        urls.clear();
        urls.addAll(imageUrls);
        this.loop = loop;
        return this;
    }

    /** Space between pages, and how far the neighbouring pages show at each side. */
    public BannerViewPager addPageMargin(int pageMargin, int sideWidth) {
        pager.setPageMargin(dp(pageMargin));
        // The same padding is applied on both sides; 0 shows no neighbouring pages.
        pager.setPadding(dp(sideWidth), 0, dp(sideWidth), 0);
        return this;
    }

    public BannerViewPager addPoint(int size) {
        pointSize = dp(size);
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        pointBottom = dp(bottom);
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        roundCorners = dp(radius);
        return this;
    }

    /** Shows the pages and the points and starts the timer. */
    public BannerViewPager finishConfig() {
        // A fresh adapter on each call makes the pager create its pages again from the current
        // urls.
        pager.setAdapter(new ImageAdapter());
        points.removeAllViews();
        // No dots are made when pointSize is 0 (addPoint was not called) or there is at most one
        // image. For example, addPoint(8) at density 2 gives 16px dots with 8px margins left and
        // right, plus pointBottom below.
        for (int i = 0; pointSize > 0 && urls.size() > 1 && i < urls.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointSize, pointSize);
            lp.setMargins(pointSize / 2, 0, pointSize / 2, pointBottom);
            points.addView(new View(getContext()), lp);
        }
        // Colours the dots for the page shown now; the page listener only colours them when the
        // page changes.
        selectPoint(pager.getCurrentItem());
        restartTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public BannerViewPager setOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListener = listener;
        return this;
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            // Each dot gets its own oval drawable: opaque white for the current page and
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private void restartTimer() {
        // Removing first keeps at most one nextPage pending, so repeated calls never stack up page
        // moves.
        removeCallbacks(nextPage);
        // Before attach nothing is posted, so calling finishConfig early starts no timer;
        // onAttachedToWindow starts it instead.
        if (timerSeconds > 0 && urls.size() > 1 && isAttachedToWindow()) {
            // timerSeconds is widened to long before it is multiplied by 1000.
            postDelayed(nextPage, timerSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer on detach keeps it from paging a banner that is off screen;
        // re-attaching starts it again.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 5dp at density 1.5 is 7.5, plus 0.5 gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself, so the page key and its view are the
            // same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is fixed when the page is created. The listener is read at click time, so
            // it can be set after finishConfig.
            image.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.onBannerClick(position);
                }
            });
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // image, not from the original.
            if (roundCorners > 0) {
                Glide.with(image).load(urls.get(position)).transform(new CenterCrop(), new RoundedCorners(roundCorners)).into(image);
            } else {
                Glide.with(image).load(urls.get(position)).centerCrop().into(image);
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int position);
    }
}
