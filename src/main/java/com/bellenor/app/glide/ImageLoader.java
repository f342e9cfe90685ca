package com.bellenor.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bellenor.Runtime;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * Convenience methods for image loading using Glide.
 */
public class ImageLoader {

   /**
    * Pixel size used when wrapping profile URLs; it is shared by all instances, and the default 0
    * means it has not been read yet.
    */
   private static int maxProfileImageSize;

   /**
    * Source of every builder this class returns, so loads follow the lifecycle of the object given
    * to the constructor.
    */
   private final RequestManager glideRequests;

   /**
    * Each factory only calls the matching constructor; Glide.with picks the lifecycle scope from
    * the argument's type.
    */
   public static ImageLoader from(Context context) {
      return new ImageLoader(context);
   }

   public static ImageLoader from(FragmentActivity fragment) {
      return new ImageLoader(fragment);
   }

   public static ImageLoader from(Fragment fragment) {
      return new ImageLoader(fragment);
   }

   /**
    * Clear Glide's disk cache.
    */
   public static void clearDiskCache(Context context) {
      // Glide requires this call to run off the main thread because it blocks on disk work.
      Glide.get(context).clearDiskCache();
   }

   public static void clearMemory(Context context) {
      // Glide requires this call on the main thread, unlike clearDiskCache.
      Glide.get(context).clearMemory();
   }

