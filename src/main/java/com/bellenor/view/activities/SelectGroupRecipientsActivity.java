/*
 * Builds a tabbed picker over one group's people by splitting the group that the view model
 * delivers into member, guardian and admin lists. Each list goes to its own RecipientsAdapter and
 * is shown as a ListView page in the pager. On each load, onGroupUpdating asks the subclass hooks
 * which people are visible, locked or preticked, and sortChoice files each gid into the matching
 * set. Selection changes reported by any adapter run updateSelectedResult and
 * invalidateExtendedFab, so the selection bar, the title count and the floating button follow all
 * three adapters. Subclasses read the outcome through the getSelected methods and can rebuild the
 * lists with updateGroup.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.bellenor.R;
import com.bellenor.bellenor.databinding.ActivitySelectGroupRecipientsBinding;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.model.pojo.GuardianChildrenMap;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.view.adapters.SectionListPickerAdapter;
import com.bellenor.view.adapters.ViewsPagerAdapter;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks recipients in a group (or in some of its subgroups): members, guardians and admins, each
 * on its own tab. Subclasses decide which people are offered, which are locked (already invited,
 * already in the subgroup, ...) and what the floating button does with the selection.
 */
public abstract class SelectGroupRecipientsActivity extends AbstractBellenorActivity {

	/**
	 * How one person starts out: sortChoice puts DISABLE_SELECTED and DISABLE_UNSELECTED into the
	 * locked sets, ENABLE_SELECTED into the first-load tick set, and does nothing for
	 * ENABLE_UNSELECTED.
	 */
	public enum ChoiceStatus {
		ENABLE_UNSELECTED, ENABLE_SELECTED, DISABLE_UNSELECTED, DISABLE_SELECTED
	}

	private static final String EXTRA_GROUP_GID = "group_gid";
	private static final String EXTRA_SUBGROUP_GIDS = "subgroup_gids";
	/**
	 * Read by isGuardiansExcluded; when the extra is absent, guardians get their tab.
	 */
	private static final String EXTRA_EXCLUDE_GUARDIANS = "exclude_guardians";

	private ActivitySelectGroupRecipientsBinding binding;
	private String groupGid;
	/**
	 * Null when the intent carried no subgroup list. An empty set acts like null, because
	 * filtering only starts when getSubgroupsCount() is above zero.
	 */
	private Set<String> subgroupGids;
	private Group group;
	/**
	 * Toggled only by setSearching; it decides which menu item shows and what Back does.
	 */
	private boolean searching;
	/**
	 * Holds the title from before anything was picked, so onSetTitle can put it back when the
	 * count drops to zero.
	 */
	private CharSequence unselectedTitle;
	/**
	 * Cleared and refilled on every onGroupUpdating; item views read it for the "guardian for"
	 * line.
	 */
	private final GuardianChildrenMap guardianChildrenMap = new GuardianChildrenMap();
	/**
	 * Stays empty until the first group load, so a page count of zero is what marks that first
	 * load.
	 */
	private final ViewsPagerAdapter pagerAdapter = new ViewsPagerAdapter();
	private RecipientsAdapter membersAdapter;
	private RecipientsAdapter guardiansAdapter;
	private RecipientsAdapter adminsAdapter;

	/**
	 * Single-section list picker keyed by gid. The member and admin tabs both hold Membership
	 * rows, so code compares this against adminsAdapter to tell them apart.
	 */
	private class RecipientsAdapter extends SectionListPickerAdapter<IProfile> {
		private final ImageLoader imageLoader;

		RecipientsAdapter(Context context, ImageLoader imageLoader) {
			super(context);
			this.imageLoader = imageLoader;
		}

		@Override
		public String getItemId(IProfile profile) {
			// Guardians are keyed by their own gid and everyone else by membership gid; any other
			// IProfile type would fail the cast.
			return profile instanceof Guardian ? ((Guardian) profile).getGid() : ((Membership) profile).getGid();
		}

