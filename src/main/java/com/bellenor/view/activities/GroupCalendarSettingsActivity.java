/*
 * Lists a group and its visible subgroups, each with the name of the calendar it is linked to, and
 * lets the user pick a different calendar for any row. onCreate wires a sectioned adapter and
 * observes GroupSummaryViewModel, and each emitted summary rebuilds the rows through updateGroup.
 * A row tap launches SelectCalendarActivity for a result, packing the group and subgroup ids and,
 * for the main group, its subgroup ids plus a count of visible ones. onActivityResult reads these
 * back from the returned intent and either stores a subgroup calendar directly or goes through
 * saveMainGroupCalendarId, which may ask whether subgroups should follow the group. Settings are
 * read and written through the base class's getCalendarSettings and saveCalendarSettings.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.components.GroupCard;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.widgets.GroupCalendarSettingsItemView;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.vm.GroupSummaryViewModel;

import java.util.ArrayList;
import java.util.HashSet;

public class GroupCalendarSettingsActivity extends AbstractCalendarSettingsActivity {

    /**
     * Keys for extras that travel through SelectCalendarActivity and come back: it builds its
     * result from a copy of the launching intent, so whatever onGroupClick puts here is readable
     * again in onActivityResult.
     */
    private static final String EXTRA_SUBGROUPS = "subgroups";
    private static final String EXTRA_VISIBLE_SUBGROUPS_COUNT = "visible_subgroups_count";

    /**
     * Request code that onActivityResult checks before it reads a picker result.
     */
    private static final int REQUEST_PICK_CALENDAR = 1001;

    /**
     * The group id is the only required extra; onCreate finishes at once when it is missing or
     * empty.
     */
    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, GroupCalendarSettingsActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    private GroupListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String groupGid = getIntent().getStringExtra("group_gid");
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_group_calendar_settings);
        initializeBaseViews();

        ListView listView = findViewById(android.R.id.list);
        // Taps are forwarded to onListItemClick, which acts only on items that are GroupCard
        // instances and ignores any other list item.
        listView.setOnItemClickListener((parent, view, position, id) -> onListItemClick(listView, view, position, id));
        adapter = new GroupListAdapter(this);
        listView.setAdapter(adapter);

        GroupSummaryViewModel viewModel = new ViewModelProvider(this).get(GroupSummaryViewModel.class);
        // Each emission of the observed data goes to updateGroup, so the rows are rebuilt whenever
        // the group summary changes.
        viewModel.getData(groupGid).observe(this, this::updateGroup);

        loadCalendarSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the adapter makes late calls to updateGroup or onCalendarSettingsUpdated fall
        // through their null checks instead of touching a destroyed list.
        adapter = null;
    }

    protected void onListItemClick(ListView listView, View view, int position, long itemId) {
        Object item = listView.getItemAtPosition(position);
        if (item instanceof GroupCard) {
            onGroupClick((GroupCard) item);
        }
    }

    private void updateGroup(GroupSummary groupSummary) {
        // A finishing screen ignores further emissions, so it is not rebuilt and finish is not
        // requested again.
        if (isFinishing()) {
            return;
        }
        // A missing or hidden group closes the screen instead of showing stale rows.
        if (groupSummary == null || !groupSummary.isVisible()) {
            finish();
            return;
        }
        setSubtitle(groupSummary.getName());
        if (adapter != null) {
            adapter.update(groupSummary);
        }
    }

    @Override
    protected void onCalendarSettingsUpdated() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful picks carrying data are handled; calendarId becomes -1 when the picker
        // returned no id, which happens when the user chose its "none" row and the extra was
        // removed.
        if (requestCode == REQUEST_PICK_CALENDAR && resultCode == RESULT_OK && data != null) {
            long calendarId = data.getLongExtra(SelectCalendarActivity.EXTRA_CALENDAR_ID, -1);
            String groupGid = data.getStringExtra("group_gid");
            String subgroupGid = data.getStringExtra("subgroup_gid");
            if (!TextUtils.isEmpty(groupGid)) {
                // No subgroup id means the main group row was picked.
                if (TextUtils.isEmpty(subgroupGid)) {
                    // The subgroup list is passed on only when at least one subgroup counted as
                    // visible. For example, with 3 subgroups, none joined and no VIEW_ALL_CONTENT
                    // permission, the count is 0, subgroups is null and the calendar is saved
                    // without the dialog.
                    int visibleSubgroupsCount = data.getIntExtra(EXTRA_VISIBLE_SUBGROUPS_COUNT, 0);
                    ArrayList<String> subgroups = visibleSubgroupsCount > 0 ?
                            data.getStringArrayListExtra(EXTRA_SUBGROUPS) : null;
                    saveMainGroupCalendarId(groupGid, data.getStringExtra("group_name"), subgroups, calendarId);
                } else {
                    // A subgroup row stores its own calendar and leaves the parent group
                    // untouched.
                    getCalendarSettings().setGroupCalendarId(groupGid, subgroupGid, calendarId);
                    saveCalendarSettings();
                }
            }
        }
    }

    /**
     * Opens the picker with the row's current calendar preselected, adding the extras that
     * onActivityResult needs to know which row the result belongs to.
     */
    protected void onGroupClick(GroupCard groupCard) {
        BaseGroup group = groupCard.getGroup();
        Intent intent = SelectCalendarActivity.createIntent(this,
                getCalendarSettings().getGroupCalendarId(groupCard.getGroupGid(), groupCard.getSubgroupGid()));
        intent.putExtra("group_gid", groupCard.getGroupGid());
        intent.putExtra("subgroup_gid", groupCard.getSubgroupGid());
        intent.putExtra("group_name", groupCard.getName());
        if (groupCard.isSubgroup()) {
            Subgroup subgroup = groupCard.getSubgroup();
            // A subgroup title is built from the parent group's name together with the subgroup.
            intent.putExtra("spannable_group_name", new SpannableGroupName(group.getName(), subgroup));
        } else {
            intent.putExtra("spannable_group_name", new SpannableGroupName(groupCard.getName(), null));
            // Only groups that can hold subgroups add the subgroup extras; otherwise the result
            // path treats the group as having none.
            SubgroupsContainer subgroupsContainer = group.asSubgroupsContainer();
            if (subgroupsContainer != null) {
                boolean viewAllContent = group.hasPermission(GroupPermission.VIEW_ALL_CONTENT);
                // Every subgroup id is collected, but only joined subgroups count as visible,
                // unless the group grants VIEW_ALL_CONTENT, in which case all of them count.
                ArrayList<String> subgroups = new ArrayList<>(group.getSubgroupsCount());
                int visibleSubgroupsCount = 0;
                ArrayList<Subgroup> subgroupTmp = subgroupsContainer.getSubgroups();
                // A null subgroup list leaves an empty list and a count of 0, so no dialog will be
                // shown.
                if (subgroupTmp != null) {
                    for (Subgroup subgroup : subgroupsContainer.getSubgroups()) {
                        subgroups.add(subgroup.getGid());
                        if (viewAllContent || subgroup.isJoined()) {
                            visibleSubgroupsCount++;
                        }
                    }
                }
                intent.putStringArrayListExtra(EXTRA_SUBGROUPS, subgroups);
                intent.putExtra(EXTRA_VISIBLE_SUBGROUPS_COUNT, visibleSubgroupsCount);
            }
        }
        startActivityForResult(intent, REQUEST_PICK_CALENDAR);
    }

    /**
     * With no subgroups the calendar is written with the true flag and saved at once. Otherwise
     * the user is asked: option 0 applies the calendar to subgroups as well, and option 1 keeps
     * the subgroups on their current calendar.
     */
    private void saveMainGroupCalendarId(String groupGid, String groupName, ArrayList<String> subgroups, Long calendarId) {
        if (subgroups == null || subgroups.isEmpty()) {
            getCalendarSettings().setGroupCalendarId(groupGid, calendarId, true);
            saveCalendarSettings();
            return;
        }
        OptionDialog.Option[] options = new OptionDialog.Option[2];
        options[0] = OptionDialog.Option.primary(getString(R.string.calendar_settings_apply_to_subgroups_btn_apply));
        options[1] = OptionDialog.Option.primary(getString(R.string.calendar_settings_apply_to_subgroups_btn_not_apply));
        OptionDialog dialog = new OptionDialog(this,
                getString(R.string.calendar_settings_apply_to_subgroup_title),
                getString(R.string.calendar_settings_apply_to_subgroup_description, StringUtils.notNull(groupName)),
                options, (dialog1, which) -> {
            boolean overwriteSubgroups = which == 0;
            CalendarSettings settings = getCalendarSettings();
            if (overwriteSubgroups) {
                settings.setGroupCalendarId(groupGid, calendarId, true);
            } else {
                // When subgroups are not overwritten, the subgroups that currently share the
                // group's old calendar are recorded, but only if that old calendar differs from
                // the default. After the group is moved they are written back to the old id.
                // Example: the group and subgroup A are on 5 and subgroup B is on 7; the user
                // picks 9 and declines, so A is collected, the group is set to 9 and A is set back
                // to 5.
                HashSet<String> linkedSubgroups = null;
                Long curGroupCalendarId = settings.getGroupCalendarId(groupGid);
                if (subgroups != null && !subgroups.isEmpty() && curGroupCalendarId != settings.getDefaultCalendarId()) {
                    linkedSubgroups = new HashSet<>(subgroups.size());
                    for (String subgroupGid : subgroups) {
                        if (settings.getGroupCalendarId(groupGid, subgroupGid) == curGroupCalendarId) {
                            linkedSubgroups.add(subgroupGid);
                        }
                    }
                }
                settings.setGroupCalendarId(groupGid, calendarId, false);
                if (linkedSubgroups != null) {
                    for (String subgroupGid : linkedSubgroups) {
                        settings.setGroupCalendarId(groupGid, subgroupGid, curGroupCalendarId);
                    }
                }
            }
            // Both dialog choices end in a save.
            saveCalendarSettings();
        });
        dialog.show();
    }

    /**
     * Two sections are built: the main group first, then its visible subgroups.
     */
    class GroupListAdapter extends SectionListAdapter<GroupCard> {

        /**
         * Section keys; getSectionHeaderView maps them to the header titles.
         */
        private static final String SECTION_MAIN_GROUP = "m";
        private static final String SECTION_SUBGROUP = "s";

        private ImageLoader imageLoader;

        public GroupListAdapter(Context context) {
            super(context);
            imageLoader = ImageLoader.from(GroupCalendarSettingsActivity.this);
        }

        public void update(BaseGroup group) {
            // Notifications are off while rows are cleared and re-added, so the list redraws once
            // through the final notifyDataSetChanged.
            setNotifyOnChange(false);
            clear();
            if (group != null) {
                addSectionItem(SECTION_MAIN_GROUP, new GroupCard(group));
                SubgroupsContainer subgroupsContainer = group.asSubgroupsContainer();
                if (subgroupsContainer != null) {
                    // The rows use the container's visible subgroups, while onGroupClick counts
                    // visibility itself from the permission and joined state.
                    ArrayList<Subgroup> subgroups = subgroupsContainer.getVisibleSubgroups();
                    if (subgroups != null && !subgroups.isEmpty()) {
                        for (Subgroup subgroup : subgroups) {
                            addSectionItem(SECTION_SUBGROUP, new GroupCard(group, subgroup));
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public View getSectionHeaderView(String sectionName, int section, View convertView, ViewGroup parent) {
            ListSectionHeaderView listSectionHeaderView;
            // A recycled header view is reused instead of inflating a new one.
            if (convertView != null) {
                listSectionHeaderView = (ListSectionHeaderView) convertView;
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                listSectionHeaderView = (ListSectionHeaderView)
                        layoutInflater.inflate(R.layout.list_section_header_view, parent, false);
            }
            // Every section other than the main group section gets the subgroups title.
            if (SECTION_MAIN_GROUP.equals(sectionName)) {
                listSectionHeaderView.setTitle(R.string.group_main_group);
            } else {
                listSectionHeaderView.setTitle(R.string.general_subgroups);
            }
            listSectionHeaderView.updateDivider(this, section);
            return listSectionHeaderView;
        }

        @Override
        public View getSectionItemView(String sectionName, int section, int position, int offset, GroupCard groupCard,
                                       View convertView, ViewGroup parent) {
            GroupCalendarSettingsItemView groupCalendarSettingsItemView;
            if (convertView != null) {
                groupCalendarSettingsItemView = (GroupCalendarSettingsItemView) convertView;
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                groupCalendarSettingsItemView = (GroupCalendarSettingsItemView)
                        layoutInflater.inflate(R.layout.group_calendar_settings_item_view, parent, false);
            }

            boolean isSubgroup = groupCard.isSubgroup();
            // Subgroup rows are identified by the subgroup id and carry the subgroup's colour,
            // while the main group row passes no colour.
            String objectGid = isSubgroup ? groupCard.getSubgroupGid() : groupCard.getGroupGid();
            Integer objectColor = isSubgroup ? groupCard.getSubgroup().getColor() : null;
            // The calendar name is looked up from the current settings on every bind, so
            // notifyDataSetChanged after a settings change is enough to show new names.
            String calendarName = isSubgroup ?
                    getCalendarName(getCalendarSettings().getGroupCalendarId(groupCard.getGroupGid(), groupCard.getSubgroupGid())) :
                    getCalendarName(getCalendarSettings().getGroupCalendarId(groupCard.getGroupGid()));
            groupCalendarSettingsItemView.bind(imageLoader, objectGid, isSubgroup, groupCard.getName(),
                    groupCard.getImageUrl(), objectColor, calendarName);

            return groupCalendarSettingsItemView;
        }

    }


}
