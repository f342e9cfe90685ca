/*
 * Lets the user pick either a group or one of its visible subgroups, and returns the choice as a
 * GroupPath. The caller builds the intent with createIntent, which sets the required "group_gid"
 * extra. onCreate finishes at once if that extra is empty. A GroupSummaryViewModel feeds the group
 * to updateGroup, which rebuilds a two-section adapter. A tap goes to onGroupClick, which returns
 * the choice. Subclasses can pass their own class to createIntent and override the two isValid
 * hooks to filter rows.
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
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.pojo.GroupPath;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.components.GroupCard;
import com.bellenor.view.widgets.GroupPickerItemView;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.vm.GroupSummaryViewModel;

import java.util.ArrayList;

public class SelectSubLevelGroupActivity extends AbstractBellenorListActivity {

    class GroupListAdapter extends SectionListAdapter<GroupCard> {

        /**
         * Section keys: one for the group itself, one for its subgroups.
         */
        private static final String SECTION_MAIN_GROUP = "m";
        private static final String SECTION_SUBGROUP = "s";

        private ImageLoader imageLoader;

        public GroupListAdapter(Context context) {
            super(context);
            imageLoader = ImageLoader.from(SelectSubLevelGroupActivity.this);
        }

        @Override
        public View getSectionHeaderView(String sectionKey, int section, View convertView, ViewGroup parent) {
            ListSectionHeaderView holder;
            if (convertView != null) {
                holder = (ListSectionHeaderView) convertView;
            } else {
                holder = (ListSectionHeaderView) LayoutInflater.from(getContext())
                        .inflate(R.layout.list_section_header_view, parent, false);
            }
            // Any key other than the main-group key gets the subgroups title.
            if (SECTION_MAIN_GROUP.equals(sectionKey)) {
                holder.setTitle(R.string.group_main_group);
            } else {
                holder.setTitle(R.string.general_subgroups);
            }
            holder.updateDivider(this, section);
            return holder;
        }

        public void update(GroupSummary group) {
            // Turns off change notices while the sections are rebuilt; the single
            // notifyDataSetChanged at the end refreshes the list.
            setNotifyOnChange(false);
            clear();
            if (group != null) {
                // Each row needs its isValid hook to return true. The defaults always do, so the
                // group and every visible subgroup are listed.
                if (isValidMainGroup(group)) {
                    GroupCard groupCard = new GroupCard(group);
                    addSectionItem(SECTION_MAIN_GROUP, groupCard);
                }
                if (group.asSubgroupsContainer() != null) {
                    ArrayList<Subgroup> subgroups = group.asSubgroupsContainer().getVisibleSubgroups();
                    if (subgroups != null && !subgroups.isEmpty()) {
                        for (Subgroup subgroup : subgroups) {
                            if (isValidSubgroup(group, subgroup)) {
                                GroupCard subgroupCard = new GroupCard(group, subgroup);
                                addSectionItem(SECTION_SUBGROUP, subgroupCard);
                            }
                        }
                    }

                }
            }

            notifyDataSetChanged();
        }

        @Override
        public View getSectionItemView(String sectionKey, int section, int index, int groupPosition, GroupCard item,
                View convertView, ViewGroup parent) {
            GroupPickerItemView holder;
            if (convertView != null) {
                holder = (GroupPickerItemView) convertView;
            } else {
                holder = (GroupPickerItemView) LayoutInflater.from(getContext())
                        .inflate(R.layout.group_picker_item_view, parent, false);
            }
            // Binds with null as the third argument.
            holder.bind(imageLoader, item, null);
            return holder;
        }
    }

    private GroupListAdapter adapter;

    public static Intent createIntent(Context context, Intent modelIntent, String groupGid) {
        return createIntent(context, modelIntent, groupGid, null);
    }

    /**
     * Returns null when the caller got no data intent. Otherwise the value is the GroupPath set by
     * onGroupClick.
     */
    public static GroupPath getResult(Intent data) {
        if (data != null) {
            return (GroupPath) data.getSerializableExtra("result_group_path");
        }
        return null;
    }

    private void updateGroup(GroupSummary group) {
        if (!isFinishing()) {
            // A missing or hidden group closes the screen. No result is set, so the caller gets
            // RESULT_CANCELED.
            if (group == null || !group.isVisible()) {
                finish();
                return;
            }
            // Checked because onDestroy sets the adapter to null.
            if (adapter != null) {
                adapter.update(group);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupGid = getIntent().getStringExtra("group_gid");
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_select_sub_level_group);

        initializeBaseViews();
        adapter = new GroupListAdapter(this);
        setListAdapter(adapter);

        // The view model keys its data by the gid from the intent.
        new ViewModelProvider(this)
                .get(GroupSummaryViewModel.class)
                .getData(groupGid)
                .observe(this, data -> updateGroup(data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }
    
    protected static Intent createIntent(Context context, Intent modelIntent, String groupGid,
            Class<? extends SelectSubLevelGroupActivity> groupPickerActivityClass) {
        if (groupPickerActivityClass == null) {
            groupPickerActivityClass = SelectSubLevelGroupActivity.class;
        }
        // A model intent is copied, so its action and extras survive, and its target class is then
        // replaced. Example: a model intent with extra A becomes an intent for this screen, or for
        // the subclass given, carrying A plus "group_gid".
        Intent intent = (modelIntent != null) ? new Intent(modelIntent)
                : new Intent(context, groupPickerActivityClass);
        if (modelIntent != null) {
            intent.setClass(context, groupPickerActivityClass);
        }
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    protected boolean isValidMainGroup(GroupSummary group) {
        return true;
    }

    protected boolean isValidSubgroup(GroupSummary group, Subgroup subgroup) {
        return true;
    }
    
    protected void onGroupClick(GroupCard groupCard) {
        // Starts from the launch intent, so its extras, such as "group_gid", come back with the
        // result.
        Intent intent = new Intent(getIntent());
        intent.putExtra("result_group_path", new GroupPath(groupCard.getGroupGid(), groupCard.getSubgroupGid()));
        if (groupCard.getGroup() != null) {
            intent.putExtra("result_group_name", groupCard.getGroup().getName());
        }
        setResult(RESULT_OK, intent);
        finish();
        
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows hold no GroupCard, so the instanceof test skips them.
        super.onListItemClick(l, v, position, id);
        Object item = l.getItemAtPosition(position);
        if (item instanceof GroupCard) {
            onGroupClick((GroupCard) item);
        }
    }
}
