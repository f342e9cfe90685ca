/*
 * Shows the groups matched by a member, admin, guardian or client_out_of_date selection, sorted
 * off the main thread, and reloads them whenever a group event arrives. A tap copies the incoming
 * intent and adds the group's gid and name to it. A group with visible subgroups opens the next
 * screen for a result; any other group returns that intent at once. When the next screen returns
 * RESULT_OK, its data is passed back unchanged and this screen finishes too, so the choice travels
 * back up the flow.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.sort.GroupComparator;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.Delayer;
import com.bellenor.view.activities.flows.FilterGroupFlow;
import com.bellenor.view.helper.ActivityAnimation;
import com.bellenor.view.widgets.GroupPickerItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterGroupFlowMainGroupsActivity extends AbstractBellenorListActivity implements EventListener {

    /**
     * Request code that marks the next screen's result in onActivityResult.
     */
    private static final int REQUEST_NEXT = 3001;

    private final Delayer.Delegate loadDelayer = new Delayer.Delegate();
    /**
     * True until the first load result arrives, so the progress view is hidden only once.
     */
    private boolean neverLoaded = true;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_group_flow_main_groups);

        initializeBaseViews();

        emptyView = findViewById(R.id.empty_states);

        setListAdapter(new GroupListAdapter(this, ImageLoader.from(this)));

        // The task must be registered before the trigger below, so each trigger of loadDelayer
        // runs LoadGroupsTask.
        getDelayerRegistry().register(loadDelayer, new LoadGroupsTask());

        // Paired with the removal in onDestroy, so events reload the list for the whole life of
        // the activity.
        EventCenter.getInstance().addEventListener(this);

        // Starts the first load. Later reloads come from onEvent, which triggers without the
        // argument.
        loadDelayer.trigger(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventCenter.getInstance().removeEventListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_NEXT:
                // On any other result code this screen stays open, so the user can pick another
                // group.
                if (resultCode == RESULT_OK) {
                    // Passes the next screen's data through as is, so the caller gets the gid and
                    // name set here plus whatever the later screen added.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.type()) {
            case GROUPS_CHANGED:
            case GROUP_CHANGED:
                // Both event types go through the same delayer rather than loading directly.
                loadDelayer.trigger();
                break;
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Object item = l.getItemAtPosition(position);
        // Items of any other type are ignored.
        if (item instanceof GroupSummary) {
            onGroupClick((GroupSummary) item);
        }
    }

    private void onGroupClick(GroupSummary group) {
        // Copying the launching intent keeps the caller's extras, so they come back in the result.
        Intent intent = new Intent(getIntent());
        FilterGroupFlow.setGroupGid(intent, group.getGid());
        FilterGroupFlow.setGroupName(intent, group.getName());
        SubgroupsContainer subgroups = group.asSubgroupsContainer();
        // A null container or zero visible subgroups ends the flow here with the group alone.
        if (subgroups != null && subgroups.getVisibleSubgroupsCount() > 0) {
            intent.setClass(this, FilterGroupFlowMainOrSubgroupsActivity.class);
            ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT);
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onGroupsLoaded(ArrayList<GroupSummary> results) {
        if (neverLoaded) {
            neverLoaded = false;
            View progressView = findViewById(R.id.progress);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
        GroupListAdapter adapter = (GroupListAdapter) getListAdapter();
        if (adapter != null) {
            adapter.update(results);
        }
        // A null or empty result shows the empty state; any group hides it.
        emptyView.setVisibility((results == null || results.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    // Loader

    private class LoadGroupsTask extends AsyncTaskCallback<ArrayList<GroupSummary>> {

        private final String SELECTION = "(member OR admin OR guardian) OR client_out_of_date";

        @Override
        protected ArrayList<GroupSummary> doInBackground() {
            ArrayList<GroupSummary> groups = (ArrayList<GroupSummary>) DaoManager.getGroupSummaryDao().get(SELECTION, null, true);
            // Sorting runs in the background with GroupComparator, so the main thread receives an
            // ordered list.
            Collections.sort(groups, new GroupComparator());
            return groups;
        }

        @Override
        protected void onPostExecute(ArrayList<GroupSummary> results) {
            // A screen that is finishing gets no view updates.
            if (!isFinishing()) {
                FilterGroupFlowMainGroupsActivity.this.onGroupsLoaded(results);
            }
        }
    }

    // Adapter

    class GroupListAdapter extends BaseAdapter {

        private final List<GroupSummary> groups = new ArrayList<>();
        private final LayoutInflater inflater;
        private final ImageLoader imageLoader;

        public GroupListAdapter(Context context, ImageLoader imageLoader) {
            inflater = LayoutInflater.from(context);
            this.imageLoader = imageLoader;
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GroupPickerItemView view;
            // A recycled row is reused as is; every row comes from group_picker_item_view and is
            // rebound below.
            if (convertView != null) {
                view = (GroupPickerItemView) convertView;
            } else {
                view = (GroupPickerItemView) inflater.inflate(R.layout.group_picker_item_view, parent, false);
            }
            view.bind(imageLoader, getItem(position));
            return view;
        }

        /**
         * Rows are copied into the adapter's own list. A null or empty argument leaves the list
         * empty, and the view is refreshed either way.
         */
        public void update(List<GroupSummary> items) {
            groups.clear();
            if (items != null && !items.isEmpty()) {
                groups.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
}