   public static String wrapProfileImageUrl(String originalUrl) {
      // The size is resolved from the application context on first use and reused afterwards, so
      // later resource changes are not seen.
      if (maxProfileImageSize < 1) {
         maxProfileImageSize = Runtime.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.profile_picture_size_huge);
      }
      // The result depends entirely on ImageUtils.wrapImageUrl, which is given the cached size.
      return ImageUtils.wrapImageUrl(originalUrl, maxProfileImageSize);
   }

   public ImageLoader(Context context) {
      this.glideRequests = Glide.with(context);
   }

   public ImageLoader(FragmentActivity fragment) {
      this.glideRequests = Glide.with(fragment);
   }

   public ImageLoader(Fragment fragment) {
      this.glideRequests = Glide.with(fragment);
   }

   public RequestBuilder<Drawable> load(String string) {
      return glideRequests.load(string);
   }

   public RequestBuilder<Drawable> load(Uri uri) {
      return glideRequests.load(uri);
   }

   public RequestBuilder<Drawable> load(File file) {
      return glideRequests.load(file);
   }

   public RequestBuilder<Drawable> load(@DrawableRes int resourceId) {
      return glideRequests.load(resourceId);
   }

   public RequestBuilder<Drawable> load(byte[] bytes) {
      return glideRequests.load(bytes);
   }

   /**
    * Overloads are chosen by static type, so a String held in an Object variable lands here rather
    * than in load(String).
    */
   public <T> RequestBuilder<Drawable> load(T model) {
      return glideRequests.load(model);
   }

   public RequestBuilder<Drawable> load(Avatar avatar) {
      // A null avatar becomes a null model with no options set, so the caller's options decide
      // what is shown.
      String url = avatar != null ? avatar.getUrl() : null;
      return glideRequests.load(url);
   }

   /**
    * The as* methods fix the result type; load must be called on the returned builder.
    */
   public RequestBuilder<Bitmap> forBitmap() {
      return glideRequests.asBitmap();
   }

   public RequestBuilder<Drawable> forDrawable() {
      return glideRequests.asDrawable();
   }

   public RequestBuilder<File> forFile() {
      return glideRequests.asFile();
   }

   public RequestBuilder<GifDrawable> forGif() {
      return glideRequests.asGif();
   }

   public RequestManager getGlideRequests() {
      return glideRequests;
   }

   /**
    * Cancels any pending load for the view and releases what it holds.
    */
   public void clear(View view) {
      glideRequests.clear(view);
   }

   public void clear(Target<?> target) {
      glideRequests.clear(target);
   }

   public int getProfilePlaceholderResourceId() {
      return R.drawable.profile_placeholder_square;
   }

   public void displayBellenorImage(ImageView imageView, UrlTracker urlTracker) {
      String thumbnailUrl = UrlTracker.getOldUrl(urlTracker);
      String url = UrlTracker.getNewUrl(urlTracker);

      // Both URLs were read above, so a first call with an empty old URL still gets no thumbnail;
      // this write seeds old with new. Example: old=null, new=A loads A alone and leaves old=A;
      // after set(B), the next call shows A as thumbnail while B loads.
      if (TextUtils.isEmpty(UrlTracker.getOldUrl(urlTracker))) {
         UrlTracker.setOldUrl(urlTracker, UrlTracker.getNewUrl(urlTracker));
      }

      boolean isCircleImageView = imageView instanceof CircleImageView;
      RequestBuilder<Bitmap> request = forBitmap().load(url);
      RequestBuilder<Bitmap> thumbnailRequest = buildThumbnailRequest(url, thumbnailUrl);
      if (thumbnailRequest != null) {
         RequestOptions thumbnailOptions = new RequestOptions();
         // The view then gets the bitmap directly instead of a crossfade drawable.
         if (isCircleImageView) {
            thumbnailOptions = thumbnailOptions.dontAnimate();
         }
         // into(ImageView) derives a crop from the view's scale type only for the main request, so
         // the thumbnail gets a matching one here.
         thumbnailRequest.apply(applyScaleType(thumbnailOptions, imageView.getScaleType()));

         // The listener is attached only when a thumbnail exists; when old equals new, nothing
         // needs advancing.
         request.listener(new TrackUrlRequestListener<>(urlTracker));
         request.thumbnail(thumbnailRequest);
      }

      RequestOptions options = new RequestOptions();
      if (isCircleImageView) {
         options = options.dontAnimate();
      }

      // One drawable serves while loading, for a null URL and after a failure.
      request.apply(options
            .placeholder(R.drawable.cover_image_default)
            .fallback(R.drawable.cover_image_default)
            .error(R.drawable.cover_image_default))
            .into(imageView);
   }

   /**
    * Plain URL overload: no thumbnail, tracker or placeholder.
    */
   public void displayBellenorImage(ImageView imageView, String url) {
      RequestBuilder<Bitmap> request = forBitmap().load(url);
      if (imageView instanceof CircleImageView) {
         RequestOptions options = new RequestOptions();
         request.apply(options.dontAnimate());
      }
      request.into(imageView);
   }

   /**
    * Same flow as the Bellenor image overload, but both URLs are wrapped first. The equality check in
    * buildThumbnailRequest therefore compares wrapped URLs.
    */
   public void displayProfileImage(ImageView imageView, UrlTracker urlTracker) {
      // Only the loaded strings are wrapped; the tracker keeps and receives unwrapped URLs, and
      // this call may trigger the lazy size read.
      String thumbnailUrl = wrapProfileImageUrl(UrlTracker.getOldUrl(urlTracker));
      String url = wrapProfileImageUrl(UrlTracker.getNewUrl(urlTracker));

      if (TextUtils.isEmpty(UrlTracker.getOldUrl(urlTracker))) {
         UrlTracker.setOldUrl(urlTracker, UrlTracker.getNewUrl(urlTracker));
      }

      boolean isCircleImageView = imageView instanceof CircleImageView;
      RequestBuilder<Bitmap> request = forBitmap().load(url);
      RequestBuilder<Bitmap> thumbnailRequest = buildThumbnailRequest(url, thumbnailUrl);
      if (thumbnailRequest != null) {
         RequestOptions thumbnailOptions = new RequestOptions();
         if (isCircleImageView) {
            thumbnailOptions = thumbnailOptions.dontAnimate();
         }
         thumbnailRequest.apply(applyScaleType(thumbnailOptions, imageView.getScaleType()));

         request.listener(new TrackUrlRequestListener<>(urlTracker));
         request.thumbnail(thumbnailRequest);
      }

      RequestOptions options = new RequestOptions();
      if (isCircleImageView) {
         options = options.dontAnimate();
      }

      request.apply(options
            .placeholder(getProfilePlaceholderResourceId())
            .fallback(getProfilePlaceholderResourceId())
            .error(getProfilePlaceholderResourceId()))
            .into(imageView);
   }

   /**
    * Wraps the URL, then shares the private helper, so no thumbnail is used.
    */
   public void displayProfileImage(ImageView imageView, String unwrappedUrl) {
      RequestBuilder<Bitmap> request = forBitmap().load(wrapProfileImageUrl(unwrappedUrl));
      displayProfileImage(imageView, request);
   }

   public void displayProfileImage(ImageView imageView, AvatarId avatarId) {
      // The AvatarId is handed to Glide as the model as is, without URL wrapping.
      RequestBuilder<Bitmap> request = forBitmap().load(avatarId);
      displayProfileImage(imageView, request);
   }

   /**
    * With a bare target there is no view type to check, so animation settings are left unchanged.
    */
   public void displayProfileImageBitmap(Target<Bitmap> target, String unwrappedUrl) {
      forBitmap()
            .load(wrapProfileImageUrl(unwrappedUrl))
            .apply(new RequestOptions()
                  .placeholder(getProfilePlaceholderResourceId())
                  .fallback(getProfilePlaceholderResourceId())
                  .error(getProfilePlaceholderResourceId()))
            .into(target);
   }

   public void displayProfileImageDrawable(Target<Drawable> target, String unwrappedUrl) {
      // Goes through load(String), so the target receives a Drawable rather than a Bitmap.
      load(wrapProfileImageUrl(unwrappedUrl))
            .apply(new RequestOptions()
                  .placeholder(getProfilePlaceholderResourceId())
                  .fallback(getProfilePlaceholderResourceId())
                  .error(getProfilePlaceholderResourceId()))
            .into(target);
   }

   /**
    * Shared by the URL and AvatarId overloads; the caller has already chosen the model.
    */
   private void displayProfileImage(ImageView imageView, RequestBuilder<Bitmap> request) {
      RequestOptions options = new RequestOptions();
      if (imageView instanceof CircleImageView) {
         options = options.dontAnimate();
      }

      request.apply(options
            .placeholder(getProfilePlaceholderResourceId())
            .fallback(getProfilePlaceholderResourceId())
            .error(getProfilePlaceholderResourceId()))
            .into(imageView);
   }


   /**
    * An empty URL is replaced by the default photo URL. The default then serves as thumbnail only
    * when the real URL differs: with url empty, both are equal and no thumbnail is built.
    */
   public void displayGroupImage(ImageView imageView, String url, String defaultUrl, boolean colorDefaultPhoto, boolean hasAppearance, @ColorInt int appearanceColor) {
      String displayUrl = GroupDefaultPhoto.toUrl(defaultUrl, colorDefaultPhoto, hasAppearance);
      if (TextUtils.isEmpty(url)) {
         url = displayUrl;
      }

      Transformation<Bitmap> centerCrop = new CenterCrop();
      RequestBuilder<Bitmap> primaryRequest = forBitmap().load(url);

      RequestBuilder<Bitmap> thumbnailRequest = buildThumbnailRequest(url, displayUrl);
      if (thumbnailRequest != null) {
         // The thumbnail here is always the default URL, so it always gets the crop and colour
         // transformation.
         RequestOptions thumbnailOptions = new RequestOptions()
               .dontAnimate()
               .transform(centerCrop, createColorTransformation(appearanceColor));
         thumbnailRequest.apply(thumbnailOptions);
         primaryRequest.thumbnail(thumbnailRequest);
      }

      RequestOptions options = new RequestOptions();
      // RequestOptions changes in place here, so the discarded return value still takes effect.
      // URLs outside this scheme get no transformation in this overload.
      if (url.startsWith("group.photo://")) {
         options.transform(centerCrop, createColorTransformation(appearanceColor));
      }
      if (imageView instanceof CircleImageView) {
         options = options.dontAnimate();
      }

      // The target is given the same colour and MULTIPLY mode.
      primaryRequest
            .apply(options)
            .into(new ColorFilterBitmapImageViewTarget(imageView, appearanceColor, PorterDuff.Mode.MULTIPLY));
   }

   public void displayGroupImage(ImageView imageView, UrlTracker urlTracker, String defaultUrl, boolean colorDefaultPhoto, boolean hasAppearance, @ColorInt int appearanceColor) {

      // Builds up to three layers: the new URL, then the old URL or default, then the default
      // beneath the old one. Example: old=A, new=B gives B over A over default D; old=B, new=B
      // gives B over D, with no third layer.
      String thumbnailUrl = UrlTracker.getOldUrl(urlTracker);
      String url = UrlTracker.getNewUrl(urlTracker);

      if (TextUtils.isEmpty(UrlTracker.getOldUrl(urlTracker))) {
         UrlTracker.setOldUrl(urlTracker, UrlTracker.getNewUrl(urlTracker));
      }

      String displayUrl = GroupDefaultPhoto.toUrl(defaultUrl, colorDefaultPhoto, hasAppearance);
      if (TextUtils.isEmpty(url)) {
         url = displayUrl;
      }
      // An empty old URL is replaced by the default, which also makes the listener below attach on
      // a first load.
      if (TextUtils.isEmpty(thumbnailUrl)) {
         thumbnailUrl = displayUrl;
      }

      boolean isCircleImageView = imageView instanceof CircleImageView;
      Transformation<Bitmap> centerCrop = new CenterCrop();
      RequestBuilder<Bitmap> primaryRequest = forBitmap().load(url);

      RequestBuilder<Bitmap> thumbnailRequest = buildThumbnailRequest(url, thumbnailUrl);
      String thumbnailTypeUsed = thumbnailUrl;
      if (thumbnailRequest == null) {
         // Old equal to new yields no thumbnail, so the default is tried; it is null again when
         // the default is the main URL too.
         thumbnailRequest = buildThumbnailRequest(url, displayUrl);
         thumbnailTypeUsed = displayUrl;
      }

      if (thumbnailRequest != null) {
         RequestOptions thumbnailOptions = new RequestOptions();
         if (isCircleImageView) {
            thumbnailOptions = thumbnailOptions.dontAnimate();
         }

         // The check uses thumbnailUrl after the default substitution, not thumbnailTypeUsed.
         if (!TextUtils.isEmpty(thumbnailUrl) && !TextUtils.equals(url, thumbnailUrl)) {
            primaryRequest.listener(new TrackUrlRequestListener<>(urlTracker));
         }

         // The colour transformation follows the URL actually used for the thumbnail, not the main
         // URL.
         if (thumbnailTypeUsed.startsWith("group.photo://")) {
            thumbnailOptions = thumbnailOptions.transform(centerCrop, createColorTransformation(appearanceColor));
         } else {
            thumbnailOptions = thumbnailOptions.transform(centerCrop);
         }

         // Skipped when the thumbnail already is the default, since the helper returns null for
         // equal URLs.
         RequestBuilder<Bitmap> thumbnailThumbnailRequest = buildThumbnailRequest(thumbnailTypeUsed, displayUrl);
         if (thumbnailThumbnailRequest != null) {

            RequestOptions thumbnailThumbnailOptions = new RequestOptions()
                  .dontAnimate()
                  .transform(centerCrop, createColorTransformation(appearanceColor));

            thumbnailThumbnailRequest = thumbnailThumbnailRequest.apply(thumbnailThumbnailOptions);

            // thumbnail returns the builder, so the reassignment keeps the nested chain.
            thumbnailRequest = thumbnailRequest.thumbnail(thumbnailThumbnailRequest);
         }
         // These options are applied after the nested thumbnail is attached; the nested request
         // keeps its own options.
         thumbnailRequest.apply(thumbnailOptions);
         primaryRequest.thumbnail(thumbnailRequest);
      }

      RequestOptions options = new RequestOptions();
      // Unlike the plain URL overload, the main image is always center-cropped here; only the
      // scheme adds colour.
      if (url.startsWith("group.photo://")) {
         options.transform(centerCrop, createColorTransformation(appearanceColor));
      } else {
         options.transform(centerCrop);
      }
      if (isCircleImageView) {
         options = options.dontAnimate();
      }

      primaryRequest
            .apply(options)
            .into(new ColorFilterBitmapImageViewTarget(imageView, appearanceColor, PorterDuff.Mode.MULTIPLY));
   }

   /**
    * Null means no thumbnail: the thumbnail URL is empty, or matches the main URL (two nulls count
    * as equal). Every caller checks for null.
    */
   private RequestBuilder<Bitmap> buildThumbnailRequest(String url, String thumbnailUrl) {
      if (!TextUtils.isEmpty(thumbnailUrl) && !TextUtils.equals(url, thumbnailUrl)) {
         return forBitmap().load(thumbnailUrl);
      } else {
         return null;
      }
   }

   /**
    * A new transformation is made per call from the application context, so it holds no activity.
    */
   private static Transformation<Bitmap> createColorTransformation(@ColorInt int color) {
      return new ColorFilterTransformation(Runtime.getApplicationContext(), color, PorterDuff.Mode.MULTIPLY);
   }

   /**
    * Null options or scale type are returned unchanged. The optional transforms let Glide skip
    * types it cannot transform instead of failing. FIT_XY maps to center-inside, and MATRIX and
    * CENTER add nothing.
    */
   private static RequestOptions applyScaleType(RequestOptions requestOptions, ImageView.ScaleType scaleType) {
      if ((requestOptions == null) || (scaleType == null)) {
         return requestOptions;
      }

      switch (scaleType) {
         case CENTER_CROP:
            requestOptions = requestOptions.optionalCenterCrop();
            break;

         case CENTER_INSIDE:
            requestOptions = requestOptions.optionalCenterInside();
            break;

         case FIT_CENTER:
         case FIT_START:
         case FIT_END:
            requestOptions = requestOptions.optionalFitCenter();
            break;

         case FIT_XY:
            requestOptions = requestOptions.optionalCenterInside();
            break;

         case MATRIX: // Not applicable
         case CENTER:
         default:
            break;
      }
      return requestOptions;
   }

   /**
    * Both callbacks return false, so Glide still delivers the resource or error drawable to the
    * target. On failure old also moves to new, so a failed URL becomes the next thumbnail.
    */
   public static class TrackUrlRequestListener<T, R> implements RequestListener<R> {

      private UrlTracker urlTracker;

      public TrackUrlRequestListener(UrlTracker urlTracker) {
         this.urlTracker = urlTracker;
      }

      @Override
      public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
         UrlTracker.setOldUrl(urlTracker, UrlTracker.getNewUrl(urlTracker));
         return false;
      }

      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
         UrlTracker.setOldUrl(urlTracker, UrlTracker.getNewUrl(urlTracker));
         return false;
      }
   }

   /**
    * Callers put the wanted URL in newUrl through set; the display methods and the listener
    * advance oldUrl. The static accessors dereference the tracker, so a null tracker throws.
    */
   public static class UrlTracker {
      private String oldUrl;
      private String newUrl;

      public UrlTracker() {
      }

      /**
       * Falls back to the old URL only when the new one is null or empty.
       */
      public String get() {
         if (TextUtils.isEmpty(newUrl)) {
            return oldUrl;
         }
         return newUrl;
      }

      public void set(String url) {
         this.newUrl = url;
      }

      public static String getNewUrl(UrlTracker urlTracker) {
         return urlTracker.newUrl;
      }

      public static String getOldUrl(UrlTracker urlTracker) {
         return urlTracker.oldUrl;
      }

      public static void setOldUrl(UrlTracker urlTracker, String url) {
         urlTracker.oldUrl = url;
      }
   }
}
