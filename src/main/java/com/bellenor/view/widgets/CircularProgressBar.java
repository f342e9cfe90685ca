/*
 * A ProgressBar that paints its own ring: a full background circle, a progress arc that starts at
 * the top and sweeps clockwise in proportion to progress over max, and a title centred in the ring
 * with a subtitle below it. init reads colours, texts, stroke widths and text sizes from
 * attributes into four paints. onSizeChanged fits the circle bounds to the view, and onDraw uses
 * both. Each setter stores its value and calls invalidate so the next onDraw picks it up.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.bellenor.bellenor.R;

public class CircularProgressBar extends ProgressBar {

	private static final String TAG = "CircularProgressBar";
	/**
	 * Default stroke width, in pixels, for both the progress ring and the background ring.
	 */
	private static final int STROKE_WIDTH = 20; // stroke width of the circular progress bar

	private String mTitle = "";
	private String mSubTitle = "";
	private int mProgressStrokeWidth = STROKE_WIDTH;
	private int mBackgroundStrokeWidth = STROKE_WIDTH;

	/**
	 * Set only in onSizeChanged; until the first size change it is empty and the arcs draw
	 * nothing.
	 */
	private final RectF mCircleBounds = new RectF();
	private final Paint mProgressColorPaint = new Paint();
	private final Paint mBackgroundColorPaint = new Paint();
	private final Paint mTitlePaint = new Paint();
	private final Paint mSubtitlePaint = new Paint();

	/**
	 * Whether the progress arc is drawn with a shadow
	 */
	private boolean mHasShadow = true;
	/**
	 * Shadow color of the progress arc
	 */
	private int mShadowColor = Color.BLACK;

	// ============================================================================================
	// Inheritance Methods

	public CircularProgressBar(Context context) {
		super(context);
		init(null, 0);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	public boolean getHasShadow() {
		return mHasShadow;
	}

	public String getTitle() {
		return mTitle;
	}

	/**
	 * Initializes the paints, texts and stroke widths from the given attributes.
	 */
	public void init(AttributeSet attrs, int defStyle) {
		// A software layer is used so the shadow layer set on the arc paint in onDraw is rendered.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// Attributes missing from XML fall back to theme colour resources, 20 pixel strokes, and
		// text sizes of 60 and 20 pixels.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, defStyle, 0);
		final Resources resources = getResources();
		mHasShadow = a.getBoolean(R.styleable.CircularProgressBar_cpb_hasShadow, true);
		final int progressColor = a.getColor(R.styleable.CircularProgressBar_cpb_progressColor, resources.getColor(R.color.md_theme_primary));
		mProgressColorPaint.setColor(progressColor);
		final int backgroundColor = a.getColor(R.styleable.CircularProgressBar_cpb_backgroundColor, resources.getColor(R.color.md_theme_secondaryContainer));
		mBackgroundColorPaint.setColor(backgroundColor);
		final int titleColor = a.getColor(R.styleable.CircularProgressBar_cpb_titleColor, resources.getColor(R.color.text_primary));
		mTitlePaint.setColor(titleColor);
		final int subtitleColor = a.getColor(R.styleable.CircularProgressBar_cpb_subtitleColor, resources.getColor(R.color.text_tertiary));
		mSubtitlePaint.setColor(subtitleColor);
		// A null title or subtitle from XML keeps the empty default, so the isEmpty checks in
		// onDraw see an empty string.
		String title = a.getString(R.styleable.CircularProgressBar_cpb_title);
		if (title != null) {
			mTitle = title;
		}
		String subTitle = a.getString(R.styleable.CircularProgressBar_cpb_subtitle);
		if (subTitle != null) {
			mSubTitle = subTitle;
		}
		mProgressStrokeWidth = a.getDimensionPixelSize(R.styleable.CircularProgressBar_cpb_progressStrokeWidth, STROKE_WIDTH);
		mBackgroundStrokeWidth = a.getDimensionPixelSize(R.styleable.CircularProgressBar_cpb_backgroundStrokeWidth, STROKE_WIDTH);
		final int titleTextSize = a.getDimensionPixelSize(R.styleable.CircularProgressBar_cpb_titleTextSize, 60);
		final int subTitleTextSize = a.getDimensionPixelSize(R.styleable.CircularProgressBar_cpb_subtitleTextSize, 20);
		a.recycle();

		mProgressColorPaint.setAntiAlias(true);
		mProgressColorPaint.setStyle(Paint.Style.STROKE);
		mProgressColorPaint.setStrokeWidth(mProgressStrokeWidth);

		mBackgroundColorPaint.setAntiAlias(true);
		mBackgroundColorPaint.setStyle(Paint.Style.STROKE);
		mBackgroundColorPaint.setStrokeWidth(mBackgroundStrokeWidth);

		mTitlePaint.setTextSize(titleTextSize);
		mTitlePaint.setStyle(Paint.Style.FILL);
		mTitlePaint.setAntiAlias(true);
		mTitlePaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.NORMAL));
		mTitlePaint.setShadowLayer(0.1f, 0, 1, Color.GRAY);

		mSubtitlePaint.setTextSize(subTitleTextSize);
		mSubtitlePaint.setStyle(Paint.Style.FILL);
		mSubtitlePaint.setAntiAlias(true);
		mSubtitlePaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.BOLD));
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		// Always zero here, so the ring is closed and the arc starts exactly at -90 degrees, the
		// top.
		float arcOpening = 0.0f;
		// draw the whole background circle first
		canvas.drawArc(mCircleBounds, 0, 360, false, mBackgroundColorPaint);

		int progress = getProgress();

		// then draw the progress arc over the background, starting at the top
		float sweepAngle = 0;
		// Guarded so a max of zero leaves the sweep at zero rather than dividing by it. Example:
		// progress 25 of max 100 gives 25/100*360 = 90 degrees, a quarter ring from the top to the
		// right.
		if (getMax() > 0) {
			sweepAngle = (float) progress / getMax() * (360 - arcOpening);
		}
		// The shadow is re-applied on every draw so setHasShadow and setShadow take effect on the
		// next frame.
		if (mHasShadow) {
			mProgressColorPaint.setShadowLayer(3, 0, 1, mShadowColor);
		} else {
			mProgressColorPaint.clearShadowLayer();
		}
		canvas.drawArc(mCircleBounds, -90 + arcOpening / 2, sweepAngle, false, mProgressColorPaint);

		// and finally draw the text and the subtext
		if (!TextUtils.isEmpty(mTitle)) {
			// Horizontal start that centres the title: half the width minus half the measured text
			// width.
			int offset = (int) (getMeasuredWidth() / 2 - mTitlePaint.measureText(mTitle) / 2.0f);
			int verticalOffset = getMeasuredHeight() / 2;
			// |ascent+descent| approximates the text height; a lone title is shifted down by half
			// of it to sit centred vertically, and it is also the gap from the title baseline to
			// the subtitle baseline.
			float descentValue = Math.abs(mTitlePaint.descent() + mTitlePaint.ascent());
			if (TextUtils.isEmpty(mSubTitle)) {
				verticalOffset += descentValue / 2.0f;
			}
			canvas.drawText(mTitle, offset, verticalOffset, mTitlePaint);
			offset = (int) (getMeasuredWidth() / 2 - mSubtitlePaint.measureText(mSubTitle) / 2.0f);
			verticalOffset += descentValue;
			// The subtitle is drawn only when a title exists; an empty subtitle draws nothing
			// visible.
			canvas.drawText(mSubTitle, offset, verticalOffset, mSubtitlePaint);
		}
		super.onDraw(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		final int maxStrokeWidth = Math.max(mProgressStrokeWidth, mBackgroundStrokeWidth);
		final int xLeft = w / 2;
		final int yTop = h / 2;
		// The radius is half the smaller padded side, and the bounds are then inset by the thicker
		// stroke. Example: 200x200 with no padding and 20 pixel strokes gives radius 100 and
		// bounds from 20,20 to 180,180.
		final int radius = (Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2);
		mCircleBounds.set(xLeft - radius + maxStrokeWidth, yTop - radius + maxStrokeWidth, xLeft + radius - maxStrokeWidth, yTop + radius - maxStrokeWidth);
	}

	// ============================================================================================
	// Actions

	public synchronized void setHasShadow(boolean hasShadow) {
		mHasShadow = hasShadow;
		invalidate();
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		invalidate();
	}

	/**
	 * Takes the shadow colour for the progress arc, not a size.
	 */
	public synchronized void setShadow(int shadow) {
		mShadowColor = shadow;
		invalidate();
	}

	public synchronized void setSubTitle(String subTitle) {
		mSubTitle = subTitle;
		invalidate();
	}

	public synchronized void setSubTitleColor(int color) {
		mSubtitlePaint.setColor(color);
		invalidate();
	}

	public synchronized void setTitle(String title) {
		mTitle = title;
		invalidate();
	}

	public synchronized void setTitleColor(int color) {
		mTitlePaint.setColor(color);
		invalidate();
	}

	// ============================================================================================
	// Inner classes

	public interface ProgressAnimationListener {
		/**
		 * Callbacks for the start, each step and the end of a progress animation.
		 */
		void onAnimationFinish();
		void onAnimationProgress(int progress);
		void onAnimationStart();
	}
}
