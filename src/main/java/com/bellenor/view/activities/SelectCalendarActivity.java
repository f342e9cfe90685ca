/*
 * Shows the device calendars sorted by name, followed by a "none" footer row, and either returns
 * the choice to the caller or stores it as the default calendar. In normal mode a tap ends the
 * screen through finishWithResult. In forward mode a tap only moves the check mark, back does
 * nothing, and the forward menu item or Up saves and finishes. mAutoSave additionally writes the
 * selected calendar as the default in CalendarSettings. Calendars load on an AsyncTask only after
 * calendar permission is granted; until then the list is hidden and either a grant/skip panel
 * (forward mode) or a permission request is shown. mLoaded controls whether updateNoneStatus shows
 * the "none" row.
 */
package com.bellenor.view.activities;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.app.Permissions;
import com.bellenor.calendar.CalendarSettings;
import com.bellenor.calendar.SystemCalendar;
import com.bellenor.calendar.model.Calendar;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.view.helper.ToastHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectCalendarActivity extends AbstractBellenorListActivity implements View.OnClickListener {

    public static final String EXTRA_CALENDAR_ID = "calendar_id";
    public static final String EXTRA_SPANNABLE_GROUP_NAME = "spannable_group_name";
    public static final String EXTRA_FORWARD = "forward";
    public static final String EXTRA_AUTO_SAVE = "auto_save";

    /**
     * Holds the row's views as the row's tag, so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {

        TextView nameView;

        View checkView;

    }

    /**
     * A Collator for the default locale orders names by that locale's rules rather than by raw
     * character codes.
     */
    static class CalendarComparator implements Comparator<Calendar> {

        private final Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(Calendar o1, Calendar o2) {
            return cmp.compare(o1.getName(), o2.getName());
        }

    }

    /**
     * Keeps a sorted copy of the calendars and tracks the selection by id; a selected id that
     * matches no loaded calendar simply shows no check mark.
     */
    static class CalendarsAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        private ArrayList<Calendar> mCalendars = new ArrayList<>();

        private final CalendarComparator mComparator = new CalendarComparator();

        private Long mSelectedCalendarId;

        public CalendarsAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mCalendars.size();
        }

        @Override
        public Calendar getItem(int position) {
            // Out-of-range positions return null. onListItemClick relies on this: the header at
            // list position 0 maps to -1 and gives null.
            if (position >= 0 && position < mCalendars.size()) {
                return mCalendars.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns null when nothing is selected or no loaded calendar has the selected id, for
         * example a preselected id that is not in the list, so eSave then leaves the default
         * untouched.
         */
        public Calendar getSelectedCalendar() {
            if (mSelectedCalendarId != null) {
                for (Calendar calendar : mCalendars) {
                    if (calendar.getId() == mSelectedCalendarId) {
                        return calendar;
                    }
                }
            }
            return null;
        }

        public Long getSelectedCalendarId() {
            return mSelectedCalendarId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.select_calendar_item, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.name);
                holder.checkView = convertView.findViewById(R.id.checked);
                convertView.setTag(holder);
            }
            Calendar calendar = getItem(position);
            // A null item leaves the row as it is.
            if (calendar != null) {
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.nameView.setText(calendar.getName());
                holder.checkView.setVisibility(mSelectedCalendarId != null && calendar.getId() == mSelectedCalendarId ?
                        View.VISIBLE : View.GONE);
            }
            return convertView;
        }

        /**
         * Redraws the list so the check mark moves to the new selection; null means the "none" row
         * is selected.
         */
        public void setSelectedCalendarId(Long selectedCalendarId) {
            mSelectedCalendarId = selectedCalendarId;
            notifyDataSetChanged();
        }

        /**
         * A null list empties the adapter; otherwise the items are copied and sorted before the
         * redraw.
         */
        public void update(List<Calendar> calendars) {
            mCalendars.clear();
            if (calendars != null) {
                mCalendars.addAll(calendars);
                Collections.sort(mCalendars, mComparator);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Opens the picker in normal mode, where a tap returns a result.
     */
    public static Intent createIntent(Context context, Long calendarId) {
        return createIntent(context, calendarId, false);
    }

    /**
     * A null calendarId omits the extra; onCreate then reads -1 and preselects nothing.
     */
    public static Intent createIntent(Context context, Long calendarId, boolean forward) {
        Intent intent = new Intent(context, SelectCalendarActivity.class);
        intent.putExtra(EXTRA_FORWARD, forward);
        if (calendarId != null) {
            intent.putExtra(EXTRA_CALENDAR_ID, calendarId.longValue());
        }
        return intent;
    }

    private CalendarsAdapter mAdapter;

    private boolean mLoaded;

    private boolean mForward;
    private boolean mAutoSave;

    private View noneCheckView;
    private View noneItemView;

    private View grantAccessContainerView;
    private View grantAccessButtonView;
    private View grantAccessSkipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mForward = getIntent().getBooleanExtra(EXTRA_FORWARD, false);
        mAutoSave = getIntent().getBooleanExtra(EXTRA_AUTO_SAVE, false);

        setContentView(R.layout.activity_select_calendar);
        initializeBaseViews(!mForward);

        SpannableGroupName spannableGroupName = getIntent().getParcelableExtra(EXTRA_SPANNABLE_GROUP_NAME);
        if (spannableGroupName != null) {
            setSubtitle(spannableGroupName.get(this));
        }

        ListView listView = getListView();
        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.select_calendar_header, listView, false);
        // The header is added as non-selectable and shifts every adapter position by one in click
        // callbacks.
        listView.addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.select_calendar_footer, listView, false);
        // The footer holds the "none" row, which has its own click listener because footers are
        // added as non-selectable.
        listView.addFooterView(footer, null, false);
        noneCheckView = footer.findViewById(R.id.none_checked);
        noneItemView = footer.findViewById(R.id.none);
        noneItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoneClick();
            }
        });

        mAdapter = new CalendarsAdapter(this);
        setListAdapter(mAdapter);

        // Only ids above 0 are preselected, so the -1 default and any id of 0 or below start with
        // "none".
        long calendarId = getIntent().getLongExtra(EXTRA_CALENDAR_ID, -1);
        if (calendarId > 0) {
            mAdapter.setSelectedCalendarId(calendarId);
        }

        // Creates and saves an empty settings object the first time, so a stored settings file
        // exists from then on.
        if (!CalendarSettings.exists(this)) {
            CalendarSettings.save(this, new CalendarSettings());
        }

        grantAccessContainerView = findViewById(R.id.grant_access_container);
        grantAccessButtonView = findViewById(R.id.grant_access_button);
        grantAccessSkipView = findViewById(R.id.skip_button);

        // With permission, calendars load right away. Without it, forward mode shows the
        // grant/skip panel, and normal mode hides the list and asks for the permission directly.
        if (Permissions.hasCalendarAccess(this)) {
            updateNoneStatus();
            loadCalendarsAsync();
        } else {
            if (mForward) {
                grantAccessContainerView.setVisibility(View.VISIBLE);
                getListView().setVisibility(View.GONE);
                grantAccessButtonView.setOnClickListener(this);
                grantAccessSkipView.setOnClickListener(this);
            } else {
                getListView().setVisibility(View.GONE);
                requestCalendarPermission();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // With mAdapter null, a load that finishes after destruction is dropped in onPostExecute.
        mAdapter = null;
        mLoaded = false;
        noneCheckView = null;
        noneItemView = null;
        grantAccessContainerView = null;
        grantAccessButtonView = null;
        grantAccessSkipView = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mForward) {
            getMenuInflater().inflate(R.menu.menu_forward, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The forward item always saves and finishes. Up saves and finishes only in forward or
        // auto-save mode; otherwise the base class handles it.
        if ((menuItem.getItemId() == R.id.forward) ||
                (menuItem.getItemId() == android.R.id.home && (mForward || mAutoSave))) {
            eSave();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        // In forward mode the back press is ignored, so the screen is left through the forward
        // item, Up or the skip button.
        if (!mForward) {
            if (mAutoSave) {
                eSave();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These buttons are only given this listener in forward mode.
        if (id == R.id.grant_access_button) {
            requestCalendarPermission();
        } else if (id == R.id.skip_button) {
            if (mForward || mAutoSave) {
                eSave();
            }
            finish();
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position - 1, since we have header view
        Calendar calendar = mAdapter.getItem(position - 1);
        // Null here means a header or footer position, which is ignored.
        if (calendar != null) {
            Long selectedCalendar = mAdapter.getSelectedCalendarId();
            // Tapping the calendar that is already selected does nothing.
            if (selectedCalendar == null || selectedCalendar != calendar.getId()) {
                mAdapter.setSelectedCalendarId(calendar.getId());
                updateNoneStatus();
                // Forward mode only marks the choice. Other modes save first when auto-save is on
                // and then return the id at once.
                if (!mForward) {
                    if (mAutoSave) {
                        eSave();
                    }
                    finishWithResult(calendar.getId());
                }
            }
        }
    }

    /**
     * On grant, the list is shown and loading starts. On denial, a toast explains the missing
     * access and the screen closes.
     */
    private void requestCalendarPermission() {
        Permissions.requestCalendarPermission(this,
                getString(R.string.privacy_need_calendar_permission_to_synchronize_event),
                () -> {
                    updateNoneStatus();
                    loadCalendarsAsync();
                    if (grantAccessContainerView != null) {
                        grantAccessContainerView.setVisibility(View.GONE);
                    }
                    if (getListView() != null) {
                        getListView().setVisibility(View.VISIBLE);
                    }
                },
                () -> {
                    ToastHelper.toastText(this, getString(R.string.settings_calendar_missing_access), Toast.LENGTH_LONG);
                    finish();
                });
    }

    /**
     * Starts from the stored settings, or a new object if none load, and sets the default only
     * when a loaded calendar is selected. With "none" selected, the settings are written back
     * unchanged.
     */
    private void eSave() {
        CalendarSettings settings = CalendarSettings.load(this);
        if (settings == null) {
            settings = new CalendarSettings();
        }
        Calendar calendar = mAdapter.getSelectedCalendar();
        if (calendar != null) {
            settings.setDefaultCalendarId(calendar.getId());
        }
        CalendarSettings.save(this, settings);
    }

    /**
     * Copies the launching intent so the caller's own extras, such as group ids and subgroup
     * lists, come back with the result. A null id removes the extra, so the caller reads its
     * fallback value.
     */
    private void finishWithResult(Long calendarId) {
        Intent intent = new Intent(getIntent());
        if (calendarId != null) {
            intent.putExtra(EXTRA_CALENDAR_ID, calendarId.longValue());
        } else {
            intent.removeExtra(EXTRA_CALENDAR_ID);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The load runs off the main thread, and onPostExecute applies the result on the main thread
     * only while mAdapter is still set.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCalendarsAsync() {
        final ContentResolver resolver = getContentResolver();
        new AsyncTask<Void, Void, ArrayList<Calendar>>() {

            @Override
            protected ArrayList<Calendar> doInBackground(Void... voids) {
                return loadCalendarsSync(resolver);
            }

            @Override
            protected void onPostExecute(ArrayList<Calendar> calendars) {
                if (mAdapter != null) {
                    mLoaded = true;
                    mAdapter.update(calendars);
                    updateNoneStatus();
                }
            }

        }.execute();
    }

    /**
     * Runs on the background thread and returns an empty list when access is missing.
     */
    private static ArrayList<Calendar> loadCalendarsSync(ContentResolver resolver) {
        ArrayList<Calendar> calendars = new ArrayList<>();
        // Double check that we have access to the calendar
        if (Permissions.hasCalendarAccess(com.bellenor.Runtime.getApplicationContext())) {
            calendars.addAll(SystemCalendar.getInstance().getCalendars(resolver));
        }
        return calendars;
    }

    /**
     * Acts only when a calendar is selected; with "none" already checked, a tap changes nothing.
     */
    private void onNoneClick() {
        if (mAdapter.getSelectedCalendarId() != null) {
            mAdapter.setSelectedCalendarId(null);
            updateNoneStatus();
            if (!mForward) {
                if (mAutoSave) {
                    eSave();
                }
                finishWithResult(null);
            }
        }
    }

    /**
     * The "none" row stays hidden until calendars have loaded, and its check mark shows only when
     * no calendar id is selected.
     */
    private void updateNoneStatus() {
        if (noneItemView != null) {
            if (mLoaded) {
                noneItemView.setVisibility(View.VISIBLE);
                if (noneCheckView != null) {
                    boolean none = mAdapter != null && mAdapter.getSelectedCalendarId() == null;
                    noneCheckView.setVisibility(none ? View.VISIBLE : View.GONE);
                }
            } else {
                noneItemView.setVisibility(View.GONE);
            }
        }
    }

}
