/*
 * A fixed-aspect-ratio shapeable image view for chat images, loaded through Glide into one
 * reusable CustomSizeBitmapImageViewTarget. Construction reads which side is fixed and the corner
 * radii from XML and builds a rounded shape from them. Each load derives the ratio from the
 * image's original size, sizes the target from the fixed side, and starts a new request only when
 * the URL changes. onSizeChanged keeps the target's size in step with the view, and requestLayout
 * skips passes the target size already covers.
 */
package com.bellenor.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bellenor.app.glide.CustomSizeBitmapImageViewTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.app.glide.SizeLimitTransformation;
import com.bellenor.sdk.domain.model.chat.ChatImage;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ImageHelper;

public class ChatMessageImageView extends FixedAspectRatioShapeableImageView {
	/**
	 * XML constants
	 */
	private static final int FIXED_ON_WIDTH = 0;
	/**
	 * Values of the fixed_on XML attribute, with width as the default.
	 */
	private static final int FIXED_ON_HEIGHT = 1;

	/**
	 * Request target
	 */
	private final CustomSizeBitmapImageViewTarget target = new CustomSizeBitmapImageViewTarget(this);
	private SizeLimitTransformation transformation;

	/**
	 * When positive, replaces the measured width as the fixed side; absoluteHeight does the same
	 * for the height.
	 */
	int absoluteWidth;
	private int absoluteHeight;

	private int fixedOn = FIXED_ON_WIDTH;

	/**
	 * URL of the last request, compared on each load so the same image is not requested again.
	 */
	private String imageUrl;

	public ChatMessageImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ChatMessageImageView(Context context) {
		super(context);
		init(context, null);
	}

