/*
 * Base class for dialogs whose subclass content rises from the bottom over a dimmed background,
 * with an optional positive and negative button pair. onCreate loads the shared layout, inserts
 * the view from onCreateBottomSheetView, and applies button text, listeners and visibility stored
 * by setters called earlier. Depending on isSwipeToDismissEnabled, the panel is driven either by a
 * BottomSheetBehavior, which dims the background while sliding and dismisses when hidden, or by
 * fixed slide and fade animations. Back, a tap on the background and the buttons all close through
 * dismissWithAnimation, so the exit animates before the real dismiss.
 */
package com.bellenor.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellenor.bellenor.R;

import org.jetbrains.annotations.NotNull;

public abstract class BottomDialog extends Dialog {
	private ViewGroup bottomRootView;
	private View backgroundView;
	private View buttonsView;
	private TextView positiveButton;
	private TextView negativeButton;
	/**
	 * Stored so setButtonsVisible works before onCreate; it is applied when the button bar is
	 * looked up.
	 */
	private boolean buttonsVisible;
	private CharSequence positiveButtonText;
	private CharSequence negativeButtonText;
	/**
	 * Null unless swipe-to-dismiss is enabled and the root view sits in a CoordinatorLayout;
	 * dismissWithAnimation uses this to choose its exit path.
	 */
	private BottomSheetBehavior<View> bottomSheetBehavior;
	private boolean dismissOnPositiveButtonClick = true;
	private boolean dismissOnNegativeButtonClick = true;
	private DialogInterface.OnClickListener positiveButtonClickListener;
	private DialogInterface.OnClickListener negativeButtonClickListener;

	public BottomDialog(@NotNull Context context) {
		super(context, R.style.Bellenor_Theme_Transparent_BottomDialog);
	}

	private void expand() {
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	/**
	 * Returns early, leaving bottomSheetBehavior null, when the panel's layout params are not
	 * CoordinatorLayout params, since only those can carry a behavior.
	 */
	private void setupSwipeToDismiss() {
		ViewGroup.LayoutParams layoutParams = bottomRootView.getLayoutParams();
		if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
			return;
		}
		CoordinatorLayout.LayoutParams bottomRootLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
		bottomSheetBehavior = new BottomSheetBehavior<>();
		bottomSheetBehavior.setHideable(true);
		// Skipping the collapsed state makes the sheet move only between expanded and hidden.
		bottomSheetBehavior.setSkipCollapsed(true);
		bottomRootLayoutParams.setBehavior(bottomSheetBehavior);
		bottomRootView.setLayoutParams(bottomRootLayoutParams);
		bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onSlide(@NonNull View view, float slideOffset) {
				// Maps the offset linearly onto alpha: -1 gives 0, 0 gives 0.5 and 1 gives 1, and
				// the clamp keeps any value outside that range within 0 to 1.
				backgroundView.setAlpha(Math.max(0, Math.min(1, (slideOffset + 1) / 2)));
			}

			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					// The dialog is dismissed only when the sheet reaches the hidden state, after
					// its slide-out has finished.
					BottomDialog.super.dismiss();
				}
			}
		});
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		// Start hidden, then slide the sheet in once it has been laid out
		bottomRootView.post(() -> expand());
	}

	/**
	 * With a behavior, setting HIDDEN slides the sheet out and the callback above dismisses.
	 * Otherwise the fade and slide animations use fillAfter, so the views hold their end state
	 * until onAnimationEnd dismisses the dialog.
	 */
	public void dismissWithAnimation() {
		if (bottomSheetBehavior != null) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		} else {
			Animation backgroundOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_fast);
			backgroundOut.setFillAfter(true);
			backgroundView.startAnimation(backgroundOut);
			Animation bottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom_fast);
			bottomOut.setFillAfter(true);
			bottomOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					BottomDialog.super.dismiss();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			bottomRootView.startAnimation(bottomOut);
		}
	}

	public abstract View onCreateBottomSheetView(ViewGroup parent);

	/**
	 * Subclasses return true to get the drag-to-hide sheet; the default keeps the fixed
	 * animations.
	 */
	public boolean isSwipeToDismissEnabled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		dismissWithAnimation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_dialog);
		backgroundView = findViewById(R.id.background_layer);
		bottomRootView = findViewById(R.id.bottom_root_view);
		View content = onCreateBottomSheetView(bottomRootView);
		ViewGroup contentRootView = findViewById(R.id.content_root_view);
		contentRootView.addView(content, 0);
		// Returns true for every touch, consuming it, and starts the dismissal only when the
		// finger lifts.
		backgroundView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismissWithAnimation();
				}
				return true;
			}
		});
		buttonsView = findViewById(R.id.bottom_buttons);
		// Applies state that setters may have stored before this view existed.
		buttonsView.setVisibility(buttonsVisible ? View.VISIBLE : View.GONE);
		negativeButton = buttonsView.findViewById(R.id.button_negative);
		if (negativeButtonText != null) {
			negativeButton.setText(negativeButtonText);
		}
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal starts before the listener runs, and both buttons pass 0 as the which
				// argument.
				if (dismissOnNegativeButtonClick) {
					dismissWithAnimation();
				}
				if (negativeButtonClickListener != null) {
					negativeButtonClickListener.onClick(BottomDialog.this, 0);
				}
			}
		});
		positiveButton = buttonsView.findViewById(R.id.button_positive);
		if (positiveButtonText != null) {
			positiveButton.setText(positiveButtonText);
		}
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dismissOnPositiveButtonClick) {
					dismissWithAnimation();
				}
				if (positiveButtonClickListener != null) {
					positiveButtonClickListener.onClick(BottomDialog.this, 0);
				}
			}
		});
		if (isSwipeToDismissEnabled()) {
			// The background starts transparent, and onSlide brings it up as the sheet expands.
			backgroundView.setAlpha(0);
			setupSwipeToDismiss();
		} else {
			backgroundView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_fast));
			bottomRootView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_fast));
		}
	}

	/**
	 * Before onCreate only the flag is stored; afterwards the bar is updated at once.
	 */
	public void setButtonsVisible(boolean visible) {
		buttonsVisible = visible;
		if (buttonsView != null) {
			buttonsView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setDismissOnNegativeButtonClick(boolean dismiss) {
		dismissOnNegativeButtonClick = dismiss;
	}

	public void setDismissOnPositiveButtonClick(boolean dismiss) {
		dismissOnPositiveButtonClick = dismiss;
	}

	public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		setNegativeButton(getContext().getString(textId), listener);
	}

	public void setNegativeButtonEnabled(boolean enabled) {
		if (negativeButton != null) {
			negativeButton.setEnabled(enabled);
			// A disabled negative button is also drawn at 40% opacity; the positive button setter
			// below changes only the enabled state.
			negativeButton.setAlpha(enabled ? 1 : 0.4F);
		}
	}

	public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		setPositiveButton(getContext().getString(textId), listener);
	}

	public void setPositiveButtonEnabled(boolean enabled) {
		if (positiveButton != null) {
			positiveButton.setEnabled(enabled);
		}
	}

	/**
	 * Text and listener are kept even before the button exists, so onCreate can apply them; a null
	 * text there leaves the layout's own label.
	 */
	public void setNegativeButton(CharSequence textId, DialogInterface.OnClickListener listener) {
		negativeButtonText = textId;
		negativeButtonClickListener = listener;
		if (negativeButton != null) {
			negativeButton.setText(negativeButtonText);
		}
	}

	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		positiveButtonText = text;
		positiveButtonClickListener = listener;
		if (positiveButton != null) {
			positiveButton.setText(positiveButtonText);
		}
	}
}
