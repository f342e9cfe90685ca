/*
 * A dialog that lets the user pick a date and a time on two swipeable pages, checks the choice
 * against optional lower and upper bounds, and reports it to a listener. The constructor builds
 * TabsAdapter, which creates both pickers and attaches itself to the ViewPager. It then seeds the
 * pickers from a timestamp in the user's time zone and wires tab clicks and page swipes to
 * setTabSelected, so the header highlight follows the visible page. One shared change listener
 * enables or disables the positive button and refreshes the header text. Saved state keeps the
 * picked fields and the bounds and rebuilds the validator from them.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.DatetimeValidator;
import com.bellenor.view.widgets.BellenorDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeAndDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * The callback used to indicate the user is done filling in the time (they clicked on the
	 * 'Set' button).
	 */
	public interface OnDateTimeSetListener {
		/**
		 *
		 * @param timestamp	timestamp of this selection
		 *  @param year		year of this selection
		 * @param month		month of this selection (index from 0, i.e. Jan = 0.)
		 * @param day		day of the month of this selection
		 * @param hourOfDay	hour of this selection
		 * @param minute	minute of this selection
		 */
		void onDateTimeSet(long timestamp, int year, int month, int day, int hourOfDay, int minute);

		void onRemoveDateTime();
	}

	/**
	 * One instance serves both pickers; each change re-enables the positive button only when the
	 * validator has no bound or accepts the new value.
	 */
	public class OnDateTimeChangedListener implements TimePicker.OnTimeChangedListener, BellenorDatePicker.OnDateChangeListener {
		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			boolean dialogOk = !mValidator.hasLimitation() || mValidator.validate(hourOfDay, minute);
			getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(dialogOk);
			updateTimeTitle();
		}

		@Override
		public void onDateChange(@NonNull BellenorDatePicker view, int year, int month, int dayOfMonth) {
			boolean dialogOk = !mValidator.hasLimitation() || mValidator.validate(year, month, dayOfMonth);
			getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(dialogOk);
			updateDateTitle();
		}
		
	}
	
	/**
	 * Bundle keys for saved state; MIN and MAX are written only when the matching bound exists.
	 */
	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";
	private static final String HOUR = "hh";
	private static final String MINUTE = "mm";
	private static final String MIN = "min";
	private static final String MAX = "max";
	
	private final BellenorDatePicker mDatePicker;
	private final TimePicker mTimePicker;
	/**
	 * May be null, in which case the Set and Remove buttons only close the dialog.
	 */
	private OnDateTimeSetListener mCallBack;
	/**
	 * Replaced on restore by a validator built from the saved bounds.
	 */
	private DatetimeValidator mValidator;
	private DatetimeFormatter mFormatter;

	private TabsAdapter mTabsAdapter;
	private ViewPager mViewPager;
	private View mTabDate;
	private TextView mDateTextView;
	private View mDateCheckedView;
	private View mTabTime;
	private TextView mTimeTextView;
	private View mTimeCheckedView;
	private int mColorText;
	private int mColorUnchecked;
	private int mColorChecked;

	private OnDateTimeChangedListener onTimeChangedListener = new OnDateTimeChangedListener();

	/**
	 * A bound of zero or less means no bound: with minDate 0 the constructor receives null and the
	 * validator gets no lower limit, while maxDate 5000 is passed on as 5000.
	 */
	public static TimeAndDatePickerDialog createForEvent(Context context, OnDateTimeSetListener callBack,
								  long date, long minDate, long maxDate,
								  boolean is24HourView, boolean showRemove) {
		return new TimeAndDatePickerDialog(context, callBack, date,
				(minDate>0) ? minDate : null, (maxDate>0) ? maxDate : null, is24HourView, showRemove);
	}

	public TimeAndDatePickerDialog(Context context, OnDateTimeSetListener callBack,
								long date, Long minDate, Long maxDate, boolean is24HourView, boolean showRemove) {
        super(context);
        mCallBack = callBack;
        mFormatter = new DatetimeFormatter(context);

		// The dialog's own context, used for the button labels and the layout inflater.
		Context themedContext = getContext();

        setButton(BUTTON_POSITIVE, themedContext.getString(R.string.time_picker_set_time), this);
        setButton(BUTTON_NEGATIVE, themedContext.getString(R.string.general_action_cancel), this);
        // Without showRemove there is no neutral button, so the BUTTON_NEUTRAL branch in onClick
        // cannot run.
        if (showRemove) {
            setButton(BUTTON_NEUTRAL, themedContext.getString(R.string.general_action_remove), this);
        }
        setIcon(0);
        // A tap outside the dialog does not dismiss it; only the buttons close it.
        setCanceledOnTouchOutside(false);

		LayoutInflater inflater =
				(LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_date_time_picker, null);

		mTabDate = view.findViewById(R.id.tab_date);
		mDateTextView = (TextView) view.findViewById(R.id.date_text);
        mDateCheckedView = view.findViewById(R.id.date_checked);
		mTabTime = view.findViewById(R.id.tab_time);
        mTimeTextView = (TextView) view.findViewById(R.id.time_text);
        mTimeCheckedView = view.findViewById(R.id.time_checked);

		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// The adapter inflates both pages and sets itself on the pager, so the pickers exist
		// before they are read just below.
		mTabsAdapter = new TabsAdapter(context, mViewPager);

		mValidator = new DatetimeValidator(minDate, maxDate, date);
		// Calendar fields come from Me's time zone rather than the device zone, so the seeded date
		// and hour are those of that zone.
		Calendar c = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
        c.setTimeInMillis(date);
        
		mDatePicker = mTabsAdapter.getDatePicker();
        // The date is set before the listener is attached, so seeding does not run the listener,
        // which touches the positive button.
        mDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        mDatePicker.setOnDateChangeListener(onTimeChangedListener);

		mTimePicker = mTabsAdapter.getTimePicker();
        mTimePicker.setIs24HourView(is24HourView);
        // HOUR_OF_DAY gives 0 to 23 whatever is24HourView says; the 24-hour flag only changes how
        // the picker shows it. The hour and minute are set before the listener is attached, as
        // with the date.
        mTimePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        mTimePicker.setOnTimeChangedListener(onTimeChangedListener);

		// No child view inside either picker can take focus.
		mTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mDatePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		// Checked colour marks the active tab's underline and label, unchecked colour the idle
		// underline, and text colour the idle label.
		mColorText = context.getResources().getColor(R.color.text_primary);
		mColorUnchecked = context.getResources().getColor(R.color.md_theme_outlineVariant);
		mColorChecked = context.getResources().getColor(R.color.md_theme_primary);

		mTabDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the tab already shown does nothing; otherwise the highlight is set at
				// once and onPageSelected sets it again when the page changes.
				if (mViewPager.getCurrentItem() != 0) {
					setTabSelected(0);
					mViewPager.setCurrentItem(0);
				}
			}
		});
		mTabTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mViewPager.getCurrentItem() != 1) {
					setTabSelected(1);
					mViewPager.setCurrentItem(1);
				}
			}
		});
		// Keeps the tab highlight in step when the user swipes between pages.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int i, float v, int i1) {
				}

				@Override
				public void onPageSelected(int i) {
					setTabSelected(i);
				}

				@Override
				public void onPageScrollStateChanged(int i) {
				}
			});

        setView(view);
		// Set explicitly because the pager already starts on page 0, so setCurrentItem(0) does not
		// call onPageSelected.
		setTabSelected(0);
		mViewPager.setCurrentItem(0);
        // Seeding ran before the listeners were attached, so both header texts are filled here.
        updateDateTitle();
        updateTimeTitle();
    }
	
	/**
	 * Index 0 highlights the date tab and 1 the time tab; for index 1 the date underline gets the
	 * unchecked colour, the date label the plain text colour and regular weight, and the time
	 * label the checked colour in bold. Any other index leaves both tabs plain.
	 */
	private void setTabSelected(int index) {
        mDateCheckedView.setBackgroundColor((index == 0) ? mColorChecked : mColorUnchecked);
        mDateTextView.setTextColor((index == 0) ? mColorChecked : mColorText);
        mDateTextView.setTypeface((index == 0) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTimeCheckedView.setBackgroundColor((index == 1) ? mColorChecked : mColorUnchecked);
        mTimeTextView.setTextColor((index == 1) ? mColorChecked : mColorText);
        mTimeTextView.setTypeface((index == 1) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * The month goes to the formatter 0-based, as the picker returns it.
     */
    private void updateDateTitle() {
        mDateTextView.setText(mFormatter.formatDate(mDatePicker.getYear(), mDatePicker.getMonth(),
                mDatePicker.getDayOfMonth(), true));
    }
    
    private void updateTimeTitle() {
        mTimeTextView.setText(mFormatter.formatTime(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute()));
    }

    /**
     * The buttons are available only after super.onCreate, so the first enabling of the positive
     * button happens here. Only the seeded date is checked; the time is checked when the user
     * changes it.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean dialogOk = !mValidator.hasLimitation()
				|| mValidator.validate(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        getButton(BUTTON_POSITIVE).setEnabled(dialogOk);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Runs for each of the three buttons; the dialog closes after the click whichever branch is
	 * taken.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case BUTTON_POSITIVE:
			if (mCallBack != null) {
				// The validator takes all five picked fields, and the timestamp and fields sent on
				// are read back from it rather than from the pickers.
				mValidator.validate(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
						mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
				mCallBack.onDateTimeSet(mValidator.getTimestamp(),
					mValidator.getYear(), mValidator.getMonth(), mValidator.getDay(),
					mValidator.getHour(), mValidator.getMinute());
			}
			break;
		case BUTTON_NEUTRAL:
            if (mCallBack != null) {
                mCallBack.onRemoveDateTime();
            }
            break;
		// Cancel and any unknown button only close the dialog.
		case BUTTON_NEGATIVE: // fall through
		default:
			break;
		}
	}

	@Override
	public Bundle onSaveInstanceState() {
        // Stores the picked fields; the bounds are stored only when the validator has them, so a
        // missing key on restore means no bound.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
		state.putInt(HOUR, mTimePicker.getCurrentHour());
		state.putInt(MINUTE, mTimePicker.getCurrentMinute());

		if (mValidator != null) {
			Long minDate = mValidator.getMinTimestamp();
			if (minDate != null) {
				state.putLong(MIN, minDate);
			}
			Long maxDate = mValidator.getMaxTimestamp();
			if (maxDate != null) {
				state.putLong(MAX, maxDate);
			}
		}
        return state;
    }

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// getInt yields 0 for a missing key, so a bundle lacking these keys restores year 0,
		// January, day 0 and midnight.
		int year = savedInstanceState.getInt(YEAR);
		int month = savedInstanceState.getInt(MONTH);
		int day = savedInstanceState.getInt(DAY);
		mDatePicker.updateDate(year, month, day);

		int hour = savedInstanceState.getInt(HOUR);
		int minute = savedInstanceState.getInt(MINUTE);
		mTimePicker.setCurrentHour(hour);
		mTimePicker.setCurrentMinute(minute);
		// Only the time listener is attached again; the date picker keeps the one set in the
		// constructor.
		mTimePicker.setOnTimeChangedListener(onTimeChangedListener);

		// The default values are never returned, since each key is checked with containsKey first.
		Long minDate = savedInstanceState.containsKey(MIN) ? savedInstanceState.getLong(MIN, Long.MIN_VALUE) : null;
		Long maxDate = savedInstanceState.containsKey(MAX) ? savedInstanceState.getLong(MAX, Long.MAX_VALUE) : null;
		// The validator is rebuilt from the bounds alone, without the initial date the constructor
		// passed.
		mValidator = new DatetimeValidator(minDate, maxDate);
	}
	
	/**
	 *
	 * @param callBack	How the parent is notified that the date is set.
	 */
	public void setCallback(OnDateTimeSetListener callBack) {
        mCallBack = callBack;
    }

	/**
	 * Serves exactly two pages, date then time, built once and kept in a list. The same views are
	 * added and removed as the pager pages, so picker state survives a swipe away and back.
	 */
	public class TabsAdapter extends PagerAdapter {

		private ArrayList<View> pageViews = new ArrayList<View>();
		private final BellenorDatePicker datePicker;
		private final TimePicker timePicker;
		private Context context;

		public TabsAdapter(Context context, ViewPager viewPager) {
			this.context = context;

			LayoutInflater inflater = LayoutInflater.from(context);

			// Inflate page views
			View datePickerPage = inflater.inflate(R.layout.date_picker_page, viewPager, false);
			// The date picker sits inside its page layout, so it is looked up by id.
			datePicker = (BellenorDatePicker) datePickerPage.findViewById(R.id.date_picker);

			// The time page layout's root is itself the TimePicker, so the inflated view is cast
			// directly.
			timePicker = (TimePicker) inflater.inflate(R.layout.time_picker_page, viewPager, false);
			pageViews.add(datePickerPage);
			pageViews.add(timePicker);

			// The adapter attaches itself, so building it is enough to fill the pager.
			viewPager.setAdapter(this);
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(ViewGroup viewGroup, int i) {
			View object = pageViews.get(i);
			viewGroup.addView(object);
			return object;
		}

		@Override
		public void destroyItem(ViewGroup viewGroup, int i, Object o) {
			viewGroup.removeView((View) o);
		}

		/**
		 * Returns a view's fixed index so the pager keeps existing pages in place; an object not
		 * in the list gives POSITION_NONE.
		 */
		@Override
		public int getItemPosition(Object o) {
			for (int i = 0; i < pageViews.size(); i++) {
				if (o == pageViews.get(i)) {
					return i;
				}
			}
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// Identity check, since each page object is its own view.
			return view == o;
		}

		public BellenorDatePicker getDatePicker() {
			return datePicker;
		}

		public TimePicker getTimePicker() {
			return timePicker;
		}
	}
	
}