		@Override
		public String getItemName(IProfile profile) {
			return profile.getDisplayName();
		}

		@Override
		public boolean isDisabledItemClickable(IProfile profile) {
			if (profile instanceof Guardian) {
				return isDisabledGuardianClickable((Guardian) profile);
			}
			// Both member and admin rows are Membership, so the adapter's identity picks the hook.
			return this == adminsAdapter ? isDisabledAdminClickable((Membership) profile) : isDisabledMemberClickable((Membership) profile);
		}

		@Override
		public boolean isSectionHeaderVisible(String sectionId, int sectionIndex, int sectionItemsCount, int sectionsCount) {
			return false;
		}

		@Override
		public View getSectionHeaderView(String sectionId, int sectionIndex, View reusableView, ViewGroup parent) {
			// Headers are never visible, but a non-null view is still required, so a reused or
			// empty placeholder is returned.
			return reusableView != null ? reusableView : new View(getContext());
		}

		@Override
		public View getSectionItemView(String sectionId, int sectionIndex, int position, int sectionSize, IProfile profile, View convertView, ViewGroup parent) {
			PersonItemView itemView;
			if (convertView == null) {
				itemView = (PersonItemView) LayoutInflater.from(getContext()).inflate(R.layout.person_item_view, parent, false);
				itemView.setCheckIconVisible(true);
			} else {
				itemView = (PersonItemView) convertView;
			}
			String gid = getItemId(profile);
			// Null means the row isn't locked; otherwise the value is whether the locked row shows
			// as ticked.
			Boolean disabledSelected = isItemDisabledSelected(gid);
			boolean disabled = disabledSelected != null;
			itemView.setContactType(profile, true);
			itemView.setPrimaryName(highlightFilterText(profile.getDisplayName()));
			itemView.setWarningIconVisible(profile);
			itemView.setAvatar(imageLoader, profile.getPhotoUri());
			itemView.setDisabled(disabled);
			// Locked rows show their fixed state; unlocked rows show the live selection.
			itemView.setCheckIconChecked(disabled ? disabledSelected : isItemSelected(gid));
			String secondaryName = null;
			if (profile instanceof Guardian) {
				Guardian guardian = (Guardian) profile;
				itemView.setStatusText(disabled ? getDisabledGuardianText(guardian) : null);
				String children = guardianChildrenMap.getChildrenName(guardian);
				if (!TextUtils.isEmpty(children)) {
					secondaryName = getString(R.string.general_guardian_for, children);
				}
			} else {
				Membership membership = (Membership) profile;
				itemView.setStatusText(!disabled ? null : this == adminsAdapter ? getDisabledAdminText(membership) : getDisabledMemberText(membership));
			}
			// Set even when null, so a recycled row doesn't keep the previous guardian's children
			// line.
			itemView.setSecondaryName(highlightFilterText(secondaryName));
			return itemView;
		}
	}

