/*
 * Lets the user pick one or more roles of one group and returns them to the caller as an activity
 * result. onCreate reads the extras and registers a background loader that fetches the group's
 * roles and passes them to the adapter. It also observes the group, closing the screen if the
 * group goes away, and reloads the roles on a change event for the same group. In single-choice
 * mode a tap returns that role at once. In multiple-choice mode taps toggle roles in a map keyed
 * by role gid, and the DONE button returns the whole set. Roles whose gid is in the disabled set
 * are greyed and ignore taps.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.Delayer;
import com.bellenor.view.widgets.CheckView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PathAndIntentHelpers;

/**
 * Select one or more roles of a group.
 */

public class SelectGroupRolesActivity extends AbstractBellenorListActivity implements EventListener {
    /**
     * Result keys: a single role for single choice, a list for multiple choice; read back with
     * getResultRole and getResultRoles.
     */
    public static final String EXTRA_SELECTED_ROLE = "selected_role";
    public static final String EXTRA_SELECTED_ROLES = "selected_roles";

    /**
     * Input keys; multiple choice defaults to false when the extra is absent.
     */
    public static final String EXTRA_MULTIPLE_CHOICE = "multiple_choice";
    public static final String EXTRA_DISABLED_ROLES = "disabled_roles";

    /**
     * Fixed in onCreate; the check-icon visibility set on each new row relies on it not changing
     * afterwards.
     */
    private boolean multipleChoice;
    private String groupGid;
    private Group group;
    /**
     * Null means no role is disabled; isRoleDisabled and onListItemClick both treat null that way.
     */
    private Set<String> disabledRoles;

    private RolesAdapter adapter;
    /**
     * Keyed by role gid, so tapping a role twice removes it again; only filled in multiple-choice
     * mode. The result list follows HashMap iteration order, not the on-screen order.
     */
    private final Map<String, GroupRole> selectedRoles = new HashMap<>();

    /**
     * Wired to the DAO query in onCreate; every trigger reruns that query off the main thread.
     */
    private final Delayer.Delegate rolesLoader = new Delayer.Delegate();

    /**
     * Caches the views of one row; stored as the row's tag so recycled rows skip the lookups.
     */
    public static class ViewHolder {
        TextView nameView;
        CheckView checkIcon;
    }

    /**
     * Inner class so getView can read multipleChoice, the selection map and the disabled set of
     * the activity.
     */
    public class RolesAdapter extends BaseAdapter {
        private final ArrayList<GroupRole> roles = new ArrayList<>();

        private final Context context;
        /**
         * Resolved once in the constructor and reused for every bind.
         */
        private final int normalTextColor, disabledTextColor;

        public RolesAdapter(Context context) {
            this.context = context;
            normalTextColor = context.getResources().getColor(R.color.text_primary);
            disabledTextColor = context.getResources().getColor(R.color.text_tertiary);
        }

        @Override
        public int getCount() {
            return roles.size();
        }

        @Override
        public GroupRole getItem(int position) {
            return roles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEmpty() {
            // Reports empty only once the group has loaded, so the list's empty view stays hidden
            // while the group is still being fetched.
            return super.isEmpty() && getGroup() != null;
        }

        /**
         * Replaces the whole list; a null result just clears it.
         */
        public void update(List<GroupRole> roles) {
            this.roles.clear();
            if (roles != null) this.roles.addAll(roles);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.role_list_item, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.checkIcon = (CheckView) convertView.findViewById(R.id.icon_check);
                // only hide the CheckView if the activity is for single choice.
                holder.checkIcon.setVisibility(multipleChoice ? View.VISIBLE : View.GONE);

                convertView.setTag(holder);
            }

            GroupRole role = getItem(position);
            // Reached for new and recycled rows alike, because a new row has just had its holder
            // tagged.
            holder = (ViewHolder) convertView.getTag();
            holder.nameView.setText(role.getName());
            // Colour, deactivated state and check state are set on every bind because a recycled
            // row still shows the previous role's state.
            boolean isDisabled = isRoleDisabled(role);
            if (isDisabled) holder.nameView.setTextColor(disabledTextColor);
            else holder.nameView.setTextColor(normalTextColor);
            holder.checkIcon.setDeactivated(isDisabled);
            // In single-choice mode the map stays empty, so rows are never checked.
            holder.checkIcon.setChecked(isRoleSelected(role));
            return convertView;
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    //
    //  T O P - L E V E L   A P I
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    public static Intent createIntent(Context context, String groupGid, boolean multipleChoice, ArrayList<String> disabledRoles) {
        // The group gid goes under "group_gid", the key onCreate reads back. A null or empty
        // disabled list is left out, so the activity keeps disabledRoles null.
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, SelectGroupRolesActivity.class, "group_gid", groupGid);
        intent.putExtra(EXTRA_MULTIPLE_CHOICE, multipleChoice);
        if (disabledRoles != null && !disabledRoles.isEmpty()) {
            IntentCompat.putStringListSmart(intent, EXTRA_DISABLED_ROLES, disabledRoles);
        }
        return intent;
    }

