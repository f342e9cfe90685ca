/*
 * Shows a group's contributors in a list, split into inner supporters and outer supporters.
 * Callers build the launch intent with createIntent, which copies the group id and name plus both
 * name lists into extras. onCreate titles the screen with the group name and installs the adapter
 * from buildAdapter, which uses a single contributors adapter or, when outer supporters exist, a
 * sectioned one with a header between the two lists.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListAdapter;

import com.bellenor.controller.EventBus;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ListSectionHeaderView;

import shared.app.model.bonus.ContributorsData;
import shared.app.ui.adapters.ContributorsAdapter;
import shared.commons.widget.adapter.SectionedAdapter;

import java.util.ArrayList;

public class BonusGroupContributorsActivity extends ListBaseActivity {
    /**
     * Calls getInnerSupporters and getOuterSupporters on contributors, so it must not be null.
     */
    public static Intent createIntent(Context context, String groupGid, String groupName, ContributorsData contributors) {
        final Intent intent = new Intent(context, BonusGroupContributorsActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putExtra("group_name", groupName);
        intent.putStringArrayListExtra("inner_supporters", contributors.getInnerSupporters());
        intent.putStringArrayListExtra("outer_supporters", contributors.getOuterSupporters());
        return intent;
    }

    @Override
    protected EmptyState getEmptyState() {
        return null;
    }

    /**
     * Builds the adapter and starts loading the contributor lists into it; onCreate calls it once
     * and installs the result.
     */
    protected ListAdapter buildAdapter() {
        final ArrayList<String> innerSupporters = getIntent().getStringArrayListExtra("inner_supporters");
        final ArrayList<String> outerSupporters = getIntent().getStringArrayListExtra("outer_supporters");
        final ContributorsAdapter innerAdapter = createContributorsAdapter();
        attachAdapter(innerAdapter, false);
        // The inner list is passed at index 0 even when null or empty; the outer list is passed at
        // index 1 further down.
        loadContributors(0, innerSupporters);
        // With no outer supporters the sectioned wrapper and header are skipped, so no empty
        // section is shown.
        if (outerSupporters == null || outerSupporters.isEmpty()) {
            return innerAdapter;
        } else {
            final SectionedAdapter adapter = new SectionedAdapter();
            adapter.addAdapter(innerAdapter);

            final ListSectionHeaderView supportersSectionHeader =
                    (ListSectionHeaderView)
                            LayoutInflater.from(BonusGroupContributorsActivity.this)
                                    .inflate(
                                            R.layout.list_section_header_view,
                                            getListView(),
                                            false);
            supportersSectionHeader.setTitle(R.string.bonus_group_contributors_supporters_section_title);
            // The divider shows only when inner rows sit above the header; with no inner
            // supporters the header starts the list and has no divider.
            supportersSectionHeader.setDividerVisible(innerSupporters != null && !innerSupporters.isEmpty());

            adapter.addView(supportersSectionHeader, false);

            final ContributorsAdapter outerAdapter = createContributorsAdapter();
            // Both flags are set only on the outer adapter, so the supporter label appears on
            // outer rows alone.
            outerAdapter.setOuterSupporters(true);
            outerAdapter.setShowSupporterLabel(true);
            attachAdapter(outerAdapter, false);
            adapter.addAdapter(outerAdapter);
            // Loaded after the outer adapter is attached and added, matching the order used for
            // the inner list.
            loadContributors(1, outerSupporters);

            return adapter;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes straight from the extra; a launch without "group_name" gives a null
        // title.
        final String groupName = getIntent().getStringExtra("group_name");
        setScreenTitle(groupName);
        setListAdapter(buildAdapter());
        // Registered after the adapter is set; paired with the unregister in onDestroy.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }
}