	public ChatMessageImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, @Nullable AttributeSet attrs) {
		transformation = new SizeLimitTransformation();

		int topLeftCornerRadius = 0;
		int topRightCornerRadius = 0;
		int bottomLeftCornerRadius = 0;
		int bottomRightCornerRadius = 0;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatMessageImageView);
			try {
				fixedOn = a.getInt(R.styleable.ChatMessageImageView_fixed_on, FIXED_ON_WIDTH);

				// Fallback radius for any corner without its own attribute. For example,
				// cornerRadius 8px with topLeftCornerRadius 0 gives a square top-left corner and
				// 8px on the rest.
				int cornerRadius = a.getDimensionPixelSize(R.styleable.ChatMessageImageView_cornerRadius, 0);

				topLeftCornerRadius = a.getDimensionPixelSize(R.styleable.ChatMessageImageView_topLeftCornerRadius, cornerRadius);
				topRightCornerRadius = a.getDimensionPixelSize(R.styleable.ChatMessageImageView_topRightCornerRadius, cornerRadius);
				bottomLeftCornerRadius = a.getDimensionPixelSize(R.styleable.ChatMessageImageView_bottomLeftCornerRadius, cornerRadius);
				bottomRightCornerRadius = a.getDimensionPixelSize(R.styleable.ChatMessageImageView_bottomRightCornerRadius, cornerRadius);
			} finally {
				a.recycle();
			}
		}

		// The shape model is replaced only when some corner is positive, so all-zero radii keep
		// the inherited shape.
		if (topLeftCornerRadius > 0 || topRightCornerRadius > 0 || bottomLeftCornerRadius > 0 || bottomRightCornerRadius > 0) {
			ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
			if (topLeftCornerRadius > 0) {
				builder.setTopLeftCorner(CornerFamily.ROUNDED, topLeftCornerRadius);
			}
			if (topRightCornerRadius > 0) {
				builder.setTopRightCorner(CornerFamily.ROUNDED, topRightCornerRadius);
			}
			if (bottomLeftCornerRadius > 0) {
				builder.setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftCornerRadius);
			}
			if (bottomRightCornerRadius > 0) {
				builder.setBottomRightCorner(CornerFamily.ROUNDED, bottomRightCornerRadius);
			}

			setShapeAppearanceModel(builder.build());
		}
	}

	/**
	 * A null image becomes a null URL with 0×0 size, so the current ratio stays unchanged.
	 */
	public void load(ImageLoader glideRequestManager, ChatImage image) {
		String imageUrl = null;
		int originalWidth = 0;
		int originalHeight = 0;

		if (image != null) {
			imageUrl = image.getUrl();
			originalWidth = image.getWidth();
			originalHeight = image.getHeight();
		}

		load(glideRequestManager, imageUrl, originalWidth, originalHeight);
	}

	@SuppressLint("CheckResult")
	public void load(ImageLoader imageLoader, String imageUrl, int originalWidth, int originalHeight) {
		// Starts from the current ratio, which is kept when the original size is unknown or not
		// positive.
		float ratio = getWidthToHeightRatio();
		if (originalWidth > 0 && originalHeight > 0) {
			ratio = (float) originalWidth / originalHeight;
			// Clamp the ratio
			ratio = ratio < 0.735f ? 0.735f : ratio > 1.6f ? 1.6f : ratio;
			setWidthToHeightRatio(ratio);
		}

		if (fixedOn == FIXED_ON_WIDTH) {
			int widthLimit = absoluteWidth > 0 ? absoluteWidth : getWidth();
			if (widthLimit > 0) {
				// For example, width 600 and ratio 1.2 give a 600×500 target.
				target.setSize(widthLimit, (int) (widthLimit / ratio));
			} else {
				// With no width known yet, the target's fixed size is cleared.
				target.clearSize();
			}
		} else {
			int heightLimit = absoluteHeight > 0 ? absoluteHeight : getHeight();
			if (heightLimit > 0) {
				// For example, height 500 and ratio 1.6 give an 800×500 target.
				target.setSize((int) (heightLimit * ratio), heightLimit);
			} else {
				target.clearSize();
			}
		}

		// The target size above is updated even when the URL is unchanged and no request is made.
		// TextUtils.equals treats two nulls as equal.
		if (!TextUtils.equals(this.imageUrl, imageUrl)) {
			this.imageUrl = imageUrl;
			String thumbnailUrl = ImageHelper.getThumbnailUrl(imageUrl, originalWidth, originalHeight);
			RequestBuilder<Bitmap> imageRequest = imageLoader.forBitmap()
					.load(imageUrl)
					.format(DecodeFormat.PREFER_RGB_565)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.transform(transformation);

			if (!TextUtils.isEmpty(thumbnailUrl)) {
				RequestBuilder<Bitmap> thumbnailRequest = imageLoader.forBitmap()
						.load(thumbnailUrl)
						.format(DecodeFormat.PREFER_RGB_565)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				// Glide shows the thumbnail until the full image arrives. The thumbnail request
				// itself gets no size-limit transformation.
				imageRequest.thumbnail(thumbnailRequest).transform(transformation);
			}

			imageRequest.into(target);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Fields are set only after the superclass constructor returns, so a call made during that
		// constructor sees a null target.
		if (target != null) {
			target.setSize(w, h);
		}
	}

	/**
	 * The null check covers calls from the superclass constructor, before the target field is set.
	 */
	@Override
	public void requestLayout() {
		// Skip the layout pass when the target already has the view's size
		if (target == null || !target.isSizeReady() || getWidth() != target.getWidth() || getHeight() != target.getHeight()) {
			super.requestLayout();
		}
	}

	/**
	 * Calls the superclass requestLayout directly so the size-match skip in requestLayout cannot
	 * swallow this pass. The new height reaches the target only on the next load.
	 */
	public void setAbsoluteHeight(int absoluteHeight) {
		if (this.absoluteHeight != absoluteHeight) {
			this.absoluteHeight = absoluteHeight;
			super.requestLayout();
			invalidate();
		}
	}

	public void setAbsoluteWidth(int absoluteWidth) {
		if (this.absoluteWidth != absoluteWidth) {
			this.absoluteWidth = absoluteWidth;
			super.requestLayout();
			invalidate();
		}
	}
}
