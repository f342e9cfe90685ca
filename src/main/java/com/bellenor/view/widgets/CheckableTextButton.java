/*
 * A vertical LinearLayout that acts as a two-state button: a horizontal row with an optional icon
 * and a label, and a note line beneath it, all built in init from XML attributes. The checked flag
 * picks between checked and unchecked strings for the label and the note. A child whose chosen
 * string is empty is hidden, and the checked flag is also pushed into each child's own checked
 * state. A separate deactivated flag disables the children and removes the enabled state from this
 * view's drawable state, while the view itself stays enabled. Changing the checked state refreshes
 * the drawable state so backgrounds can react to state_checked.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TintTypedArray;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bellenor.bellenor.R;

import org.jetbrains.annotations.Nullable;

/**
 * Setting the text or note for one state stores it even while the other state is showing, so it
 * appears on the next setChecked that switches to that state.
 */
@Deprecated
public class CheckableTextButton extends LinearLayout implements Checkable {

	private static final int[] CHECKED_STATE_SET = {
			android.R.attr.state_checked
	};

	/**
	 * Children stay null when the view is built without attributes; the icon also stays null when
	 * no icon attribute is given, and setLeftIcon then does nothing.
	 */
	private CheckableImageView mIconView;
	private CheckableTextView mTextView;
	private CheckableTextView mNoteView;

	/**
	 * mDeactivated is independent of enabled: children are enabled only when the view is enabled
	 * and not deactivated.
	 */
	private boolean mChecked;
	private boolean mDeactivated;

	/**
	 * Label and note strings per state; each falls back to android:text or note when its own
	 * attribute is missing, and may end up null, which hides that child.
	 */
	private String mTextChecked;
	private String mTextUnchecked;
	private String mNoteChecked;
	private String mNoteUnchecked;

	// ============================================================================================
	// Inheritance Methods

	public CheckableTextButton(Context context) {
		super(context);
		init(context, null);
	}