    /**
     * Returns null when there is no result data; used for single-choice results.
     */
    public static GroupRole getResultRole(Intent data) {
        return data == null ? null : (GroupRole) IntentCompat.getLargeData(data, EXTRA_SELECTED_ROLE);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<GroupRole> getResultRoles(Intent data) {
        // Counterpart for multiple-choice results; also null when data is null.
        return data == null ? null : (ArrayList<GroupRole>) IntentCompat.getLargeData(data, EXTRA_SELECTED_ROLES);
    }


    /**
     * Copies the launching intent so the result carries its extras as well, then adds a snapshot
     * of the selected roles. Reached only from the extended FAB, which exists only in
     * multiple-choice mode.
     */
    private void eDone() {
        final Intent result = new Intent(getIntent());
        IntentCompat.putLargeData(result, EXTRA_SELECTED_ROLES, new ArrayList<>(selectedRoles.values()));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    //
    //  N A V I G A T I O N
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        groupGid = intent.getStringExtra("group_gid");
        // Without a group gid nothing can be loaded; returning early also skips registering the
        // loader and the event listener.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        multipleChoice = intent.getBooleanExtra(EXTRA_MULTIPLE_CHOICE, false);
        // The disabled set is built only when the extra is present and non-null; otherwise it
        // stays null.
        if (hasStringList(EXTRA_DISABLED_ROLES)) {
            List<String> roleGids = getStringList(EXTRA_DISABLED_ROLES);
            if (roleGids != null) {
                disabledRoles = new HashSet<>(roleGids.size());
                disabledRoles.addAll(roleGids);
            }
        }
        setContentView(R.layout.activity_group_roles);
        initializeBaseViews();
        // The query runs in the background, and its result is dropped if the activity is already
        // finishing by the time it returns.
        getDelayerRegistry().register(
                rolesLoader,
                new AsyncTaskCallback<List<GroupRole>>() {
                    @Override
                    public List<GroupRole> doInBackground() {
                        return DaoManager.getGroupRoleDao().getByGroup(getGroupGid(), true);
                    }

                    @Override
                    public void onPostExecute(List<GroupRole> result) {
                        if (!isFinishing()) onRolesLoaded(result);
                    }
                });
        // Add an "empty" list header to space the first item.
        View headerView = new View(this);
        headerView.setLayoutParams(
                new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.c16)));
        // The header is passed with no data and as not selectable, so it can't be clicked and
        // getItemAtPosition returns null for it. Every row position shifts by one.
        getListView().addHeaderView(headerView, null, false);

        // Created before the group observer and the first load are started, so their callbacks
        // find an adapter.
        adapter = new RolesAdapter(this);
        setListAdapter(adapter);
        GroupViewModel.get(this, groupGid).observeGroup(this, this::onGroupLoaded);
        // Starts the first roles load; later reloads come from onEvent.
        rolesLoader.trigger(true);
        // Paired with removeEventListener in onDestroy.
        EventCenter.getInstance().addEventListener(this);

