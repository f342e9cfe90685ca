/*
 * An image view for comment pictures that sizes itself from the image's known dimensions, capped
 * at a maximum height, and loads the image through the loader into a custom-size bitmap target.
 * load records the dimensions and the URL. It relayouts only when the dimensions change and starts
 * a request only when the URL changes. The layout callbacks feed the view's size to the target so
 * the bitmap is decoded at that size.
 */
package com.bellenor.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.CustomSizeBitmapImageViewTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ImageHelper;

public class CommentImageView extends AppCompatImageView {

	private String imageUrl;
	private int imageWidth;
	private int imageHeight;

	private int maxHeight;

	/**
	 * Sizes flow in through onLayout and onSizeChanged; clear and load reset them with clearSize.
	 */
	private final CustomSizeBitmapImageViewTarget target = new CustomSizeBitmapImageViewTarget(this);

	// ============================================================================================
	// Inheritance Methods

	public CommentImageView(Context context) {
		super(context);
		init(context);
	}

	public CommentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		maxHeight = context.getResources().getDimensionPixelSize(R.dimen.max_comment_image_height);
	}

	// ============================================================================================
	// Actions

	public void clear(ImageLoader imageLoader) {
		imageUrl = null;
		imageWidth = 0;
		imageHeight = 0;
		target.clearSize();
		if (imageLoader != null) {
			imageLoader.clear(this);
		}
		setImageDrawable(null);
	}

	@SuppressLint("CheckResult")
	public void load(ImageLoader imageLoader, String url, int width, int height) {
		// Update size
		if (width != imageWidth || height != imageHeight) {
			imageWidth = width;
			imageHeight = height;
			target.clearSize();
			// super.requestLayout bypasses the override below, which would otherwise suppress a
			// relayout while the target still holds the old size.
			super.requestLayout();
		}
		else if (width <= 0 || height <= 0) {
			target.clearSize();
		}
		// Load image
		if (!TextUtils.equals(imageUrl, url)) {
			imageUrl = url;
			final String thumbnailUrl = ImageHelper.getThumbnailUrl(url, width, height);
			RequestBuilder<Bitmap> thumbnailRequest = null;
			RequestBuilder<Bitmap> requestBuilder = imageLoader.forBitmap()
					.load(url)
					.format(DecodeFormat.PREFER_RGB_565)
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			if (!TextUtils.isEmpty(thumbnailUrl)) {
				thumbnailRequest = imageLoader.forBitmap()
						.load(thumbnailUrl)
						.format(DecodeFormat.PREFER_RGB_565)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				requestBuilder.thumbnail(thumbnailRequest);
			}
			requestBuilder.into(target);
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// target is null while the superclass constructor runs, since field initialisers run after
		// it, and layout calls can arrive then.
		if (target != null) {
			target.setSize(right - left, bottom - top);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Unbounded or oversized heights are capped at the maximum comment image height.
		if (height == 0 || height > maxHeight) {
			height = maxHeight;
		}
		// Scale image size to fit into the available width and height
		if (imageWidth > 0 && imageHeight > 0) {
			// Fits the image inside the width and height while keeping its ratio. Example: 400x200
			// (ratio 2) in a 300 by 500 space gives a height of 150; 200x400 (ratio 0.5) in the
			// same space gives a width of 250.
			final float ratio = (float) imageWidth / (float) imageHeight;
			if (imageWidth >= imageHeight) {
				int scaledHeight = (int) (width / ratio);
				if (scaledHeight > height) {
					width = (int) (height * ratio);
				}
				else {
					height = scaledHeight;
				}
			}
			else {
				int scaledWidth = (int) (height * ratio);
				if (scaledWidth > width) {
					height = (int) (width / ratio);
				}
				else {
					width = scaledWidth;
				}
			}
		}
		else {
			// With unknown dimensions the view is a square of the smaller side.
			width = Math.min(width, height);
			height = width;
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (target != null) {
			target.setSize(w, h);
		}
	}

	@Override
	public void requestLayout() {
		// Layout is skipped only when the target already has a size equal to the current view
		// size.
		if (target == null || !target.isSizeReady() ||
				getWidth() != target.getWidth() || getHeight() != target.getHeight()) {
			super.requestLayout();
		}
	}

}
