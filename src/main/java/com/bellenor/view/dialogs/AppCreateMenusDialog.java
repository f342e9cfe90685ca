/*
 * Shows a two-level bottom-sheet menu of creation actions and reports the user's choice through an
 * OnActionClickListener. create() inflates the layout, and the constructor caches the first-level
 * entries and the second-level poll and file entries, wiring only the first level to the shared
 * click handler. A click on the poll or file entry keeps the sheet open, shows the matching group
 * of sub-entries and slides the second level in. Any other click dismisses the sheet and then
 * forwards to the listener. currentLevel records that the second level is showing, so the switch
 * happens at most once per dialog.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;

import org.jetbrains.annotations.NotNull;

public class AppCreateMenusDialog extends BottomSheetDialog {

	/**
	 * Callbacks for each menu entry: onPollClick and onFileClick fire as the second level opens,
	 * while the others fire after the sheet has been dismissed.
	 */
	public interface OnActionClickListener {
		void onBellenorClick();

		void onPostClick();

		void onPollClick();

		void onTextPollClick();

		void onTimePollClick();

		void onPaymentClick();

		void onFileClick();

		void onTakePhotoClick();

		void onChoosePhotoClick();

		void onChooseFileClick();

		void onAddFileLinkClick();

		void onCreateFolderClick();

		void onCampaignClick();
	}

	/**
	 * No-op base class, so callers override only the entries they handle.
	 */
	public static abstract class AbstractOnActionClickListener implements OnActionClickListener {
		@Override
		public void onBellenorClick() {
		}

		@Override
		public void onPostClick() {
		}

		@Override
		public void onPollClick() {
		}

		@Override
		public void onTextPollClick() {
		}

		@Override
		public void onTimePollClick() {
		}

		@Override
		public void onPaymentClick() {
		}

		@Override
		public void onFileClick() {
		}

		@Override
		public void onTakePhotoClick() {
		}

		@Override
		public void onChoosePhotoClick() {
		}

		@Override
		public void onChooseFileClick() {
		}

		@Override
		public void onAddFileLinkClick() {
		}

		@Override
		public void onCreateFolderClick() {
		}

		@Override
		public void onCampaignClick() {
		}
	}

	/**
	 * Inflates without a parent because the view is handed to setContentView, which attaches it to
	 * the sheet.
	 */
	public static AppCreateMenusDialog create(@NotNull Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.app_create_menus, null);
		return new AppCreateMenusDialog(context, view);
	}

	private View bellenorView;
	private View postView;
	private View pollView;
	private View paymentView;
	private View fileView;
	/**
	 * Second-level entries are kept in arrays so setViewsVisible can show one group and hide the
	 * other in a single pass; the slot order follows the ids assigned in the constructor.
	 */
	private final View[] pollViews = new View[2];
	private final View[] fileViews = new View[5];
	private View fcCampaignView;

	private ViewGroup level1View;
	private ViewGroup level2View;
	/**
	 * 0 while the first level is shown and 1 once showNextLevel has switched to the second; it is
	 * never set back to 0.
	 */
	private int currentLevel;

	private OnActionClickListener listener;

	/**
	 * Shared handler for every wired entry on both levels, choosing the action from the clicked
	 * view's id.
	 */
	private View.OnClickListener internalClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Poll and file open a submenu, so they keep the dialog up; every other entry closes
			// it before the listener runs, even when no listener is set.
			if (id != R.id.type_poll && id != R.id.type_file) {
				dismiss();
			}
			if (id == R.id.type_bellenor) {
				// With a null listener the click falls out of the if-chain, so the only effect is
				// the dismissal above.
				if (listener != null) {
					listener.onBellenorClick();
					return;
				}
			} else if (id == R.id.type_post) {
				if (listener != null) {
					listener.onPostClick();
					return;
				}
			} else if (id == R.id.type_poll) {
				onPollClick();
				return;
			} else if (id == R.id.type_payment) {
				if (listener != null) {
					listener.onPaymentClick();
					return;
				}
			} else if (id == R.id.type_file) {
				onFileClick();
				return;
			} else if (id == R.id.type_fc_campaign) {
				if (listener != null) {
					listener.onCampaignClick();
					return;
				}
			} else if (id == R.id.poll_type_text) {
				if (listener != null) {
					listener.onTextPollClick();
					return;
				}
			} else if (id == R.id.poll_type_time) {
				if (listener != null) {
					listener.onTimePollClick();
					return;
				}
			} else if (id == R.id.file_type_take_photo) {
				if (listener != null) {
					listener.onTakePhotoClick();
					return;
				}
			} else if (id == R.id.file_type_choose_photo) {
				if (listener != null) {
					listener.onChoosePhotoClick();
					return;
				}
			} else if (id == R.id.file_type_choose_file) {
				if (listener != null) {
					listener.onChooseFileClick();
					return;
				}
			} else if (id == R.id.file_type_add_link) {
				if (listener != null) {
					listener.onAddFileLinkClick();
					return;
				}
			} else if (id == R.id.file_type_create_folder) {
				if (listener != null) {
					listener.onCreateFolderClick();
					return;
				}
			}
		}
	};

	private AppCreateMenusDialog(@NotNull Context context, View view) {
		super(context, R.style.Bellenor_Theme_BottomSheetDialog_Transparent);

		level1View = view.findViewById(R.id.level1);
		bellenorView = level1View.findViewById(R.id.type_bellenor);
		postView = level1View.findViewById(R.id.type_post);
		pollView = level1View.findViewById(R.id.type_poll);
		paymentView = level1View.findViewById(R.id.type_payment);
		fileView = level1View.findViewById(R.id.type_file);
		fcCampaignView = level1View.findViewById(R.id.type_fc_campaign);
		// The campaign entry starts hidden unless Me.supportCampaign() returns true;
		// setFcCampaignVisible can change it later.
		fcCampaignView.setVisibility(Me.supportCampaign() ? View.VISIBLE : View.GONE);

		level2View = view.findViewById(R.id.level2);
		pollViews[0] = level2View.findViewById(R.id.poll_type_text);
		pollViews[1] = level2View.findViewById(R.id.poll_type_time);

		fileViews[0] = level2View.findViewById(R.id.file_type_take_photo);
		fileViews[1] = level2View.findViewById(R.id.file_type_choose_photo);
		fileViews[2] = level2View.findViewById(R.id.file_type_choose_file);
		fileViews[3] = level2View.findViewById(R.id.file_type_add_link);
		fileViews[4] = level2View.findViewById(R.id.file_type_create_folder);

		// Only level 1 gets the click handler here; level 2 children are wired in showNextLevel,
		// when that level becomes active.
		setLevelClickable(level1View, true);

		setContentView(view);
	}

	/**
	 * Slides both levels left together over 200 ms. nextView starts one width to the right and
	 * moves into place, while currentView moves from its place to one width left. currentView is
	 * set GONE only when its animation ends, so it stays drawn during the slide.
	 */
	private void animateNextLevel(final View currentView, final View nextView) {
		// Made visible first so its incoming animation can be drawn.
		nextView.setVisibility(View.VISIBLE);
		Animation nextAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		nextAnim.setDuration(200);
		Animation currentAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		currentAnim.setDuration(200);
		currentAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				currentView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		nextView.startAnimation(nextAnim);
		currentView.startAnimation(currentAnim);
	}

	/**
	 * Notifies the listener, then shows the five file sub-entries and hides the two poll ones
	 * before switching levels, so the second level holds only the chosen group.
	 */
	private void onFileClick() {
		if (listener != null) {
			listener.onFileClick();
		}
		setViewsVisible(pollViews, false);
		setViewsVisible(fileViews, true);
		showNextLevel(true);
	}

	/**
	 * Mirror of onFileClick: the two poll sub-entries are shown and the file group is hidden
	 * before the level switch.
	 */
	private void onPollClick() {
		if (listener != null) {
			listener.onPollClick();
		}
		setViewsVisible(pollViews, true);
		setViewsVisible(fileViews, false);
		showNextLevel(true);
	}

	/**
	 * Enabling attaches internalClickListener to each direct child. Disabling only clears the
	 * clickable flag and leaves the listener attached. Views nested below the direct children are
	 * not touched.
	 */
	private void setLevelClickable(ViewGroup viewGroup, boolean clickable) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = viewGroup.getChildAt(i);
			if (clickable) {
				child.setOnClickListener(internalClickListener);
			} else {
				child.setClickable(false);
			}
		}
	}

	private void setViewsVisible(View[] views, boolean visible) {
		int viewVisible = visible ? View.VISIBLE : View.GONE;
		for (View view : views) {
			view.setVisibility(viewVisible);
		}
	}

	/**
	 * Acts only while currentLevel is 0, so later calls change nothing. Level 1 clicks are turned
	 * off before level 2 clicks are wired. Without animation the switch is an immediate visibility
	 * swap.
	 */
	private void showNextLevel(boolean animate) {
		if (currentLevel < 1) {
			setLevelClickable(level1View, false);
			setLevelClickable(level2View, true);
			if (animate) {
				animateNextLevel(level1View, level2View);
			} else {
				level1View.setVisibility(View.GONE);
				level2View.setVisibility(View.VISIBLE);
			}
			currentLevel = 1;
		}
	}

	public void setEventVisible(boolean visible) {
		bellenorView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setFcCampaignVisible(boolean visibility) {
		fcCampaignView.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each visibility setter uses GONE rather than INVISIBLE, so the remaining first-level entries
	 * close up the space.
	 */
	public void setFileVisible(boolean visible) {
		fileView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
		listener = onActionClickListener;
	}

	public void setPaymentVisible(boolean visible) {
		paymentView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setPollVisible(boolean visible) {
		pollView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setPostVisible(boolean visible) {
		postView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