        setHasExtendedFab();
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        // Single-choice mode has no DONE button, since a tap already returns the role.
        return multipleChoice ? inflateExtendedFab(R.id.content_root_view, R.layout.efab_done) : null;
    }

    @Override
    public void onExtendedFabClick() {
        eDone();
    }

    @Override
    public void onPrepareExtendedFab(ExtendedFloatingActionButton efab) {
        // DONE is enabled only while at least one role is selected.
        boolean isEnabled = !selectedRoles.isEmpty();
        // Rerun through invalidateExtendedFab after each toggle in onRoleClick.
        efab.setEnabled(isEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeEventListener(this);
        // Cleared so late group or roles callbacks, which check for null, do nothing.
        adapter = null;
    }

    @Override
    public void onEvent(Event event) {
        // Only a GROUP_CHANGED event for this activity's own group reloads the roles; other groups
        // and other event types are ignored.
        switch (event.type()) {
            case GROUP_CHANGED: {
                GroupChangedEvent ev = (GroupChangedEvent) event;
                if (TextUtils.equals(groupGid, ev.groupGid)) {
                    rolesLoader.trigger();
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);

        // Read through the list rather than the adapter because the header shifts positions. The
        // header's null item fails the instanceof check.
        Object item = list.getItemAtPosition(position);
        if (item instanceof GroupRole) {
            GroupRole role = (GroupRole) item;
            // Disabled roles can't be clicked.
            if (disabledRoles != null && disabledRoles.contains(role.getRoleGid())) return;

            onRoleClick(role);
        }
    }

    public Group getGroup() {
        return group;
    }

    public String getGroupGid() {
        return groupGid;
    }

    /**
     * Builds the set of gids of the roles now listed; it is empty when the adapter is gone or
     * holds no roles.
     */
    public Set<String> getRoleGids() {
        HashSet<String> gids;
        int count = adapter != null ? adapter.getCount() : 0;
        gids = new HashSet<>(count);
        if (count > 0) {
            for (int index = 0; index < count; index++) {
                GroupRole role = adapter.getItem(index);
                gids.add(role.getRoleGid());
            }
        }
        return gids;
    }

    public boolean isRoleDisabled(GroupRole role) {
        return disabledRoles != null && disabledRoles.contains(role.getRoleGid());
    }

    public boolean isRoleSelected(GroupRole role) {
        return selectedRoles.containsKey(role.getRoleGid());
    }

    /**
     * In multiple-choice mode this toggles: a role not yet in the map is added, and tapping it
     * again removes it. The rows and the DONE button are then refreshed. In single-choice mode it
     * returns the role at once under EXTRA_SELECTED_ROLE.
     */
    public void onRoleClick(GroupRole role) {
        if (multipleChoice) {
            boolean isSelected = isRoleSelected(role);
            if (isSelected) {
                selectedRoles.remove(role.getRoleGid());
            } else {
                selectedRoles.put(role.getRoleGid(), role);
            }
            adapter.notifyDataSetChanged();
            invalidateExtendedFab();
        } else {
            final Intent result = new Intent(getIntent());
            IntentCompat.putLargeData(result, EXTRA_SELECTED_ROLE, role);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * A null group or one that is not visible closes the screen. Otherwise the group is stored so
     * isEmpty can start reporting an empty list.
     */
    private void onGroupLoaded(Group group) {
        if (group == null || !group.isVisible()) {
            finish();
            return;
        }

        this.group = group;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * A null collection clears the disabled set. Otherwise its contents are replaced in place, and
     * the rows are redrawn.
     */
    public void updateDisabledRoles(Collection<String> roleGids) {
        if (roleGids == null) {
            disabledRoles = null;
        } else {
            if (disabledRoles == null) disabledRoles = new HashSet<>(roleGids.size());
            else disabledRoles.clear();
            disabledRoles.addAll(roleGids);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Called from the loader's post-execute step; does nothing after onDestroy cleared the
     * adapter.
     */
    public void onRolesLoaded(List<GroupRole> roles) {
        if (adapter != null) adapter.update(roles);
    }
}
