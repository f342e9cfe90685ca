/*
 * Shows profiles in one or more registered sections. Each section pairs an adapter with a
 * ProfileListMaintainer that is given the activity's comparator. Subclasses call registerSection
 * for each list and then feed data through updateProfileGids or updateProfiles, while every
 * incoming event is passed on to each section's maintainer. When the launching intent sets
 * EXTRA_SUPPORT_SELECTION, clicks toggle selection in all sections and refresh the extended FAB;
 * otherwise they open the contact profile screen.
 */
package com.bellenor.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SimpleProfilesAdapter;
import com.bellenor.view.components.ProfileListMaintainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class ProfilesActivity extends AbstractBellenorListActivity implements EventListener {
	/**
	 * Sections read this field when they are built, and setComparator also pushes a new value to
	 * sections that already exist.
	 */
	private Comparator<IProfile> comparator = ProfileComparator.alphabet();
	private final List<Section> sections = new ArrayList<Section>();
	private ImageLoader imageLoader;
	public static final String EXTRA_SUPPORT_SELECTION = "support_selection";
	private boolean supportSelection;
	
	protected Comparator<IProfile> getComparator() {
		return comparator;
	}

	public ImageLoader getImageLoader() {
		// Created on the first call and reused after that.
		if(imageLoader == null)
			imageLoader = ImageLoader.from(this);
		return imageLoader;
	}

	protected SimpleProfilesAdapter getProfilesAdapter(int sectionIndex) {
		return sections.get(sectionIndex).adapter;
	}

	protected int getSectionCount() {
		return sections.size();
	}

	/**
	 * Joins each section's gids in registration order. Duplicates are not removed, so a profile
	 * selected in two sections appears twice.
	 */
	protected ArrayList<String> getSelectedProfiles() {
		ArrayList<String> ret = new ArrayList<String>();
		int sectionCount = getSectionCount();
		for(int i = 0;i < sectionCount;i++) {
			ret.addAll(getSelectedProfiles(i));
		}
		return ret;
	}
	
	protected int getSelectedProfilesCount() {
		int sectionCount = getSectionCount();
		int ret = 0;
		for(int i = 0;i < sectionCount;i++) {
			ret += getSelectedProfilesCount(i);
		}
		return ret;
	}

	protected boolean isSupportSelection() {
		return supportSelection;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profiles);
		initializeBaseViews();
		// Read after the layout is set up. It defaults to false when the extra is absent, so
		// clicks then open the profile screen.
		supportSelection = getIntent().getBooleanExtra(EXTRA_SUPPORT_SELECTION, false);
	}

	@Override
	public void onEvent(Event event) {
		for(Section section : sections) {
			section.maintainer.onEvent(event);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Object item = l.getItemAtPosition(position);
		// Rows that are not Profile items, such as headers, are ignored.
		if(item instanceof Profile) {
			onProfileClick((Profile)item);
		}
	}

	protected void onProfileClick(Profile profile) {
		if(isSupportSelection()) {
			// The gid is toggled in every section, so a profile listed in several sections changes
			// state in each of them.
			toggleSelection(profile.getGid());
			invalidateExtendedFab();
		} else {
			// The group gid is null unless a subclass overrides getGroupGid.
			startActivity(ViewContactProfileActivity.createIntent(this, profile.getGid(), getGroupGid()));
		}
	}

	protected void registerSection(SimpleProfilesAdapter adapter, boolean pendingSelectAll) {
		sections.add(new Section(adapter, pendingSelectAll));
	}

	protected void setComparator(Comparator<IProfile> comparator) {
		this.comparator = comparator;
		for(Section section : sections) {
			section.maintainer.setComparator(comparator);
		}
	}

	protected void setProgressVisible(boolean visible) {
		View progress = findViewById(R.id.progress);
		if(progress != null) {
			progress.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	protected void toggleSelection(String profileGid) {
		int sectionCount = getSectionCount();
		for(int i = 0;i < sectionCount;i++) {
			toggleSelection(i, profileGid);
		}
	}

	protected void updateProfileGids(int sectionIndex, Collection<String> ids) {
		sections.get(sectionIndex).updateProfileGids(ids);
	}

	protected void updateProfiles(int sectionIndex, Collection<Profile> profiles) {
		sections.get(sectionIndex).updateProfiles(profiles);
	}

	protected String getGroupGid() {
		return null;
	}

	protected int getSelectedProfilesCount(int sectionIndex) {
		return sections.get(sectionIndex).adapter.getSelectedCount();
	}

	protected void toggleSelection(int sectionIndex, String profileGid) {
		sections.get(sectionIndex).adapter.toggleSelection(profileGid);
	}

	protected ArrayList<String> getSelectedProfiles(int sectionIndex) {
		return sections.get(sectionIndex).adapter.getSelectedProfiles();
	}

	private class Section implements ProfileListMaintainer.ProfileListObserver {
		/**
		 * This section is passed as the observer, so the maintainer's results come back through
		 * onProfileListUpdated. The comparator is read from the outer field when the section is
		 * built.
		 */
		final ProfileListMaintainer maintainer = new ProfileListMaintainer(this, comparator);
		final SimpleProfilesAdapter adapter;
		// Select every profile once the first list update arrives
		boolean pendingSelectAll;

		Section(SimpleProfilesAdapter adapter, boolean pendingSelectAll) {
			this.adapter = adapter;
			this.pendingSelectAll = pendingSelectAll;
		}

		@Override
		public void onProfileListUpdated(ArrayList<Profile> profiles) {
			adapter.update(profiles);
			// The flag is cleared before selecting, so select-all runs only on the first update,
			// and later updates keep the user's selection changes.
			if(pendingSelectAll) {
				pendingSelectAll = false;
				adapter.setAllSelected();
				invalidateExtendedFab();
			}
		}

		void updateProfileGids(Collection<String> ids) {
			maintainer.updateProfiles(ids);
		}

		void updateProfiles(Collection<Profile> profiles) {
			// Null goes to the maintainer, and the profiles go straight to the adapter without
			// passing through onProfileListUpdated. As a result, a pending select-all is not
			// applied on this path.
			maintainer.updateProfiles(null);
			adapter.update(profiles);
		}
	}
}
