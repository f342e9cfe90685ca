/*
 * Full-screen image viewer that pages through an array of media items and shows a position title
 * and a toolbar that hides itself. Static factories build the launch intent. A single URL becomes
 * one item, keeping the given URL as the thumbnail when the full-size URL differs. Event images
 * each get a computed thumbnail URL. Both kinds pack the array and a start index under "images"
 * and "image_position". onCreate reads these back, and its pager adapter builds one fragment per
 * item; a tap on a fragment toggles the toolbar. Toolbar visibility is driven by a slide animation
 * and by a delayed message 100 on the Handler, which hides the toolbar 3000 ms after it was shown
 * unless pause or another show cancels it.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.app.glide.ImageUrlChecker;
import com.bellenor.model.entities.EventImage;
import com.bellenor.model.pojo.BaseMediaItem;
import com.bellenor.bellenor.R;
import com.bellenor.utils.UrlUtils;
import com.bellenor.view.helper.ImageSlideHelper;

import ext.kit.view.fragments.ImageSlideFragment;

import java.util.List;

public class ImageSlideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, Handler.Callback {

    private ViewPager viewPager;
    /**
     * The Handler is built with this activity as its callback, so delayed message 100 is delivered
     * to handleMessage on the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler(this);
    /**
     * Holds the running toolbar slide, or null when idle. While it is non-null, animateToolbar and
     * toggleToolbar ignore new requests, so two opposite slides cannot overlap.
     */
    private Animation animation;
    /**
     * Filled in onCreate from the intent; the adapter's count and each page's content are read
     * from it by position.
     */
    private BaseMediaItem[] images;
    private Toolbar toolbar;

    /**
     * Returns null for an empty URL or one that ImageUrlChecker rejects, so callers must check the
     * result before starting it. If toFullSizeUrl returns a different string, the given URL is
     * kept as the thumbnail; if it returns the same string, no thumbnail is set.
     */
    public static Intent createUrlIntent(Context context, String url) {
        if (TextUtils.isEmpty(url) || ImageUrlChecker.isUnsupported(url)) {
            return null;
        }
        String fullUrl = UrlUtils.toFullSizeUrl(url);
        BaseMediaItem imageItem = new BaseMediaItem();
        imageItem.setUrl(fullUrl);
        if (!TextUtils.equals(url, fullUrl)) {
            imageItem.setThumbnailUrl(url);
        }
        return createImagesIntent(context, new BaseMediaItem[] { imageItem }, 0);
    }

    /**
     * Returns null for a null or empty list. Each item copies the URL, width and height, and gets
     * a thumbnail URL computed from its size, the list size, its index and the screen width. A
     * selected index outside [0, size) falls back to 0; for example, index 5 with 3 images opens
     * the first image.
     */
    public static Intent createEventIntent(Context context, List<EventImage> images, float screenWidthDp,
                                           int selectedIndex) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        int size = images.size();
        BaseMediaItem[] imageArray = new BaseMediaItem[size];
        for (int i = 0; i < size; i++) {
            BaseMediaItem imageItem = new BaseMediaItem();
            EventImage image = images.get(i);
            imageItem.setUrl(image.getUrl());
            imageItem.setWidth(image.getWidth());
            imageItem.setHeight(image.getHeight());
            imageItem.setThumbnailUrl(ImageSlideHelper.getThumbnailUrl(
                    image.getUrl(), image.getWidth(), image.getHeight(), images.size(), i, screenWidthDp));
            imageArray[i] = imageItem;
        }
        return createImagesIntent(context, imageArray,
                (selectedIndex >= 0 && selectedIndex < imageArray.length) ? selectedIndex : 0);
    }

    /**
     * No range check is done here; onCreate clamps the index again. The array travels as a
     * Parcelable array extra, which onCreate casts back one element at a time.
     */
    public static Intent createImagesIntent(Context context, BaseMediaItem[] images, int selectedIndex) {
        Intent intent = new Intent(context, ImageSlideActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("image_position", selectedIndex);
        return intent;
    }

    /**
     * Cancels any pending auto-hide and starts the slide-out only when the toolbar is visible. If
     * a slide is already running, animateToolbar returns without doing anything.
     */
    private void hideToolbar() {
        handler.removeMessages(100);
        if (toolbar.getVisibility() == View.VISIBLE) {
            animateToolbar(false);
        }
    }
    /**
     * Does nothing when createEventIntent returns null, which happens for a null or empty list.
     */
    public static void start(Context context, List<EventImage> images, float screenWidthDp, int selectedIndex) {
        Intent intent = ImageSlideActivity.createEventIntent(context, images, screenWidthDp, selectedIndex);
        if (null != intent) {
            context.startActivity(intent);
        }
    }


    /**
     * If the toolbar is hidden, it slides in and the end listener arms the auto-hide. If it is
     * already visible, only the 3000 ms timer restarts, so each call, such as each resume, pushes
     * the hide further out.
     */
    private void showToolbar() {
        handler.removeMessages(100);
        if (toolbar.getVisibility() != View.VISIBLE) {
            animateToolbar(true);
        } else {
            handler.sendEmptyMessageDelayed(100, 3000);
        }
    }

    /**
     * Moves the toolbar by its own height over 300 ms with a linear curve. A show goes from -1
     * (one height above) to 0, and a hide goes from 0 to -1. Visibility changes only when the
     * animation ends.
     */
    private void animateToolbar(final boolean show) {
        if (null != animation) {
            return;
        }
        float start = show ? -1 : 0;
        float end = show ? 0 : -1;
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, start,
                Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // onDestroy clears the field before it cancels the animation, so an end callback
                // that follows the cancel changes neither the toolbar nor the handler.
                if (null != ImageSlideActivity.this.animation) {
                    ImageSlideActivity.this.animation = null;
                    toolbar.setAnimation(null);
                    toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        // Once a show completes, auto-hide is armed for 3000 ms; once a hide
                        // completes, any pending hide is dropped.
                        handler.sendEmptyMessageDelayed(100, 3000);
                    } else {
                        handler.removeMessages(100);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        toolbar.startAnimation(animation);
    }

    /**
     * Runs on each image tap. It is ignored while a slide is running, so quick taps cannot queue
     * opposite animations.
     */
    private void toggleToolbar() {
        if (null != animation) {
            return;
        }
        if (toolbar.getVisibility() == View.VISIBLE) {
            hideToolbar();
        } else {
            showToolbar();
        }
    }

    /**
     * A non-empty "title" extra takes priority. Otherwise the title is the 1-based position over
     * the page count; for example, position 2 of 5 pages gives "3/5". With no adapter and no
     * extra, the empty or null title is passed through unchanged.
     */
    private void updateTitle(int position) {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            if (null != viewPager && null != viewPager.getAdapter()) {
                title = (position + 1) + "/" + viewPager.getAdapter().getCount();
            }
        }
        setTitle(title);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the auto-hide message is consumed. Returning false lets any other message fall
        // through to the Handler's default handling.
        if (100 == msg.what) {
            hideToolbar();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the full-screen
        // style applies to the window and to the inflated views.
        setTheme(R.style.Bellenor_Theme_FullScreen);
        super.onCreate(savedInstanceState);
        Parcelable[] urls = getIntent().getParcelableArrayExtra("images");
        // With no items there is nothing to page. The early return keeps the code below from
        // touching views that were never inflated.
        if (null == urls || urls.length < 1) {
            finish();
            return;
        }
        // Elements are cast one by one because the extra comes back as a Parcelable[], which
        // cannot be cast to BaseMediaItem[] as a whole.
        images = new BaseMediaItem[urls.length];
        for (int i = 0; i < urls.length; i++) {
            images[i] = (BaseMediaItem) urls[i];
        }
        int selectedIndex = getIntent().getIntExtra("image_position", 0);
        if (selectedIndex < 0 || selectedIndex >= images.length) {
            selectedIndex = 0;
        }
        setContentView(R.layout.activity_image_slide);
        showHomeAsUp(true);
        // The toolbar has to be fetched after setContentView. The show and hide methods
        // dereference it, and onResume calls showToolbar after onCreate.
        toolbar = getToolbar();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ImageSlidePagerAdapter adapter = new ImageSlidePagerAdapter();
        viewPager.setAdapter(adapter);
        // updateTitle is also called directly below, so the first title is set even if no
        // page-selected callback fires for the starting item.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(selectedIndex);
        updateTitle(selectedIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared before cancel so that the end listener's guard skips its toolbar
        // and handler work on a destroyed activity.
        if (null != animation) {
            Animation running = animation;
            animation = null;
            running.cancel();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending auto-hide so it cannot fire while paused; onResume shows the toolbar
        // again and re-arms the timer.
        handler.removeMessages(100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showToolbar();
    }

    /**
     * Pages over the activity's images array. Each page gets its item and uses this adapter as its
     * tap listener. The constructor passes the support fragment manager and 1 to the superclass.
     */
    class ImageSlidePagerAdapter extends s implements ImageSlideFragment.ImageSlideFragmentListener {

        public ImageSlidePagerAdapter() {
            super(getSupportFragmentManager(), 1);
        }

        @Override
        public Fragment d(int position) {
            // Builds a new fragment for each call. The position is used directly as an index into
            // images, so it must lie in [0, getCount()).
            ImageSlideFragment fragment = new ImageSlideFragment();
            fragment.setImage(images[position]);
            fragment.setListener(this);
            return fragment;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public void onImageClick() {
            toggleToolbar();
        }
    }
}