	/**
	 * cls is the concrete subclass to start. A null subgroupGids leaves the extra out, so the
	 * whole group is offered.
	 */
	public static Intent createIntent(Context context, Class<?> cls, String groupGid, ArrayList<String> subgroupGids) {
		Intent intent = new Intent(context, cls).putExtra(EXTRA_GROUP_GID, groupGid);
		if (subgroupGids != null) {
			IntentCompat.putStringListSmart(intent, EXTRA_SUBGROUP_GIDS, subgroupGids);
		}
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySelectGroupRecipientsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initializeBaseViews(true);

		groupGid = getIntent().getStringExtra(EXTRA_GROUP_GID);
		// Without a group there is nobody to pick: the screen closes before onCreated.
		if (TextUtils.isEmpty(groupGid)) {
			finish();
			return;
		}
		// Read back in the form createIntent wrote it; duplicate gids collapse in the set.
		List<String> gids = getStringList(EXTRA_SUBGROUP_GIDS);
		if (gids != null) {
			subgroupGids = new HashSet<>(gids);
		}

		ImageLoader imageLoader = ImageLoader.from(this);
		// The three adapters share one image loader. They are created before the group observer is
		// registered, so onGroupLoaded always finds them.
		membersAdapter = createListAdapter(imageLoader);
		guardiansAdapter = createListAdapter(imageLoader);
		adminsAdapter = createListAdapter(imageLoader);
		binding.viewpager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewpager);
		binding.searchEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The same trimmed text filters all three tabs, so switching tabs keeps the search
				// consistent.
				String filter = s.toString().trim();
				membersAdapter.getFilter().filter(filter);
				guardiansAdapter.getFilter().filter(filter);
				adminsAdapter.getFilter().filter(filter);
			}
		});
		// Every emission of the group runs onGroupLoaded again, and each run rebuilds the lists.
		new ViewModelProvider(this).get(GroupViewModel.class).getLiveData(groupGid).observeData(this, this::onGroupLoaded);
		// Subclass setup runs once the adapters, pager and observer exist; it is skipped when the
		// screen finished for lack of a group.
		onCreated(savedInstanceState);
	}

	private RecipientsAdapter createListAdapter(ImageLoader imageLoader) {
		RecipientsAdapter adapter = new RecipientsAdapter(this, imageLoader);
		// Three of the four callbacks feed the activity's onSelectionChanged; toggle-all is
		// ignored.
		adapter.setOnSelectionChangedListener(new SectionListPickerAdapter.OnSelectionChangedListener() {
			@Override
			public void onItemSelectionChanged(String sectionId, String itemId, boolean selected) {
				// This resolves to the listener's own onSelectionChanged just below, which
				// forwards to the activity.
				onSelectionChanged();
			}

			@Override
			public void onSelectionChanged() {
				SelectGroupRecipientsActivity.this.onSelectionChanged();
			}

			@Override
			public void onSectionSelectionChanged(String sectionId, boolean selected) {
				onSelectionChanged();
			}

			@Override
			public void onToggleAllSelect(String s, boolean b) {
			}
		});
		return adapter;
	}

	@CallSuper
	public void onCreated(Bundle savedInstanceState) {
	}

	private void onSelectionChanged() {
		updateSelectedResult();
		invalidateExtendedFab();
	}

	private void onGroupLoaded(Group group) {
		// Ignores a group delivered after the screen has started finishing.
		if (isFinishing()) {
			return;
		}
		// A missing or hidden group ends the screen with no selection.
		if (group == null || !group.isVisible()) {
			// RESULT_OK is sent with no data, so callers see an empty selection.
			setResult(RESULT_OK);
			finish();
			return;
		}
		binding.progress.setVisibility(View.GONE);
		this.group = group;
		// Order matters: the pre hook sees the new group first, the lists are rebuilt next, and
		// the post hook then refreshes the subtitle, the selection text and the button from the
		// rebuilt adapters.
		onGroupPreUpdate(group);
		onGroupUpdating(group);
		onGroupPostUpdate(group);
	}

	/** Rebuilds the lists from the loaded group, e.g. after the subclass's locked people changed. */
	public void updateGroup() {
		// Does nothing before the first load, since there is no group to rebuild from.
		if (group != null) {
			onGroupLoaded(group);
		}
	}

	public void onGroupPreUpdate(Group group) {
	}

	private void onGroupUpdating(Group group) {
		Set<String> unselectedMembers = new HashSet<>(), selectedMembers = new HashSet<>();
		Set<String> unselectedGuardians = new HashSet<>(), selectedGuardians = new HashSet<>();
		Set<String> unselectedAdmins = new HashSet<>(), selectedAdmins = new HashSet<>();
		// The subclass fills the six locked sets first. sortChoice later skips any gid already in
		// them, so these choices win over the per-person ChoiceStatus hooks.
		getDisabledItems(group, unselectedMembers, selectedMembers, unselectedGuardians, selectedGuardians, unselectedAdmins, selectedAdmins);

		// Only members of the chosen subgroups are offered when subgroups were given.
		Set<String> subgroupMemberGids = null;
		// Collects the membership gids related to any of the chosen subgroups; null means no
		// filtering.
		if (getSubgroupsCount() > 0) {
			subgroupMemberGids = new HashSet<>();
			List<SubgroupMembershipRelation> relations = group.getSubgroupMembershipRelations();
			if (relations != null) {
				for (SubgroupMembershipRelation relation : relations) {
					if (subgroupGids.contains(relation.getSubgroupGid())) {
						subgroupMemberGids.add(relation.getMembershipGid());
					}
				}
			}
		}
		ArrayList<IProfile> members = new ArrayList<>(), guardians = new ArrayList<>(), admins = new ArrayList<>();
		Set<String> selectedNow = new HashSet<>();
		Set<String> guardianProfileGids = new HashSet<>();
		// The map is a field, so entries from the previous load must go before refilling.
		guardianChildrenMap.clear();
		ArrayList<Membership> memberships = group.getMemberships();
		if (memberships != null) {
			for (Membership membership : memberships) {
				// Skipping here also skips the guardian loop, so guardians of members outside the
				// chosen subgroups aren't listed.
				if (subgroupMemberGids != null && !subgroupMemberGids.contains(membership.getGid())) {
					continue;
				}
				// A hidden member's guardians are still processed below.
				if (isMemberVisible(membership)) {
					members.add(membership);
					sortChoice(membership.getGid(), getMemberChoiceStatus(membership), unselectedMembers, selectedMembers, selectedNow);
				}
				if (membership.getGuardiansCount() > 0) {
					for (Guardian guardian : membership.getGuardians()) {
						// Every guardian and child pair is recorded, including pairs for guardians
						// whose row is skipped as a repeat below.
						guardianChildrenMap.put(guardian, membership);
						// A guardian of several children is listed once.
						if (!guardian.hasProfile() || guardianProfileGids.add(guardian.getProfileGid())) {
							guardians.add(guardian);
							sortChoice(guardian.getGid(), getGuardianChoiceStatus(guardian), unselectedGuardians, selectedGuardians, selectedNow);
						}
					}
				}
			}
		}
		// Admins are not filtered by subgroup.
		ArrayList<Membership> groupAdmins = group.getAdmins(true);
		if (groupAdmins != null) {
			for (Membership admin : groupAdmins) {
				if (isAdminVisible(admin)) {
					admins.add(admin);
					sortChoice(admin.getGid(), getAdminChoiceStatus(admin), unselectedAdmins, selectedAdmins, selectedNow);
				}
			}
		}
		guardianChildrenMap.sort();
		ProfileComparator comparator = ProfileComparator.alphabet();
		Collections.sort(members, comparator);
		Collections.sort(guardians, comparator);
		Collections.sort(admins, comparator);

		// Must be read before updateList, because the pages are added only when the pager is still
		// empty.
		boolean firstLoad = pagerAdapter.getCount() == 0;
		updateList(membersAdapter, members, unselectedMembers, selectedMembers, selectedNow);
		updateList(guardiansAdapter, guardians, unselectedGuardians, selectedGuardians, selectedNow);
		updateList(adminsAdapter, admins, unselectedAdmins, selectedAdmins, selectedNow);
		if (firstLoad) {
			if (shouldContainMembersTab(group)) {
				// singleSection is true only when neither the guardian tab nor the admin tab will
				// be added.
				addPage(membersAdapter, onCreateMemberListHeaderView(binding.viewpager), getMembersHeaderDescription(!shouldContainGuardiansTab(group) && !shouldContainAdminsTab(group)), R.string.recipients_tab_members);
			}
			if (shouldContainGuardiansTab(group)) {
				addPage(guardiansAdapter, null, null, R.string.group_guardians);
			}
			if (shouldContainAdminsTab(group)) {
				addPage(adminsAdapter, onCreateAdminListHeaderView(binding.viewpager), null, R.string.general_group_admins);
			}
			// Tab choices are read only on the first load; later reloads refresh the lists but
			// never add or remove pages.
			pagerAdapter.notifyDataSetChanged();
			// A single list needs no tabs.
			binding.tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
		}
	}

	private static void sortChoice(String gid, ChoiceStatus status, Set<String> unselected, Set<String> selected, Set<String> selectedNow) {
		// The first placement of a gid wins. For example, a gid the subclass put in the selected
		// set stays locked and ticked even if its status is ENABLE_UNSELECTED.
		if (selected.contains(gid) || unselected.contains(gid)) {
			return;
		}
		switch (status) {
			case DISABLE_SELECTED:
				selected.add(gid);
				break;
			case DISABLE_UNSELECTED:
				unselected.add(gid);
				break;
			case ENABLE_SELECTED:
				// selectedNow is shared by all three lists; updateList only ticks a gid that is
				// among its own items.
				selectedNow.add(gid);
				break;
			default:
				break;
		}
	}

	private void updateList(RecipientsAdapter adapter, List<IProfile> items, Set<String> disabledUnselected, Set<String> disabledSelected, Set<String> selectedNow) {
		// Judged per adapter: an adapter that was still empty counts as a first load again on the
		// next reload.
		boolean firstLoad = adapter.getAllSectionItemsCount() == 0;
		// Holds back change notifications until the single notifyDataSetChanged at the end.
		adapter.setNotifyOnChange(false);
		adapter.updateSection(adapter.getSimpleListSectionId(), items);
		// The locked sets are replaced on every reload, not merged with the old ones.
		adapter.updateDisabledItems(disabledUnselected, disabledSelected);
		// Preselected people are ticked on the first load only, so later reloads keep the user's
		// own changes.
		if (firstLoad) {
			for (IProfile item : items) {
				String gid = adapter.getItemId(item);
				if (selectedNow.contains(gid)) {
					adapter.setItemSelected(gid, true);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void addPage(RecipientsAdapter adapter, @Nullable View header, @Nullable CharSequence description, int titleRes) {
		ListView list = (ListView) getLayoutInflater().inflate(R.layout.group_recipient_list, binding.viewpager, false);
		if (header != null) {
			// The false flag makes the header row unselectable; a header given by the subclass
			// sits above the description.
			list.addHeaderView(header, null, false);
		}
		if (!TextUtils.isEmpty(description)) {
			android.widget.TextView descriptionView = new android.widget.TextView(this);
			// The padding sits on the top and sides only, leaving no gap below the text before the
			// first row.
			int pad = getResources().getDimensionPixelSize(R.dimen.c16);
			descriptionView.setPadding(pad, pad, pad, 0);
			descriptionView.setText(description);
			list.addHeaderView(descriptionView, null, false);
		}
		list.setAdapter(adapter);
		// getItemAtPosition counts the header rows, so the position maps to the right profile.
		list.setOnItemClickListener((parent, view, position, id) -> onListItemClick(adapter, parent.getItemAtPosition(position)));
		pagerAdapter.addPage(list, getString(titleRes));
	}

	private void onListItemClick(RecipientsAdapter adapter, Object item) {
		// Header rows don't hold a profile, so clicks on them stop here.
		if (!(item instanceof IProfile)) {
			return;
		}
		IProfile profile = (IProfile) item;
		String gid = adapter.getItemId(profile);
		// Locked rows never change selection; the click goes to the hook for that row's type and
		// tab.
		if (adapter.isItemDisabled(gid)) {
			if (profile instanceof Guardian) {
				onDisabledGuardianClick((Guardian) profile);
			} else if (adapter == adminsAdapter) {
				onDisabledAdminClick((Membership) profile);
			} else {
				onDisabledMemberClick((Membership) profile);
			}
			return;
		}
		adapter.setItemSelected(gid, !adapter.isItemSelected(gid));
	}

	@CallSuper
	public void onGroupPostUpdate(Group group) {
		// subgroupGids may be null here, meaning the whole group.
		setSubtitle(SpannableGroupName.get(this, group, subgroupGids, true));
		updateSelectedResult();
		invalidateExtendedFab();
	}

	/**
	 * Fills the people who are shown locked: the "unselected" sets can't be picked, the "selected"
	 * sets show as picked but are not part of the selection (e.g. already invited).
	 */
	public void getDisabledItems(Group group, Set<String> unselectedMembers, Set<String> selectedMembers, Set<String> unselectedGuardians,
			Set<String> selectedGuardians, Set<String> unselectedAdmins, Set<String> selectedAdmins) {
	}

	/**
	 * By default every member starts enabled and unticked.
	 */
	public ChoiceStatus getMemberChoiceStatus(Membership member) {
		return ChoiceStatus.ENABLE_UNSELECTED;
	}

	public ChoiceStatus getGuardianChoiceStatus(Guardian guardian) {
		// A guardian who can't be reached is shown locked; a click explains why.
		return !guardian.hasProfile() && !guardian.hasContactPoint() ? ChoiceStatus.DISABLE_UNSELECTED : ChoiceStatus.ENABLE_UNSELECTED;
	}

	public ChoiceStatus getAdminChoiceStatus(Membership admin) {
		return ChoiceStatus.ENABLE_UNSELECTED;
	}

	public boolean isMemberVisible(Membership member) {
		return true;
	}

	public boolean isAdminVisible(Membership member) {
		return true;
	}

	/**
	 * Exclusion only hides the tab; the list is still built and its adapter still holds the
	 * people.
	 */
	public boolean isMembersExcluded() {
		return false;
	}

	public boolean isGuardiansExcluded() {
		return getIntent().getBooleanExtra(EXTRA_EXCLUDE_GUARDIANS, false);
	}

	public boolean isAdminsExcluded() {
		return false;
	}

	public boolean shouldContainMembersTab(@Nullable Group group) {
		return !isMembersExcluded();
	}

	public boolean shouldContainGuardiansTab(Group group) {
		return !isGuardiansExcluded();
	}

	public boolean shouldContainAdminsTab(@Nullable Group group) {
		return !isAdminsExcluded();
	}

	@Nullable
	public View onCreateMemberListHeaderView(ViewGroup parent) {
		return null;
	}

	@Nullable
	public View onCreateAdminListHeaderView(ViewGroup parent) {
		return null;
	}

	@Nullable
	public CharSequence getMembersHeaderDescription(boolean singleSection) {
		return null;
	}

	/** The note plus how many guardians of the listed members also get it; null when none have guardians. */
	@Nullable
	public CharSequence getMembersWithGuardiansNote(int noteRes, int guardiansCountPluralsRes) {
		// Counts distinct guardian gids over every member row in the adapter. This needs onCreate
		// to have created membersAdapter, and before the first load the adapter is empty, so the
		// result is null. Example: two members with two and one guardians, all with different
		// gids, give a count of 3.
		Set<String> guardianGids = new HashSet<>();
		for (IProfile profile : membersAdapter.getAllSectionItems()) {
			Membership membership = (Membership) profile;
			if (membership.getGuardiansCount() > 0) {
				for (Guardian guardian : membership.getGuardians()) {
					guardianGids.add(guardian.getGid());
				}
			}
		}
		int count = guardianGids.size();
		// count is passed twice: once to choose the plural form and once as its format argument.
		return count == 0 ? null : getString(noteRes) + " " + getResources().getQuantityString(guardiansCountPluralsRes, count, count);
	}

	@Nullable
	public CharSequence getDisabledMemberText(Membership member) {
		return null;
	}

	@Nullable
	public CharSequence getDisabledGuardianText(Guardian guardian) {
		return null;
	}

	@Nullable
	public CharSequence getDisabledAdminText(Membership member) {
		return null;
	}

	public boolean isDisabledMemberClickable(Membership member) {
		return false;
	}

	public boolean isDisabledGuardianClickable(Guardian guardian) {
		// Unlike the other two defaults, guardians who have neither a profile nor a contact point
		// stay clickable while locked.
		return !guardian.hasProfile() && !guardian.hasContactPoint();
	}

	public boolean isDisabledAdminClickable(Membership admin) {
		return false;
	}

	public void onDisabledMemberClick(Membership member) {
	}

	public void onDisabledGuardianClick(Guardian guardian) {
		// The dialog shows only for unreachable guardians; a reachable guardian locked by a
		// subclass does nothing here unless the subclass overrides this method.
		if (isDisabledGuardianClickable(guardian)) {
			showPersonMissingContactInfoDialog();
		}
	}

	public void onDisabledAdminClick(Membership admin) {
	}

	public String getPersonMissingContactInfoString() {
		return getString(R.string.error_person_missing_contact_information_description);
	}

	public void showPersonMissingContactInfoDialog() {
		new MaterialAlertDialogBuilder(this)
				.setTitle(R.string.error_person_missing_contact_information_title)
				.setMessage(getPersonMissingContactInfoString())
				.setPositiveButton(R.string.general_ok, null)
				.show();
	}

	public String getGroupGid() {
		return groupGid;
	}

	@Nullable
	public Group getLoadedGroup() {
		return group;
	}

	@Nullable
	public ArrayList<String> getSubgroupGids() {
		// Returns a copy; the order follows the HashSet, not the intent.
		return subgroupGids != null ? new ArrayList<>(subgroupGids) : null;
	}

	public int getSubgroupsCount() {
		return subgroupGids != null ? subgroupGids.size() : 0;
	}

	/** The people the user picked; locked people are not part of it. Null before the screen is set up. */
	@Nullable
	public HashSet<String> getSelectedMemberGids() {
		return membersAdapter != null ? membersAdapter.getAllSelectedItemIds() : null;
	}

	@Nullable
	public HashSet<String> getSelectedAdminGids() {
		return adminsAdapter != null ? adminsAdapter.getAllSelectedItemIds() : null;
	}

	@Nullable
	public List<Guardian> getSelectedGuardians() {
		if (guardiansAdapter == null) {
			return null;
		}
		ArrayList<Guardian> result = new ArrayList<>();
		// The cast holds because the guardian adapter is only filled with Guardian rows.
		for (IProfile profile : guardiansAdapter.getAllSelectedItems()) {
			result.add((Guardian) profile);
		}
		return result;
	}

	@Nullable
	public List<Membership> getSelectedAdmins() {
		if (adminsAdapter == null) {
			return null;
		}
		ArrayList<Membership> result = new ArrayList<>();
		for (IProfile profile : adminsAdapter.getAllSelectedItems()) {
			result.add((Membership) profile);
		}
		return result;
	}

	public int getSelectedMembersCount() {
		return getSelectedMembersCount(false);
	}

	public int getSelectedGuardiansCount() {
		return getSelectedGuardiansCount(false);
	}

	public int getSelectedAdminsCount() {
		return getSelectedAdminsCount(false);
	}

	/** With includeLocked, the people shown picked but locked count too. */
	public int getSelectedMembersCount(boolean includeLocked) {
		return countSelected(membersAdapter, includeLocked);
	}

	public int getSelectedGuardiansCount(boolean includeLocked) {
		return countSelected(guardiansAdapter, includeLocked);
	}

	public int getSelectedAdminsCount(boolean includeLocked) {
		return countSelected(adminsAdapter, includeLocked);
	}

	private static int countSelected(@Nullable RecipientsAdapter adapter, boolean includeLocked) {
		if (adapter == null) {
			return 0;
		}
		// Example: 2 picked by the user and 3 locked ticked rows give 2, or 5 with includeLocked.
		return adapter.getAllSelectedCount() + (includeLocked ? adapter.getAllSectionDisabledCount(true) : 0);
	}

	public void setMembersSelected(@Nullable Collection<String> memberGids) {
		setSelected(membersAdapter, memberGids);
	}

	public void setAdmiansSelected(@Nullable Collection<String> adminGids) {
		setSelected(adminsAdapter, adminGids);
	}

	public void setAllMembersSelected() {
		// Requires onCreate to have created the adapter.
		membersAdapter.setAllSelected();
	}

	private static void setSelected(@Nullable RecipientsAdapter adapter, @Nullable Collection<String> gids) {
		// A null or empty collection changes nothing and sends no notification; otherwise the
		// updates are batched into one refresh.
		if (adapter != null && gids != null && !gids.isEmpty()) {
			adapter.setNotifyOnChange(false);
			for (String gid : gids) {
				adapter.setItemSelected(gid, true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Nullable
	public String getSelectedResultPlaceholder() {
		return getString(R.string.recipients_selected_placeholder);
	}

	/** Shows the picked people's names in the selection bar and the count in the title. */
	public void updateSelectedResult() {
		ArrayList<String> names = new ArrayList<>();
		// The names come in tab order (members, then guardians, then admins); this needs all three
		// adapters, so it must not run before onCreate creates them.
		for (RecipientsAdapter adapter : new RecipientsAdapter[]{membersAdapter, guardiansAdapter, adminsAdapter}) {
			for (IProfile profile : adapter.getAllSelectedItems()) {
				names.add(profile.getDisplayName());
			}
		}
		binding.selectedResult.setText(names.isEmpty() ? getSelectedResultPlaceholder() : TextUtils.join(", ", names));
		onSetTitle(names.size());
	}

	public void onSetTitle(int selectedCount) {
		if (selectedCount > 0) {
			// Captured only on the first nonzero count, so later calls don't overwrite it with the
			// count title. For example, 3 picked gives the selected label plus " (3)", and going
			// back to 0 restores the earlier title.
			if (unselectedTitle == null) {
				unselectedTitle = getTitle();
			}
			setTitle(getString(R.string.general_selected) + " (" + selectedCount + ")");
		} else if (unselectedTitle != null) {
			setTitle(unselectedTitle);
		}
	}

	/** Called when the user leaves; returns true when it set the screen's result itself. */
	public boolean cancelWithResult() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back first closes the search bar and keeps the screen open.
		if (searching) {
			setSearching(false);
			return;
		}
		// Gives subclasses a chance to set a result before the default back handling closes the
		// screen.
		cancelWithResult();
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_select_group_recipients, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Exactly one of search and search_done shows, depending on the mode.
		menu.findItem(R.id.search).setVisible(!searching);
		menu.findItem(R.id.search_done).setVisible(searching);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.search || item.getItemId() == R.id.search_done) {
			// search opens the bar and search_done closes it.
			setSearching(item.getItemId() == R.id.search);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setSearching(boolean searching) {
		this.searching = searching;
		binding.searchBar.setVisibility(searching ? View.VISIBLE : View.GONE);
		if (searching) {
			binding.searchEditor.requestFocus();
			UiHelper.showKeyboard(binding.searchEditor);
			hideExtendedFab();
		} else {
			// Clearing the text fires afterTextChanged with an empty filter, which brings back the
			// full lists.
			binding.searchEditor.setText("");
			UiHelper.hideKeyboard(binding.searchEditor);
			showExtendedFab();
			invalidateExtendedFab();
		}
		// Makes onPrepareOptionsMenu swap the search items.
		invalidateOptionsMenu();
	}

	// Convenience method for inflating the extended FAB into the screen's root view
	public ExtendedFloatingActionButton inflateExtendedFab(int layoutId) {
		return inflateExtendedFab(R.id.content_root_view, layoutId, null);
	}
}
