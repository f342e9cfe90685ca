/*
 * Loads an existing series by its global ID, lets the user edit it in the inherited compose
 * screen, and submits the edit as a split at the given occurrence ordinal. onCreate reads the
 * intent extras and calls loadSeries, which queries the local DAO. If the row is missing,
 * retrieveSeries fetches it from the server and reloads from the DAO once. onSeriesLoaded hands
 * the series to the base class and, when asked to, keeps a clone as backup. On the save button,
 * getAskType compares the edited series with that backup to pick which dialog, if any, comes
 * before sendSeries.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Series;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.ToastHelper;

public class EditSeriesActivity extends ComposeSeriesActivity {

	public static final String EXTRA_SERIES_GID = "series_gid";
	public static final String EXTRA_ORDINAL = "ordinal";
	public static final String EXTRA_START_TIMESTAMP = "start_timestamp";
	public static final String EXTRA_ASK_BEFORE_SAVE = "ask_before_save";

	/**
	 * Create an intent for this activity.
	 *
	 * @param context         Current context.
	 * @param seriesGid       Series global ID.
	 * @param ordinal         Ordinal number of an occurrence the original series should split at.
	 * @param startTimestamp  Start timestamp of the occurrence at index ordinal.
	 * @param askBeforeSave   Indicate whether the user should be asked before saving the executed changes.
	 * @return The intent.
	 */
	@NonNull
	public static Intent createIntent(@NonNull final Context context, @NonNull final String seriesGid, final int ordinal, final long startTimestamp,
									  final boolean askBeforeSave) {
		// onCreate reads these four extras back with defaults 0, 0 and false, and it finishes at
		// once if the series ID is empty.
		final Intent intent = new Intent(context, EditSeriesActivity.class);
		intent.putExtra(EXTRA_SERIES_GID, seriesGid);
		intent.putExtra(EXTRA_ORDINAL, ordinal);
		intent.putExtra(EXTRA_START_TIMESTAMP, startTimestamp);
		intent.putExtra(EXTRA_ASK_BEFORE_SAVE, askBeforeSave);
		return intent;
	}

	/**
	 * onExtendedFabClick maps each constant to a list of dialog items, and the item's index
	 * decides the flags passed to sendSeries.
	 */
	enum AskType {

		/**
		 * Ask if the user wants to ask again for answers / notify the recipients.
		 */
		ASK_ANSWER_NOTIFY,

		/**
		 * Ask if the user wants to save and notify receivers or just save.
		 */
		ASK_SAVE_NOTIFY,

		/**
		 * Do not ask and do not notify.
		 */
		NO_ASK
	}

	/** Series global ID. */
	private String seriesGid;

	/** Ordinal number of an occurrence the original series should split at. */
	private int ordinal;

	/** Start timestamp of the occurrence at index ordinal. */
	private long firstStartTimestamp;

	/** Indicate whether the user should be asked before saving the executed changes. */
	private boolean askBeforeSave;

	/** Backup of the settings as originally loaded or set. */
	private Series backup;

	/**
	 * Checks run in priority order: meet-prior time, then first start, then duration, location,
	 * heading and description. A timing change gives ASK_SAVE_NOTIFY for auto-accept series,
	 * otherwise ASK_ANSWER_NOTIFY. Without a backup (askBeforeSave false), the result is always
	 * NO_ASK.
	 */
	private AskType getAskType(@NonNull final Series series) {
		final AskType askType;
		if (backup == null) {
			askType = AskType.NO_ASK;
		} else if (backup.getMeetPriorMillis() != series.getMeetPriorMillis()) {
			if (series.isAutoAccept()) {
				askType = AskType.ASK_SAVE_NOTIFY;
			} else {
				askType = AskType.ASK_ANSWER_NOTIFY;
			}
		} else if (backup.getFirstStartTimestamp() != series.getFirstStartTimestamp()) {
			if (series.isAutoAccept()) {
				askType = AskType.ASK_SAVE_NOTIFY;
			} else {
				askType = AskType.ASK_ANSWER_NOTIFY;
			}
		} else if ((backup.getDuration() != series.getDuration())
				|| !Location.equals(backup.getLocation(), series.getLocation())
				|| !StringUtils.equals(series.getHeading(), backup.getHeading())
				|| !StringUtils.equals(series.getDescription(), backup.getDescription())) {
			askType = AskType.ASK_SAVE_NOTIFY;
		} else {
			askType = AskType.NO_ASK;
		}
		return askType;
	}

	/**
	 * retrieveIfMissing stops a loop: retrieveSeries reloads with false, so a second miss reaches
	 * onSeriesLoaded with null instead of fetching again. Results that arrive after finish() are
	 * ignored.
	 */
	private void loadSeries(final boolean retrieveIfMissing) {
		DaoManager.getSeriesDao().query(seriesGid)
				.referencesMask(-1)
				.executeAsOne(this, (seriesResult) -> {
					if (!isFinishing()) {
						if ((seriesResult == null) && retrieveIfMissing) {
							retrieveSeries();
						} else {
							onSeriesLoaded(seriesResult);
						}
					}
				});
	}

	@SuppressWarnings("ConstantConditions")
	private void onSeriesLoadFailed(@NonNull final BellenorError error) {
		// A 503 shows the server-offline screen and any other code shows a toast; both paths
		// cancel and close the activity.
		if (error.getCode() == 503) {
			ServerOfflineDialogActivity.launch(this);
		} else {
			ToastHelper.toastError(error);
		}
		setResult(RESULT_CANCELED);
		finish();
	}

	@SuppressWarnings("ConstantConditions")
	private void onSeriesLoaded(@Nullable final Series series) {
		// Null arrives when the row is still absent after the server retrieve, or on a miss with
		// retrieveIfMissing false.
		if (series == null) {
			ToastHelper.toastError(8);
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		showProgress(false);
		if (series.getGroup() != null) {
			setSubtitle(SpannableGroupName.getForSeries(this, series, series.getGroup(), false));
		}
		// The occurrence timestamp from the intent replaces the stored first start before
		// setSeries, so the editor starts at the occurrence being split. Because the backup is
		// cloned after this, getAskType sees a start change only if the user edits it.
		series.setFirstStartTimestamp(firstStartTimestamp);
		setSeries(series);
		if (askBeforeSave) {
			backup = (Series) series.clone();
		}
	}

	private void retrieveSeries() {
		APIs.seriesApi().retrieveSeries(seriesGid, null, new SessionCallback<Series>() {
			@Override
			public void onFailure(@NonNull BellenorError error) {
				// The base callback runs before the finishing check, so its handling happens even
				// when the activity is closing.
				super.onFailure(error);
				if (!isFinishing()) {
					onSeriesLoadFailed(error);
				}
			}

			@Override
			public void onSuccess(@NonNull Series result) {
				super.onSuccess(result);
				if (!isFinishing()) {
					// The server result is not used directly; the series is read again from the
					// DAO with retrieveIfMissing false.
					loadSeries(false);
				}
			}
		});
	}

	private void sendSeries(@NonNull final Series series, final boolean offerAgain, final boolean sendNotifications) {
		setInModalProgress(true);
		// The split happens at the ordinal from the intent. On success handleResult only sets
		// RESULT_OK and returns true, leaving the rest to ModalProgressCallback.
		APIs.seriesApi().splitSeries(series, ordinal, offerAgain, sendNotifications, new ModalProgressCallback() {
			@Override
			protected boolean handleResult(@Nullable Object result) {
				setResult(RESULT_OK);
				return true;
			}
		});
	}

	@Override
	protected boolean isCreating() {
		return false;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		seriesGid = intent.getStringExtra(EXTRA_SERIES_GID);
		ordinal = intent.getIntExtra(EXTRA_ORDINAL, 0);
		firstStartTimestamp = intent.getLongExtra(EXTRA_START_TIMESTAMP, 0);
		askBeforeSave = intent.getBooleanExtra(EXTRA_ASK_BEFORE_SAVE, false);

		// Without a series ID nothing can be loaded, so the activity cancels before showing any
		// progress.
		if (TextUtils.isEmpty(seriesGid)) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		showProgress(true);
		loadSeries(true);

		setHasExtendedFab();
		showAllSettings();
		// Track only changes done by the user.
		setHasChanges(false);
	}

	@Override
	protected ExtendedFloatingActionButton onCreateExtendedFab() {
		return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save);
	}

	@Override
	protected void onExtendedFabClick() {

		// Invalid input stops here, before any dialog or request.
		if (!validateSeries()) {
			return;
		}

		final Series series = getSeries();
		final AskType type = getAskType(series);
		final CharSequence[] items;
		// Item order matters: index 0 sets answerAgain for ASK_ANSWER_NOTIFY and sendNotifications
		// for ASK_SAVE_NOTIFY.
		if (type == AskType.ASK_ANSWER_NOTIFY) {
			items = new CharSequence[]{getString(R.string.bellenor_ask_to_answer_again), getString(R.string.bellenor_save_and_notify_recipients)};
		} else if (type == AskType.ASK_SAVE_NOTIFY) {
			items = new CharSequence[]{getString(R.string.bellenor_save_and_notify_recipients), getString(R.string.bellenor_save_only)};
		} else {
			items = null;
		}

		if (items != null) {
			final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					final boolean answerAgain;
					final boolean sendNotifications;
					if (type == AskType.ASK_ANSWER_NOTIFY) {
						// Example: for ASK_ANSWER_NOTIFY, picking the second item (which = 1)
						// gives answerAgain false and sendNotifications true, so both choices
						// notify recipients.
						answerAgain = which == 0;
						sendNotifications = true;
					} else if (type == AskType.ASK_SAVE_NOTIFY) {
						answerAgain = false;
						sendNotifications = which == 0;
					} else {
						answerAgain = false;
						sendNotifications = false;
					}
					sendSeries(series, answerAgain, sendNotifications);
				}
			});
			builder.show();
		} else {
			// NO_ASK sends at once without offering again or sending notifications.
			sendSeries(series, false, false);
		}
	}

	@Override
	protected void onPrepareExtendedFab(@NonNull ExtendedFloatingActionButton fab) {
		// The button stays disabled while the series is invalid or the split request shows modal
		// progress.
		fab.setEnabled(isValidSeries() && !isInModalProgress());
	}
}
