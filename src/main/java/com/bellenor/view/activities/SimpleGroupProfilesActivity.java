/*
 * Narrows the parent's sectioned group-profile screen to a single section. A subclass supplies a
 * flat filter of profile gids per group, which is wrapped as a one-element list of sections.
 * onCreate installs the subclass's adapter and registers it as a section with the select-all flag
 * from the intent. It then loads any gids passed in the intent and listens to EventCenter until
 * onDestroy. Subclasses add startup work through onCreated, which runs after all of that.
 */
package com.bellenor.view.activities;

import android.os.Bundle;

import com.bellenor.controller.EventCenter;
import com.bellenor.model.entities.Group;
import com.bellenor.view.adapters.SimpleProfilesAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SimpleGroupProfilesActivity extends GroupProfilesActivity {

    public static final String EXTRA_PROFILE_GIDS = "profile_gids";
    public static final String EXTRA_DEFAULT_SELECT_ALL = "default_select_all";

    interface ProfilesFilter {
        List<String> filter(Group group);
    }

    protected abstract ProfilesFilter createProfilesFilter();

    @Override
    protected SectionsProfilesFilter createSectionsProfilesFilter() {
        final ProfilesFilter filter = createProfilesFilter();
        // A null filter from the subclass gives a null sections filter, and a null gid list gives
        // null instead of an empty section.
        return filter == null ? null : new SectionsProfilesFilter() {
            @Override
            public List<List<String>> filter(Group group) {
                List<String> profileGids = filter.filter(group);
                if (profileGids != null) {
                    List<List<String>> sectionlizedProfileGids = new ArrayList<List<String>>(1);
                    sectionlizedProfileGids.add(profileGids);
                    return sectionlizedProfileGids;
                }
                return null;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SimpleProfilesAdapter adapter = createProfilesAdapter();
        setListAdapter(adapter);

        boolean defaultSelectAll = getIntent().getBooleanExtra(SimpleGroupProfilesActivity.EXTRA_DEFAULT_SELECT_ALL, false);
        registerSection(adapter, defaultSelectAll);

        ArrayList<String> gids = getIntent().getStringArrayListExtra(SimpleGroupProfilesActivity.EXTRA_PROFILE_GIDS);
        if (gids != null) {
            updateProfiles(gids);
        }

        EventCenter.getInstance().addEventListener(this);

        onCreated(savedInstanceState);
    }

    protected void onCreated(Bundle savedInstanceState) {
        // Default do nothing.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeEventListener(this);
    }

    protected void updateProfiles(Collection<String> gids) {
        // Index 0 is the section registered in onCreate.
        updateProfileGids(0, gids);
    }
}
