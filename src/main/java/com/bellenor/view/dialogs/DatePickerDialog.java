/*
 * Shows a date picker in an alert dialog with Set and Cancel buttons, plus a Remove button when a
 * remove listener is given. A DatetimeValidator built from optional min and max timestamps checks
 * the picker's date, and the Set button is enabled or disabled to match, both in onCreate and on
 * each change. On Set, the picker's current date is validated again, and the validator's timestamp
 * and fields go to the date-set listener. The Builder collects these options, and setBirthDate
 * derives a fixed range for birth dates. The picker date and the limits survive an instance-state
 * save and restore.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.utils.DatetimeValidator;
import com.bellenor.view.widgets.BellenorDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Alert dialog wrapping a BellenorDatePicker. Optional min and max limits are enforced by disabling
 * the Set button while the picked date falls outside them.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * The callback used to indicate the user is done filling in the date.
	 */
	public interface OnDateSetListener {

		/**
		 * @param timestamp the timestamp of the new date
		 */
		void onDateSet(long timestamp, int year, int monthOfYear, int dayOfMonth);
	}

	public interface OnDateRemoveListener {

		/**
		 * Called when the user clicks the "Remove" button
		 */
		void onRemoveDate();
	}

	/**
	 * Unset timestamps stay null; a null initial timestamp opens the picker at the current time.
	 */
	public static class Builder {

		private Long mTimestamp;
		private Long mMinTimestamp;
		private Long mMaxTimestamp;
		private OnDateSetListener mDateSetListener;
		private OnDateRemoveListener mDateRemoveListener;
        private boolean showDay = true;
		private final Context mContext;

		/**
		 * Default constructor.
		 * 
		 * @param context The context the dialog is to run in.
         */
        public Builder(Context context) {
			mContext = context;
		}

		public DatePickerDialog create() {
			return new DatePickerDialog(mContext, mDateSetListener, mDateRemoveListener, mTimestamp, mMinTimestamp, mMaxTimestamp, showDay);
		}
		
		public Builder setBirthDate(String alephDate) {
			return setBirthDate(new DateOfBirth(alephDate).getDate());
		}

		/**
		 * Worked through: with today in month M, setting day 1 and then subtracting one day gives
		 * the last day of month M-1 (December of the prior year when M is January), set to
		 * 23:59:59.999 and then moved back three years; the minimum lies 174 years before that. If
		 * that last day is February 29 and the target year is not a leap year, Calendar pins it to
		 * February 28.
		 */
		public Builder setBirthDate(Date birthDate) {
			// max date: last moment of the previous month, three years back
			Calendar c = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
			c.setTimeInMillis(System.currentTimeMillis());
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.add(Calendar.DATE, -1);
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);
			c.set(Calendar.MILLISECOND, 999);
			c.add(Calendar.YEAR, -3);
			long maxDate = c.getTimeInMillis();
			// min date: 174 years before the max date
			c.add(Calendar.YEAR, -174);
			long minDate = c.getTimeInMillis();
			setMinTimestamp(minDate);
			setMaxTimestamp(maxDate);
			setDate(birthDate);
			return this;
		}

		public Builder setDate(Date date) {
			// A null date clears any timestamp set before.
			mTimestamp = date != null ? date.getTime() : null;
			return this;
		}

		public Builder setDateRemoveListener(OnDateRemoveListener listener) {
			mDateRemoveListener = listener;
			return this;
		}

		public Builder setDateSetListener(OnDateSetListener dateSetListener) {
			mDateSetListener = dateSetListener;
			return this;
		}

		public Builder setMaxDate(Date date) {
			return setMaxTimestamp(date != null ? date.getTime() : null);
		}

		public Builder setMaxTimestamp(Long timestamp) {
			mMaxTimestamp = timestamp;
			return this;
		}

		public Builder setMinDate(Date date) {
			return setMinTimestamp(date != null ? date.getTime() : null);
		}

		public Builder setMinTimestamp(Long timestamp) {
			mMinTimestamp = timestamp;
			return this;
		}

        public Builder setShowDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
			mTimestamp = timestamp;
			return this;
		}
		
		public DatePickerDialog show() {
			DatePickerDialog dlg = create();
			dlg.show();
			return dlg;
		}

	}

	/**
	 * Bundle keys for the picked date and the optional limits; MIN and MAX are written only when
	 * that limit exists.
	 */
	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";
	private static final String MIN = "min";
	private static final String MAX = "max";

	public interface OnDateChangedListener {
		void onDateChanged(DatePickerDialog picker, int year, int month, int day);
	}

	private final BellenorDatePicker mDatePicker;
	private final OnDateSetListener mDateSetListener;
	private final OnDateRemoveListener mDateRemoveListener;
	private OnDateChangedListener mDateChangedListener;
	/**
	 * Not final because onRestoreInstanceState replaces it with a validator rebuilt from the saved
	 * limits.
	 */
	private DatetimeValidator mValidator;

	private final BellenorDatePicker.OnDateChangeListener mDatePickerChangedListener = new BellenorDatePicker.OnDateChangeListener() {

		@Override
		public void onDateChange(@NonNull BellenorDatePicker view, int year, int month, int day) {
			// First validate the new date
			boolean valid = true;
			DatetimeValidator validator = mValidator;
			// Without limits, every date counts as valid and validate is not called.
			if (validator.hasLimitation()) {
				valid = validator.validate(year, month, day);
			}
			// Disabling Set keeps an out-of-range date from reaching the date-set listener, and
			// the change listener only hears about valid dates.
			getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(valid);
			// Notify the listener if everything is valid
			if (valid && mDateChangedListener != null) {
				mDateChangedListener.onDateChanged(DatePickerDialog.this, year, month, day);
			}
		}
	};

	public DatePickerDialog(Context context, OnDateSetListener dateSetListener, Date date) {
		this(context, dateSetListener, date != null ? date.getTime() : null);
	}
	
	public DatePickerDialog(Context context, OnDateSetListener dateSetListener, Long timestamp) {
		this(context, dateSetListener, null, timestamp, null, null, true);
	}

	public DatePickerDialog(Context context, OnDateSetListener dateSetListener) {
		this(context, dateSetListener, null, null, null, null, true);
	}

	public DatePickerDialog(Context context, OnDateSetListener dateSetListener,
							OnDateRemoveListener dateRemoveListener, Long timestamp, Long minTimestamp,
							Long maxTimestamp, boolean showDay) {
		super(context);
		mDateSetListener = dateSetListener;
		mDateRemoveListener = dateRemoveListener;
		// getContext gives the dialog's themed context, so the button labels and the inflated
		// layout use the dialog theme.
		final Context themeContext = getContext();
		setButton(DialogInterface.BUTTON_POSITIVE, themeContext.getString(R.string.time_picker_set_date), this);
		setButton(DialogInterface.BUTTON_NEGATIVE, themeContext.getString(R.string.general_action_cancel), this);
		// Without a remove listener there is no neutral button, so the BUTTON_NEUTRAL case in
		// onClick cannot fire.
		if (dateRemoveListener != null) {
			setButton(DialogInterface.BUTTON_NEUTRAL, themeContext.getString(R.string.general_action_remove), this);
		}
		setIcon(0);
		setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater)themeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.date_picker_page, null);

		mValidator = new DatetimeValidator(minTimestamp, maxTimestamp);
		// The initial fields are read in the time zone from Me.getTimeZone rather than the default
		// time zone, and a null timestamp leaves the calendar at the current time.
		Calendar calendar = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
		if (timestamp != null) {
			calendar.setTimeInMillis(timestamp);
		}

		mDatePicker = (BellenorDatePicker) view.findViewById(R.id.date_picker);
        mDatePicker.setShowDay(showDay);
		// Calendar.MONTH is zero-based, so the picker receives January as 0.
		mDatePicker.updateDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar
						.get(Calendar.DAY_OF_MONTH));
		// Registered after updateDate, so the initial date does not pass through this listener;
		// onCreate sets the Set button's first state instead.
		mDatePicker.setOnDateChangeListener(mDatePickerChangedListener);

		setView(view);
	}

	public BellenorDatePicker getDatePicker() {
		return mDatePicker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel has no case, so it only closes the dialog.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			if (mDateSetListener != null) {
				DatetimeValidator validator = mValidator;
				// The boolean result is ignored here; validate runs on the picker's current values
				// before the validator's timestamp and fields are read and passed on.
				validator.validate(mDatePicker.getYear(), mDatePicker
						.getMonth(), mDatePicker.getDayOfMonth());
				mDateSetListener.onDateSet(validator.getTimestamp(), validator.getYear(), validator.getMonth(), validator.getDay());
			}
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			if (mDateRemoveListener != null) {
				mDateRemoveListener.onRemoveDate();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The buttons exist only after super.onCreate, so the first enabled state is set here:
		// enabled when there is no limit, otherwise only if the starting date passes validation.
		getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(
				!mValidator.hasLimitation()
						|| mValidator.validate(mDatePicker.getYear(), mDatePicker
								.getMonth(), mDatePicker.getDayOfMonth()));
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int year = savedInstanceState.getInt(YEAR);
		int month = savedInstanceState.getInt(MONTH);
		int day = savedInstanceState.getInt(DAY);
		mDatePicker.updateDate(year, month, day);
		mDatePicker.setOnDateChangeListener(mDatePickerChangedListener);
		// A limit missing from the bundle becomes null, matching the null limits that
		// onSaveInstanceState skips writing; the defaults given to getLong are never used because
		// containsKey is checked first.
		Long minTimestamp = null;
		if (savedInstanceState.containsKey(MIN)) {
			minTimestamp = savedInstanceState.getLong(MIN, Long.MIN_VALUE);
		}
		Long maxTimestamp = null;
		if (savedInstanceState.containsKey(MAX)) {
			maxTimestamp = savedInstanceState.getLong(MAX, Long.MAX_VALUE);
		}
		mValidator = new DatetimeValidator(minTimestamp, maxTimestamp);
	}

	@Override
	public Bundle onSaveInstanceState() {
		// Stores the picker's fields and only the non-null limits, which is what
		// onRestoreInstanceState reads back.
		Bundle state = super.onSaveInstanceState();
		state.putInt(YEAR, mDatePicker.getYear());
		state.putInt(MONTH, mDatePicker.getMonth());
		state.putInt(DAY, mDatePicker.getDayOfMonth());
		DatetimeValidator validator = mValidator;
		if (validator != null) {
			Long minTimestamp = validator.getMinTimestamp();
			if (minTimestamp != null) {
				state.putLong(MIN, minTimestamp);
			}
			Long maxTimestamp = validator.getMaxTimestamp();
			if (maxTimestamp != null) {
				state.putLong(MAX, maxTimestamp);
			}
		}
		return state;
	}

	public void setOnDateChangedListener(OnDateChangedListener listener) {
		mDateChangedListener = listener;
	}
}
