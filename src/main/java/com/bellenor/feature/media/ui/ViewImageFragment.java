/*
 * Shows one image in a zoomable PhotoView, first as a thumbnail preview and then, while the page
 * is resumed, as a larger "original" load. Two ImageTarget instances receive Glide callbacks for
 * the preview and original requests and forward them to private handlers that update
 * previewBitmap, originalBitmap and appliedBitmap, the bitmap actually on screen. The original
 * replaces the preview once ready, and onPause swaps back to the preview and cancels the original,
 * so only a resumed page holds the large bitmap. The progress bar and the save menu item are kept
 * in step with these fields on every change.
 */
package com.bellenor.feature.media.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.bellenor.app.glide.SizeLimitTransformation;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ImageSaver;
import com.bellenor.utils.Logger;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.fragments.BaseFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ViewImageFragment extends BaseFragment implements OnPhotoTapListener {

    private static final boolean DEBUG = false;
    private static final String TAG = "ViewImagePage";
    private static final String KEY_IMAGE = "image";

    /**
     * The maximum number of pixels for the displayed image.
     */
    private static double maxImageSize;

    private MediaInfo imageInfo;
    /**
     * True when there is no full URL or it equals the thumbnail URL; in that case no second load
     * is made and the progress bar never waits for one.
     */
    private boolean ignoreOriginalImage;
    private Bitmap previewBitmap;
    private Bitmap originalBitmap;
    private RequestManager glideRequests;
    private ProgressBar progressView;
    /**
     * Set when the original request starts and cleared on success, failure or pause, so onResume
     * does not start a duplicate request.
     */
    private boolean loadingOriginalImage;
    private PhotoView imageView;
    // Bitmap currently shown in the image view.
    private Bitmap appliedBitmap;
    private ParentActivityUiCallback toggleToolbarVisibilityListener;
    /**
     * Both targets are created once per fragment and reused, so Glide can clear or replace the
     * earlier request bound to the same target.
     */
    private final ImageTarget previewTarget = new ImageTarget(this, true);
    private final ImageTarget originalTarget = new ImageTarget(this, false);

    public static boolean isFragmentValid(final ViewImageFragment fragment) {
        return fragment.isValid();
    }

    public static void notifyImageLoadCleared(final ViewImageFragment fragment, boolean preview) {
        fragment.onImageLoadCleared(preview);
    }

    public static void notifyImageLoadFailed(final ViewImageFragment fragment, boolean preview) {
        fragment.onImageLoadFailed(preview);
    }

    public static void notifyImageLoadStarted(final ViewImageFragment fragment, boolean preview) {
        fragment.onImageLoadStarted(preview);
    }

    public static void notifyImageLoaded(final ViewImageFragment fragment, final Bitmap bitmap, boolean preview) {
        fragment.onImageLoaded(bitmap, preview);
    }

    /**
     * Gate used before loading and by every target callback; imageView becomes null in
     * onDestroyView, so late callbacks after the view is gone are ignored.
     */
    private boolean isValid() {
        return imageInfo != null && imageView != null && isAlive();
    }

    /**
     * Prefixes each message with this instance's identity hash in hex plus ":v" when the page is
     * user-visible, so logs from several pages can be told apart.
     */
    public void log(Logger.LogLevel level, String logMessage) {
        final StringBuilder builder = new StringBuilder();
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        if (getUserVisibleHint()) {
            builder.append(":v");
        }
        builder.append(" ").append(logMessage);
        Logger.log(level, TAG, builder.toString());

    }

    @Override
    public void logd(String logMessage) {
        log(Logger.LogLevel.D, logMessage);
    }

    @Override
    public void logw(String logMessage) {
        log(Logger.LogLevel.W, logMessage);
    }

    /**
     * Created lazily because Glide.with(this) needs the fragment attached; the same manager is
     * reused for every request and for clearing.
     */
    private RequestManager getGlideRequests() {
        if (glideRequests == null) {
            glideRequests = Glide.with(this);
        }
        return glideRequests;
    }

    /**
     * Compares references, not content; the null check keeps two null fields from counting as
     * applied.
     */
    private boolean isOriginalImageApplied() {
        return appliedBitmap != null && appliedBitmap == originalBitmap;
    }

    private boolean isPreviewImageApplied() {
        return appliedBitmap != null && appliedBitmap == previewBitmap;
    }

    private void applyOriginalImage() {
        if (appliedBitmap == originalBitmap) {
            return;
        }
        setImageBitmap(originalBitmap);
    }

    private void applyPreviewImage() {
        if (appliedBitmap == previewBitmap) {
            return;
        }
        setImageBitmap(previewBitmap);
    }

    /**
     * Caps the decoded size at maxImageSize pixels while keeping the aspect ratio. Example: screen
     * 1080x1920 gives 2160*3840 = 8,294,400; a 4000x3000 image (12,000,000) gives ratio
     * sqrt(0.6912) ≈ 0.8314, so 3325x2494. If the dimensions are unknown (zero or less) the image
     * is requested at its original size.
     */
    private void loadOriginalImage() {
        if (!isValid() || ignoreOriginalImage) {
            return;
        }
        final String imageUrl = imageInfo.getUrl();
        int width = Target.SIZE_ORIGINAL;
        int height = Target.SIZE_ORIGINAL;
        final int originalWidth = imageInfo.getOrientedWidth();
        final int originalHeight = imageInfo.getOrientedHeight();
        if (originalWidth > 0 && originalHeight > 0) {
            if (maxImageSize <= 0) {
                maxImageSize = ScreenUtils.getScreenWidth() * 2 * ScreenUtils.getScreenHeight() * 2;
            }
            final double imageSize = originalWidth * originalHeight;
            if (imageSize > maxImageSize) {
                // The square root is used because both width and height are scaled, so the pixel
                // count shrinks by ratio squared.
                final double ratio = Math.sqrt(maxImageSize / imageSize);
                width = (int) (originalWidth * ratio);
                height = (int) (originalHeight * ratio);
            }
        }
        // The memory cache is skipped for this large bitmap, but the disk cache keeps the
        // downloaded data for the next resume.
        getGlideRequests().asBitmap().load(imageUrl)
                .override(width, height)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new SizeLimitTransformation())
                .into(originalTarget);
    }

    /**
     * Does nothing when no thumbnail URL is set, so the view stays empty with the spinner until
     * the original arrives.
     */
    private void loadPreviewImage() {
        if (!isValid()) {
            return;
        }
        final String thumbnailUrl = imageInfo.getThumbnailUrl();
        if (TextUtils.isEmpty(thumbnailUrl)) {
            return;
        }
        getGlideRequests().asBitmap().load(thumbnailUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new SizeLimitTransformation())
                .into(previewTarget);
    }

    /**
     * Only the original load sets the loading flag; a new preview or original load first drops any
     * previous bitmap of the same kind.
     */
    private void onImageLoadStarted(boolean preview) {
        if (!preview) {
            loadingOriginalImage = true;
        }
        clearImage(preview);
        showProgress(true);
    }

    private void onImageLoadCleared(boolean preview) {
        clearImage(preview);
    }

    private void onImageLoadFailed(boolean preview) {
        if (!preview) {
            loadingOriginalImage = false;
        }
        clearImage(preview);
        updateProgress();
    }

    /**
     * Detaches the view only if the bitmap being cleared is the one on screen, so clearing the
     * preview never blanks a displayed original, and vice versa.
     */
    private void clearImage(boolean preview) {
        if (appliedBitmap != null) {
            if (preview ? appliedBitmap == previewBitmap : appliedBitmap == originalBitmap) {
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                }
                appliedBitmap = null;
            }
        }
        if (preview) {
            setPreviewBitmap(null);
        } else {
            setOriginalBitmap(null);
        }
    }

    /**
     * A preview never replaces an original already on screen. An original is kept and shown only
     * while the page is user-visible; otherwise it is dropped, and onResume loads it again.
     */
    private void onImageLoaded(final Bitmap bitmap, boolean preview) {
        if (DEBUG) {
            final int width = bitmap != null ? bitmap.getWidth() : 0;
            final int height = bitmap != null ? bitmap.getHeight() : 0;
        }

        if (preview) {
            setPreviewBitmap(bitmap);
            if (!isOriginalImageApplied()) {
                applyPreviewImage();
            }
        } else {
            loadingOriginalImage = false;
            if (getUserVisibleHint()) {
                setOriginalBitmap(bitmap);
                applyOriginalImage();
            }
        }
        updateProgress();
    }

    /**
     * Does nothing when there is no full URL; the bitmap passed is whichever one is currently
     * shown, preview or original.
     */
    private void saveImage() {
        if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
            new ImageSaver(requireContext(), imageInfo.getUrl())
                    .saveAsync(requireActivity(), getViewLifecycleOwner(), appliedBitmap);
        }
    }

    /**
     * The menu is invalidated only on a real change, so onPrepareOptionsMenu recomputes the save
     * item's enabled state.
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        if (previewBitmap != bitmap) {
            previewBitmap = bitmap;
            invalidateOptionsMenu();
        }
    }

    private void setOriginalBitmap(Bitmap bitmap) {
        if (originalBitmap != bitmap) {
            originalBitmap = bitmap;
            invalidateOptionsMenu();
        }
    }

    private void showProgress(boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The spinner shows while nothing is displayed, or while only the preview is shown and an
     * original is still expected; with ignoreOriginalImage a shown preview hides it.
     */
    private void updateProgress() {
        showProgress(appliedBitmap == null ||
                (appliedBitmap != originalBitmap && !ignoreOriginalImage));
    }

    /**
     * Requires imageView to be non-null. Reading the support matrix before setImageBitmap matters,
     * because PhotoView resets zoom when the drawable changes; the matrix is restored only when
     * one bitmap replaces another, not on the first image or on clearing.
     */
    private void setImageBitmap(final Bitmap bitmap) {
        // Keep the current zoom and position when replacing one bitmap with another.
        Matrix oldMatrix = null;
        if (bitmap != null && appliedBitmap != null) {
            oldMatrix = new Matrix();
            imageView.getSuppMatrix(oldMatrix);
        }
        imageView.setImageBitmap(bitmap);
        appliedBitmap = bitmap;
        if (oldMatrix != null) {
            imageView.setDisplayMatrix(oldMatrix);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the media info only if setImageInfo has not already supplied it, for example
        // after the fragment is recreated.
        if (imageInfo == null && savedInstanceState != null) {
            imageInfo = savedInstanceState.getParcelable(KEY_IMAGE);
        }
        loadPreviewImage();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates only when no save item is present, so the menu does not get a second copy.
        if (menu.findItem(R.id.save) == null) {
            inflater.inflate(R.menu.menu_view_image, menu);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_view_image, container, false);
        progressView = rootView.findViewById(R.id.progress);
        imageView = rootView.findViewById(R.id.image);
        imageView.setOnPhotoTapListener(this);
        return rootView;
    }

    /**
     * Drops view and bitmap references with the view; a target callback arriving later fails
     * isValid and is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.previewBitmap = null;
        this.originalBitmap = null;
        this.imageView = null;
        this.progressView = null;
        this.appliedBitmap = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            saveImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Swapping to the preview before clearing keeps something on screen. Clearing originalTarget
     * cancels any running original request, and the flag is reset so onResume starts a fresh load.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isOriginalImageApplied()) {
            applyPreviewImage();
        }
        clearImage(false);
        getGlideRequests().clear(originalTarget);
        loadingOriginalImage = false;
        showProgress(false);
    }

    @Override
    public void onPhotoTap(ImageView imageView, float px, float py) {
        if (toggleToolbarVisibilityListener != null) {
            toggleToolbarVisibilityListener.toggleToolbar();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem saveItem = menu.findItem(R.id.save);
        if (saveItem != null) {
            saveItem.setEnabled(appliedBitmap != null);
        }
    }

    /**
     * Starts the original load only if one is expected, none is already running and it is not
     * already shown; the progress state is refreshed either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ignoreOriginalImage) {
            if (!loadingOriginalImage && !isOriginalImageApplied()) {
                loadOriginalImage();
            }
        }
        updateProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageInfo != null) {
            outState.putParcelable(KEY_IMAGE, imageInfo);
        }
    }

    /**
     * May be called with null, which leaves ignoreOriginalImage true and imageInfo null, so
     * isValid blocks all loads.
     */
    public void setImageInfo(final MediaInfo imageUrls) {
        this.imageInfo = imageUrls;
        final String thumbnailUrl = imageUrls != null ? imageUrls.getThumbnailUrl() : null;
        final String url = imageUrls != null ? imageUrls.getUrl() : null;
        ignoreOriginalImage = TextUtils.isEmpty(url) || StringUtils.equals(url, thumbnailUrl);
    }

    public void setOnToggleToolbarVisibilityListener(ParentActivityUiCallback parentActivity) {
        this.toggleToolbarVisibilityListener = parentActivity;
    }

    /**
     * Glide target that holds its fragment weakly, so a pending request does not keep the fragment
     * reachable. The preview flag chooses which bitmap slot each callback updates.
     */
    public static class ImageTarget extends CustomTarget<Bitmap> {

        private Reference<ViewImageFragment> fragmentRef;
        private boolean preview;

        public ImageTarget(ViewImageFragment fragment, boolean preview) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.preview = preview;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            final ViewImageFragment fragment = fragmentRef.get();
            // Skips the callback if the fragment has been collected or its view and media info are
            // no longer set.
            if (fragment == null || !isFragmentValid(fragment)) {
                return;
            }
            notifyImageLoadCleared(fragment, preview);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            final ViewImageFragment fragment = fragmentRef.get();
            if (fragment == null || !isFragmentValid(fragment)) {
                return;
            }
            notifyImageLoadFailed(fragment, preview);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            final ViewImageFragment fragment = fragmentRef.get();
            if (fragment == null || !isFragmentValid(fragment)) {
                return;
            }
            notifyImageLoadStarted(fragment, preview);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            final ViewImageFragment fragment = fragmentRef.get();
            if (fragment == null || !isFragmentValid(fragment)) {
                return;
            }
            notifyImageLoaded(fragment, resource, preview);
        }
    }
}
