/*
 * Settings screen for the default calendar, the reminder time, four sync switches and, below them,
 * one calendar choice per visible group, all shown in a single ListView with a fixed header.
 * Values come from the base class's working settings. Each edit changes those settings and saves
 * them through saveCalendarSettings. onCalendarSettingsUpdated then rewrites the header summaries
 * and switch states and redraws the group rows. Picker screens are started through result
 * launchers registered in onCreate, and their results write the chosen calendar id or reminder
 * minutes back. Groups arrive from VisibleGroupsViewModel. A group with subgroups opens its own
 * settings screen; any other group opens the calendar picker directly.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.calendar.CalendarSettings;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Entities;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.view.widgets.GroupCalendarSettingsItemView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.VisibleGroupsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CalendarSettingsActivity extends AbstractCalendarSettingsActivity {

    /**
     * True while onCalendarSettingsUpdated sets switch states itself, so the change listeners skip
     * saving values that are only being displayed.
     */
    private boolean switching;

    private PreferenceView defaultCalendarView;
    private PreferenceView calendarAlertView;
    private PreferenceView syncAcceptedEventsView;
    private PreferenceView syncUnansweredEventsView;
    private PreferenceView syncAcceptedArsView;
    private PreferenceView syncUnansweredArsView;
    private View groupsHeaderView;

    private GroupsAdapter adapter;
    private ActivityResultLauncher<Intent> defaultCalendarLauncher;
    private ActivityResultLauncher<Intent> calendarAlertLauncher;
    private ActivityResultLauncher<Intent> groupCalendarLauncher;

    /**
     * Rounds up to the nearest available label: 45 gives 1 hour, 1441 gives 2 days, anything above
     * 2880 gives 1 week. A negative value means no reminder and shows the none text.
     */
    private String getCalendarAlert(int alertMinutes) {
        if (alertMinutes < 0) {
            return getTextNone();
        } else if (alertMinutes == 0) {
            return getString(R.string.calendar_settings_alert_time_of_event);
        }else if (alertMinutes <= 5) {
            return getString(R.string.calendar_settings_alert_5_minutes);
        } else if (alertMinutes <= 10) {
            return getString(R.string.calendar_settings_alert_10_minutes);
        } else if (alertMinutes <= 30) {
            return getString(R.string.calendar_settings_alert_30_minutes);
        } else if (alertMinutes <= 60) {
            return getString(R.string.calendar_settings_alert_1_hour);
        } else if (alertMinutes <= 120) {
            return getString(R.string.calendar_settings_alert_2_hours);
        } else if (alertMinutes <= 1440) {
            return getString(R.string.calendar_settings_alert_1_day);
        } else if (alertMinutes <= 2880) {
            return getString(R.string.calendar_settings_alert_2_days);
        } else {
            return getString(R.string.calendar_settings_alert_1_week);
        }
    }

    /**
     * The current value is passed so the picker can start from it.
     */
    private void onCalendarAlertClick() {
        int alertMinutes = getCalendarSettings().getReminderMinutes();
        calendarAlertLauncher.launch(SelectCalendarAlertActivity.createIntent(this, alertMinutes));
    }

    private void onDefaultCalendarClick() {
        Long calendarId = getCalendarSettings().getDefaultCalendarId();
        defaultCalendarLauncher.launch(SelectCalendarActivity.createIntent(this, calendarId, false));
    }

    /**
     * The groups header is visible only when at least one group exists; a null list is treated
     * like an empty one.
     */
    private void onGroupsLoaded(List<GroupSummary> groups) {
        if (groups != null && !groups.isEmpty()) {
            groupsHeaderView.setVisibility(View.VISIBLE);
        } else {
            groupsHeaderView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.update(groups);
        }
    }

    @Override
    protected void onCalendarSettingsUpdated() {
        CalendarSettings settings = getCalendarSettings();
        // Unset or unknown calendar ids show the none text here.
        defaultCalendarView.setSummary(getCalendarName(settings.getDefaultCalendarId()));
        calendarAlertView.setSummary(getCalendarAlert(settings.getReminderMinutes()));
        // Guards the four programmatic setSwitchChecked calls below; without it each call would
        // trigger a save of the value just read.
        switching = true;
        syncAcceptedEventsView.setSwitchChecked(settings.isSyncAcceptedEvents());
        syncUnansweredEventsView.setSwitchChecked(settings.isSyncUnansweredEvents());
        syncAcceptedArsView.setSwitchChecked(settings.isSyncAcceptedAvailabilityRequests());
        syncUnansweredArsView.setSwitchChecked(settings.isSyncUnansweredAvailabilityRequests());
        switching = false;

        // Group rows show calendar names drawn from the settings, so they must be redrawn as well.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_settings);
        initializeBaseViews(true);

        // region Result Launchers
        defaultCalendarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // A missing extra gives -1, and any non-positive id clears the default by storing
                // null.
                long calendarId = result.getData().getLongExtra("calendar_id", -1);
                getCalendarSettings().setDefaultCalendarId(calendarId > 0 ? calendarId : null);
                saveCalendarSettings();
            }
        });
        calendarAlertLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // A missing extra gives -1, which is stored and later shown as no reminder.
                int alertMinutes = result.getData().getIntExtra("alert_minutes", -1);
                getCalendarSettings().setReminderMinutes(alertMinutes);
                saveCalendarSettings();
            }
        });
        groupCalendarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                long calendarId = result.getData().getLongExtra("calendar_id", -1);
                // The group gid is carried through the picker as an intent extra set in
                // onListItemClick; a result without it is dropped.
                String groupGid = result.getData().getStringExtra("group_gid");
                if (!TextUtils.isEmpty(groupGid)) {
                    getCalendarSettings().setGroupCalendarId(groupGid, calendarId > 0 ? calendarId : null, true);
                    saveCalendarSettings();
                }
            }
        });
        // endregion

        ListView listView = findViewById(android.R.id.list);
        listView.setOnItemClickListener((parent, v, position, id) -> onListItemClick(listView, v, position, id));
        View headerView = LayoutInflater.from(this).inflate(R.layout.calendar_settings_header, listView, false);
        // Passing false for isSelectable keeps the header from producing item clicks.
        listView.addHeaderView(headerView, null, false);
        listView.setHeaderDividersEnabled(false);

        defaultCalendarView = headerView.findViewById(R.id.default_calendar);
        calendarAlertView = headerView.findViewById(R.id.calendar_alert);
        syncAcceptedEventsView = headerView.findViewById(R.id.sync_accepted_events);
        syncUnansweredEventsView = headerView.findViewById(R.id.sync_unanswered_events);
        syncAcceptedArsView = headerView.findViewById(R.id.sync_accepted_ars);
        syncUnansweredArsView = headerView.findViewById(R.id.sync_unanswered_ars);
        groupsHeaderView = headerView.findViewById(R.id.groups_header);
        // Hidden until onGroupsLoaded reports at least one group.
        groupsHeaderView.setVisibility(View.GONE);

        headerView.findViewById(R.id.default_calendar).setOnClickListener(v -> onDefaultCalendarClick());
        headerView.findViewById(R.id.calendar_alert).setOnClickListener(v -> onCalendarAlertClick());

        // The availability-request rows are hidden when that feature is not supported.
        if (!Self.supportAvailabilityRequest()) {
            final View arsView = headerView.findViewById(R.id.ars);
            if (arsView != null) {
                arsView.setVisibility(View.GONE);
            }
        }

        // Each switch listener writes one flag and saves immediately, unless the change came from
        // onCalendarSettingsUpdated.
        syncAcceptedEventsView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (!switching) {
                getCalendarSettings().setSyncAcceptedEvents(isChecked);
                saveCalendarSettings();
            }
        });
        syncUnansweredEventsView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (!switching) {
                getCalendarSettings().setSyncUnansweredEvents(isChecked);
                saveCalendarSettings();
            }
        });
        syncAcceptedArsView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (!switching) {
                getCalendarSettings().setSyncAcceptedAvailabilityRequests(isChecked);
                saveCalendarSettings();
            }
        });
        syncUnansweredArsView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (!switching) {
                getCalendarSettings().setSyncUnansweredAvailabilityRequests(isChecked);
                saveCalendarSettings();
            }
        });

        // The adapter is set before loading starts, so later settings and group updates can
        // refresh it; both of those paths still check for null.
        listView.setAdapter(adapter = new GroupsAdapter());
        loadCalendarSettings();

        // The observer follows the activity lifecycle, so group updates stop once the activity is
        // destroyed.
        VisibleGroupsViewModel viewModel = new ViewModelProvider(this).get(VisibleGroupsViewModel.class);
        viewModel.getGroups().observe(this, this::onGroupsLoaded);
    }

    protected void onListItemClick(ListView lv, View v, int position, long id) {
        // getItemAtPosition accounts for the header, so positions map onto groups; the non-group
        // header entry fails the instanceof check.
        Object item = lv.getItemAtPosition(position);
        if (item instanceof BaseGroup) {
            BaseGroup group = (BaseGroup) item;
            // A group with subgroups gets its own screen. Any other group picks a single calendar,
            // and the picker is opened with that group's current calendar.
            if (group.getSubgroupsCount() > 0) {
                Intent intent = GroupCalendarSettingsActivity.createIntent(this, group.getGid());
                startActivity(intent);
            } else {
                Intent intent = SelectCalendarActivity.createIntent(this,
                        getCalendarSettings().getGroupCalendarId(group.getGid()), false);
                intent.putExtra("group_gid", group.getGid());
                // Wraps the group name for display in the picker; the second argument is left
                // null.
                intent.putExtra("spannable_group_name", new SpannableGroupName(group.getName(), null));
                groupCalendarLauncher.launch(intent);
            }
        }
    }

    // region GroupsAdapter

    class GroupsAdapter extends BaseAdapter {

        private final ArrayList<GroupSummary> groups = new ArrayList<>();
        /**
         * Shown instead of a calendar name when isGroupMultiCalendars reports true for the group
         * and its visible subgroups.
         */
        private final String textMultiple = "* " + getString(R.string.general_multiple);
        private final ImageLoader imageLoader;

        public GroupsAdapter() {
            imageLoader = ImageLoader.from(CalendarSettingsActivity.this);
        }

        /**
         * Returns the marker for mixed calendars first; otherwise it resolves the group's calendar
         * id through the base-class cache, falling back to the none text.
         */
        private String getGroupCalendarName(String groupGid, Set<String> subgroupGids) {
            CalendarSettings settings = getCalendarSettings();
            if (settings.isGroupMultiCalendars(groupGid, subgroupGids)) {
                return textMultiple;
            }
            Long calendarId = settings.getGroupCalendarId(groupGid);
            return getCalendarName(calendarId);
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public GroupSummary getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids do not stay stable across update().
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupCalendarSettingsItemView view;
            // Reuses a recycled row when one is offered and inflates a new one only when
            // convertView is null.
            if (convertView == null) {
                view = (GroupCalendarSettingsItemView) LayoutInflater.from(CalendarSettingsActivity.this).inflate(R.layout.group_calendar_settings_item_view, parent, false);
            } else {
                view = (GroupCalendarSettingsItemView) convertView;
            }
            GroupSummary group = getItem(position);
            view.bind(imageLoader, group.getGid(), false, group.getName(), group.getImageUrl(), null,
                    getGroupCalendarName(group.getGid(), Entities.getGids(group.asSubgroupsContainer().getVisibleSubgroups())));
            return view;
        }

        /**
         * Copies the items into the adapter's own list; a null argument simply clears it before
         * the redraw.
         */
        public void update(List<GroupSummary> groups) {
            this.groups.clear();
            if (groups != null) {
                this.groups.addAll(groups);
            }
            notifyDataSetChanged();
        }
    }

    // endregion
}