	public CheckableTextButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CheckableTextButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CheckableTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * Children are built only from XML attributes. With no attribute set this returns early, so
	 * the icon, text and note views stay null; setChecked, setEnabled, setLeftIcon and the text and
	 * note setters check for that.
	 */
	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setAddStatesFromChildren(false);
		if (attrs == null) {
			return;
		}
		// The typed array is recycled in the finally block even if building a child throws.
		TintTypedArray arr = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.CheckableTextButton);
		try {
			mChecked = arr.getBoolean(R.styleable.CheckableTextButton_checked, false);
			// Icon and label sit side by side in this inner row; the note is added to the outer
			// vertical layout, so it lands below the row.
			LinearLayout layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			layout.setOrientation(HORIZONTAL);
			addView(layout);
			Drawable source = arr.getDrawable(R.styleable.CheckableTextButton_icon);
			if (source != null) {
				// Icon
				int iconSize = LayoutParams.WRAP_CONTENT;
				if (arr.hasValue(R.styleable.CheckableTextButton_iconSize)) {
					iconSize = arr.getDimensionPixelSize(R.styleable.CheckableTextButton_iconSize, LayoutParams.WRAP_CONTENT);
				}
				mIconView = new CheckableImageView(context);
				LayoutParams params = new LayoutParams(iconSize, iconSize);
				params.gravity = Gravity.CENTER;
				params.rightMargin = arr.getDimensionPixelSize(R.styleable.CheckableTextButton_iconPadding, 0);
				mIconView.setLayoutParams(params);
				mIconView.setImageDrawable(source);
				mIconView.setChecked(mChecked);

				ColorStateList iconTint = arr.getColorStateList(R.styleable.CheckableTextButton_iconTint);
				if (iconTint != null) {
					ImageViewCompat.setImageTintList(mIconView, iconTint);
				}

				layout.addView(mIconView);
			}
			{
				// Text
				mTextView = new CheckableTextView(context);
				mTextView.setId(R.id.text);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;
				mTextView.setLayoutParams(params);
				mTextView.setChecked(mChecked);
				// Caps are on unless textAllCaps is set to false.
				mTextView.setAllCaps(arr.getBoolean(R.styleable.CheckableTextButton_android_textAllCaps, true));
				// Falls back to the Material button text appearance when no textAppearance is
				// given; textColor and textSize below override it.
				TextViewCompat.setTextAppearance(mTextView,
						arr.getResourceId(R.styleable.CheckableTextButton_textAppearance, com.google.android.material.R.style.TextAppearance_MaterialComponents_Button));
				mTextView.setGravity(Gravity.CENTER);
				ColorStateList textColor = arr.getColorStateList(R.styleable.CheckableTextButton_android_textColor);
				if (textColor != null) {
					mTextView.setTextColor(textColor);
				}
				if (arr.hasValue(R.styleable.CheckableTextButton_android_textSize)) {
					// getDimensionPixelSize already yields pixels, hence COMPLEX_UNIT_PX; the
					// default is never used because hasValue was checked first.
					mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, arr.getDimensionPixelSize(R.styleable.CheckableTextButton_android_textSize, 14));
				}
				mTextChecked = arr.getString(R.styleable.CheckableTextButton_textChecked);
				if (mTextChecked == null) {
					mTextChecked = arr.getString(R.styleable.CheckableTextButton_android_text);
				}
				mTextUnchecked = arr.getString(R.styleable.CheckableTextButton_textUnchecked);
				if (mTextUnchecked == null) {
					mTextUnchecked = arr.getString(R.styleable.CheckableTextButton_android_text);
				}
				// An empty or null string for the current state hides the label; it reappears once
				// a non-empty string for the shown state is set.
				String text = mChecked ? mTextChecked : mTextUnchecked;
				mTextView.setText(text);
				mTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
				layout.addView(mTextView);
			}
			{
				// Note
				mNoteView = new CheckableTextView(context);
				mNoteView.setId(R.id.note);
				mNoteView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				mNoteView.setChecked(mChecked);
				mNoteView.setGravity(Gravity.CENTER);
				ColorStateList noteColor = arr.getColorStateList(R.styleable.CheckableTextButton_noteColor);
				if (noteColor != null) {
					mNoteView.setTextColor(noteColor);
				}
				if (arr.hasValue(R.styleable.CheckableTextButton_noteSize)) {
					mNoteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, arr.getDimensionPixelSize(R.styleable.CheckableTextButton_noteSize, 12));
				}
				mNoteChecked = arr.getString(R.styleable.CheckableTextButton_noteChecked);
				if (mNoteChecked == null) {
					mNoteChecked = arr.getString(R.styleable.CheckableTextButton_note);
				}
				mNoteUnchecked = arr.getString(R.styleable.CheckableTextButton_noteUnchecked);
				if (mNoteUnchecked == null) {
					mNoteUnchecked = arr.getString(R.styleable.CheckableTextButton_note);
				}
				String text = mChecked ? mNoteChecked : mNoteUnchecked;
				mNoteView.setText(text);
				mNoteView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
				addView(mNoteView);
			}
			// Deactivated and disabled are applied last so that setChildrenEnabled reaches the
			// children just created.
			if (arr.getBoolean(R.styleable.CheckableTextButton_deactivated, false)) {
				setDeactivated(true);
			}
			if (!arr.getBoolean(R.styleable.CheckableTextButton_enabled, true)) {
				setEnabled(false);
			}
		}
		finally {
			arr.recycle();
		}
	}

	// ============================================================================================
	// Configuration

	private void setChildrenEnabled(boolean enabled) {
		if (mIconView != null) {
			mIconView.setEnabled(enabled);
		}
		if (mTextView != null) {
			mTextView.setEnabled(enabled);
		}
		if (mNoteView != null) {
			mNoteView.setEnabled(enabled);
		}
	}

	/**
	 * Called only after the note view was checked for non-null; it reads the current mChecked to
	 * choose the string.
	 */
	private void updateNoteVisibility() {
		String text = mChecked ? mNoteChecked : mNoteUnchecked;
		mNoteView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	private void updateTextVisibility() {
		String text = mChecked ? mTextChecked : mTextUnchecked;
		mTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	// ============================================================================================
	// Actions

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	public boolean isDeactivated() {
		return mDeactivated;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One slot is reserved for state_checked so mergeDrawableStates has room in the array the
		// base class returns.
		boolean checked = isChecked();
		if (checked) {
			extraSpace++;
		}
		int[] drawableState = super.onCreateDrawableState(extraSpace);
		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		// When deactivated but enabled, state_enabled is replaced by its negative, so selectors
		// match their not-enabled item while the view still counts as enabled. Example: a state of
		// {state_enabled, state_pressed} becomes {-state_enabled, state_pressed}.
		if (drawableState != null && drawableState.length > 0 && isDeactivated() && isEnabled()) {
			// With no extra space requested, the array from the base class may be shared, so it is
			// copied before the edit.
			if (extraSpace == 0) {
				int[] newArray = new int[drawableState.length];
				System.arraycopy(drawableState, 0, newArray, 0, drawableState.length);
				drawableState = newArray;
			}
			for (int i = 0; i < drawableState.length; i++) {
				if (drawableState[i] == android.R.attr.state_enabled) {
					drawableState[i] = -android.R.attr.state_enabled;
					break;
				}
			}
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean checked) {
		// Repeated calls with the same value return early, so children and drawable state are not
		// refreshed.
		if (mChecked == checked) {
			return;
		}
		mChecked = checked;
		if (mIconView != null) {
			mIconView.setChecked(checked);
		}
		if (mTextView != null) {
			// The text is swapped before updateTextVisibility, which hides the label when the new
			// state's string is empty.
			mTextView.setText(mChecked ? mTextChecked : mTextUnchecked);
			updateTextVisibility();
			mTextView.setChecked(checked);
		}
		if (mNoteView != null) {
			mNoteView.setText(mChecked ? mNoteChecked : mNoteUnchecked);
			updateNoteVisibility();
			mNoteView.setChecked(checked);
		}
		// Needed so onCreateDrawableState runs again and state_checked appears or disappears.
		refreshDrawableState();
	}

	public void setCheckedNote(int resId) {
		setCheckedNote(getResources().getString(resId));
	}

	/**
	 * Always stored; shown at once only while checked, otherwise it appears on the next switch to
	 * checked.
	 */
	public void setCheckedNote(String str) {
		mNoteChecked = str;
		if (mChecked && mNoteView != null) {
			mNoteView.setText(str);
			updateNoteVisibility();
		}
	}

	public void setCheckedText(int resId) {
		setCheckedText(getResources().getString(resId));
	}

	public void setCheckedText(String str) {
		mTextChecked = str;
		if (mChecked && mTextView != null) {
			mTextView.setText(str);
			updateTextVisibility();
		}
	}

	public void setDeactivated(boolean deactivated) {
		if (mDeactivated == deactivated) {
			return;
		}
		mDeactivated = deactivated;
		// Children follow the combined rule of enabled and not deactivated; refreshDrawableState
		// re-runs the enabled-state swap in onCreateDrawableState.
		setChildrenEnabled(!deactivated && isEnabled());
		refreshDrawableState();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Even when enabled, a deactivated button keeps its children disabled.
		setChildrenEnabled(enabled && !isDeactivated());
	}

	public void setLeftIcon(@DrawableRes int iconRes) {
		if (mIconView != null) {
			mIconView.setImageResource(iconRes);
		}
	}

	/**
	 * setNote and setText, with no state in their names, write only the unchecked string, whereas
	 * the XML attributes note and android:text fill both states.
	 */
	public void setNote(int resId) {
		setUncheckedNote(resId);
	}

	public void setUncheckedNote(int resId) {
		setUncheckedNote(getResources().getString(resId));
	}

	public void setNote(String str) {
		setUncheckedNote(str);
	}

	/**
	 * Always stored; shown at once only while unchecked.
	 */
	public void setUncheckedNote(String str) {
		mNoteUnchecked = str;
		if (!mChecked && mNoteView != null) {
			mNoteView.setText(str);
			updateNoteVisibility();
		}
	}

	public void setText(int resId) {
		setUncheckedText(resId);
	}

	public void setUncheckedText(int resId) {
		setUncheckedText(getResources().getString(resId));
	}

	public void setText(String str) {
		setUncheckedText(str);
	}

	public void setUncheckedText(String str) {
		mTextUnchecked = str;
		if (!mChecked && mTextView != null) {
			mTextView.setText(str);
			updateTextVisibility();
		}
	}

	@Override
	public void toggle() {
		// Goes through setChecked, so children, texts and drawable state all follow.
		setChecked(!mChecked);
	}
}
