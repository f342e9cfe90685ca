/*
 * Lets the user check any number of subgroups of the group named by the "group_gid" extra, then
 * returns their gids. The group is observed through GroupSummaryViewModel. Each emission refills
 * the adapter with the visible subgroups, and the screen closes if the group is null or not
 * visible. Taps toggle gids in selectedSubgroups, which is the one source for both the row
 * checkmarks and the done button's enabled state. The done button copies the launching intent,
 * adds the gids, and returns RESULT_OK.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.flows.FilterGroupFlow;
import com.bellenor.view.widgets.GroupPickerItemView;
import com.bellenor.vm.GroupSummaryViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterGroupFlowSubgroupsActivity extends AbstractBellenorListActivity {

    /**
     * Gids of the checked subgroups. Rows look up their checked state here by gid rather than by
     * position, so a selection survives a refill of the adapter.
     */
    private final Set<String> selectedSubgroups = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_group_flow_subgroups);

        initializeBaseViews(true, false);

        String groupGid = getIntent().getStringExtra("group_gid");
        // With a missing or empty gid no adapter is set and the return skips setHasExtendedFab, so
        // the screen closes with no result set.
        if (!TextUtils.isEmpty(groupGid)) {
            setListAdapter(new SubgroupsAdapter(this, ImageLoader.from(this)));
            GroupSummaryViewModel viewModel = new ViewModelProvider(this).get(GroupSummaryViewModel.class);
            // The observer is tied to this activity's lifecycle, and updateGroup runs for each
            // emitted group.
            viewModel.getData(groupGid).observe(this, this::updateGroup);
        } else {
            finish();
            return;
        }

        setHasExtendedFab();
    }

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton efab) {
        // Disabled while nothing is checked, so an empty selection can't be returned.
        // invalidateExtendedFab after each toggle re-runs this check.
        efab.setEnabled(!selectedSubgroups.isEmpty());
    }

    @Override
    protected void onExtendedFabClick() {
        eDone();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        Object item = l.getItemAtPosition(position);
        if (item instanceof Subgroup) {
            onSubgroupClick((Subgroup) item);
        }
    }

    private void onSubgroupClick(Subgroup subgroup) {
        // Toggles: a tap on a checked subgroup unchecks it; a tap on an unchecked one checks it.
        if (selectedSubgroups.contains(subgroup.getGid())) {
            selectedSubgroups.remove(subgroup.getGid());
        } else {
            selectedSubgroups.add(subgroup.getGid());
        }

        SubgroupsAdapter adapter = (SubgroupsAdapter) getListAdapter();
        if (adapter != null) {
            // A redraw makes getView re-read the set, so the tapped row shows its new checked
            // state.
            adapter.notifyDataSetChanged();
        }

        invalidateExtendedFab();
    }

    private void eDone() {
        Intent intent = new Intent(getIntent());
        FilterGroupFlow.setSubgroupGids(intent, selectedSubgroups);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateGroup(GroupSummary group) {
        if (!isFinishing()) {
            // A group that is gone or hidden ends the screen instead of showing stale subgroups.
            if (group == null || !group.isVisible()) {
                finish();
                return;
            }

            SubgroupsAdapter adapter = (SubgroupsAdapter) getListAdapter();
            if (adapter != null) {
                // Only visible subgroups are listed. The group is passed along so each row can
                // bind against it.
                adapter.update(group, group.asSubgroupsContainer().getVisibleSubgroups());
            }
        }
    }

    // Adapter

    class SubgroupsAdapter extends BaseAdapter {

        private final List<Subgroup> subgroups = new ArrayList<>();
        private final LayoutInflater inflater;
        private final ImageLoader imageLoader;

        /**
         * Parent group handed to every row bind. It is null until the first update.
         */
        private BaseGroup group;

        public SubgroupsAdapter(Context context, ImageLoader imageLoader) {
            inflater = LayoutInflater.from(context);
            this.imageLoader = imageLoader;
        }

        @Override
        public int getCount() {
            return subgroups.size();
        }

        @Override
        public Subgroup getItem(int position) {
            return subgroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GroupPickerItemView view;
            if (convertView != null) {
                view = (GroupPickerItemView) convertView;
            } else {
                view = (GroupPickerItemView) inflater.inflate(R.layout.group_picker_item_view, parent, false);
                // Set only at inflation, since recycled rows keep these settings.
                view.setDisclosureVisible(false);
                view.setCheckable(true);
            }
            final Subgroup subgroup = getItem(position);
            view.bind(imageLoader, group, subgroup);
            // The checked state is set on every bind, because a recycled row may still carry the
            // previous row's state.
            view.setChecked(selectedSubgroups.contains(subgroup.getGid()));
            return view;
        }

        public void update(BaseGroup group, List<Subgroup> subgroups) {
            this.group = group;
            this.subgroups.clear();
            if (subgroups != null && !subgroups.isEmpty()) {
                this.subgroups.addAll(subgroups);
            }
            notifyDataSetChanged();
        }
    }
}
