/*
 * Shows a group's guardians and members as a checkable picker list, for abstract subclasses to
 * build on. onCreate reads the group gid and optional subgroup gids from the intent and sets up
 * the adapter and search box. It then observes the group through GroupViewModel. Each emitted
 * group goes through onGroupLoaded into the pre, updating and post hooks, and onGroupUpdating
 * rebuilds a main section and an "others" section. The shared mode field drives section headers,
 * menu items, the navigation icon and the extended FAB, while the public non-final methods are
 * defaults that subclasses may override.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.model.pojo.GuardianChildrenMap;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.view.adapters.SectionListPickerAdapter;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.ThrowHelpers;
import unnamed.PathAndIntentHelpers;

public abstract class SelectGroupPeopleActivity extends AbstractBellenorListActivity {
	/**
	 * NORMAL_MODE shows section headers with their check boxes and the FAB; SEARCH_MODE shows the
	 * search bar, hides headers, the FAB and every menu item except search_done.
	 */
	public enum Mode {
		NORMAL_MODE, SEARCH_MODE
	}

	/**
	 * Inner, non-static class, so it reads the activity's mode, guardianChildrenMap and
	 * overridable hooks directly.
	 */
	public class PeopleListAdapter extends SectionListPickerAdapter<IProfile> {
		private final ImageLoader mImageLoader;
		/**
		 * Tapping a header's check toggles selection of that whole section in the base adapter.
		 */
		private final ListSectionHeaderView.OnCheckClickListener checkClickListener = sectionId -> toggleSectionSelection(sectionId);

		public PeopleListAdapter(Context context, ImageLoader imageLoader) {
			super(context);
			mImageLoader = imageLoader;
		}

		@Override
		public String getItemId(IProfile profile) {
			if (profile instanceof Membership) {
				return ((Membership) profile).getGid();
			} else if (profile instanceof Guardian) {
				return ((Guardian) profile).getGid();
			} else {
				ThrowHelpers.throwRuntimeMessage("unknown type: ", profile);
				return null;
			}
		}

		@Override
		public String getItemName(IProfile profile) {
			return profile.getDisplayName();
		}

		@Override
		public boolean isDisabledItemClickable(IProfile profile) {
			if (profile instanceof Membership) {
				return isDisabledMemberClickable((Membership) profile);
			} else if (profile instanceof Guardian) {
				return isDisabledGuardianClickable((Guardian) profile);
			} else {
				return false;
			}
		}

		@Override
		public View getSectionItemView(String sectionId, int headerIndex, int headerCount, int position, IProfile profile, View convertView, ViewGroup parent) {
			PersonItemView itemView;
			// Check icon and secondary line limit are set only on first inflation, because
			// recycled views already carry them.
			if (convertView == null) {
				itemView = (PersonItemView) LayoutInflater.from(getContext()).inflate(R.layout.person_item_view, parent, false);
				itemView.setCheckIconVisible(true);
				itemView.setSecondaryNameMaxLines(2);
			} else {
				itemView = (PersonItemView) convertView;
			}
			String gid = getItemId(profile);

			// A non-null value marks the row disabled and fixes its check state; null means the
			// row is enabled and its check follows the normal selection.
			Boolean disabledSelected = isItemDisabledSelected(gid);
			boolean isDisabled = disabledSelected != null;
			boolean isSelected = disabledSelected == null ? isItemSelected(gid) : disabledSelected;
			itemView.setContactType(profile, carePendingState());
			itemView.setPrimaryName(highlightFilterText(profile.getDisplayName()));
			itemView.setWarningIconVisible(profile);
			itemView.setAvatar(mImageLoader, profile.getPhotoUri());
			itemView.setDisabled(isDisabled);
			itemView.setCheckIconChecked(isSelected);
			String secondaryName = null;
			// Only guardians get a secondary line, listing the children collected in
			// guardianChildrenMap during onGroupUpdating; members pass null to setSecondaryName,
			// clearing any text left on a recycled view.
			if (profile instanceof Guardian) {
				Guardian guardian = (Guardian) profile;
				itemView.setStatusText(isDisabled ? getDisabledGuardianText(guardian) : getGuardianStatusText(guardian));
				String guardianChildren = guardianChildrenMap.getChildrenName(guardian);
				if (!TextUtils.isEmpty(guardianChildren)) {
					secondaryName = getString(R.string.general_guardian_for, guardianChildren);
				}
			} else if (profile instanceof Membership) {
				Membership membership = (Membership) profile;
				itemView.setStatusText(isDisabled ? getDisabledMemberText(membership) : getMemberStatusText(membership));
			}
			itemView.setSecondaryName(highlightFilterText(secondaryName));
			return itemView;
		}

		// Extended implementation, match guardian's children if guardian name does not match.
		@Override
		public boolean filterItem(IProfile profile, CharSequence query, Pattern pattern) {
			boolean matches = super.filterItem(profile, query, pattern);
			if (matches) {
				return true;
			} else if (profile instanceof Guardian) {
				Guardian guardian = (Guardian) profile;
				return guardianChildrenMap.matchesChildren(guardian, pattern);
			} else {
				return false;
			}
		}

		@Override
		public boolean isSectionHeaderVisible(String sectionId, int headerIndex, int headerCount, int position) {
			// Headers are hidden while searching, so filtered results read as one flat list.
			return SelectGroupPeopleActivity.this.mode != Mode.SEARCH_MODE && super.isSectionHeaderVisible(sectionId, headerIndex, headerCount, position);
		}

		@Override
		public View getSectionHeaderView(String sectionId, int headerIndex, View convertView, ViewGroup parent) {
			ListSectionHeaderView headerView;
			if (convertView == null) {
				headerView = (ListSectionHeaderView) getLayoutInflater().inflate(R.layout.list_section_header_view, parent, false);
				headerView.setDescription(null);
				headerView.setOnCheckClickListener(checkClickListener);
			} else {
				headerView = (ListSectionHeaderView) convertView;
			}

			int selectedCount = getSectionSelectedCount(sectionId);
			// Adds the adapter's disabled count (queried with true) to the selected count, capped
			// at the section total. For example, 3 selected plus 2 gives 5, which is capped to 4
			// in a four-item section and shown as "People (4/4)".
			int disabledSelectedCount = selectedCount + getSectionDisabledCount(sectionId, true);
			int total = getSectionItemsCount(headerIndex);
			if (disabledSelectedCount > total) {
				disabledSelectedCount = total;
			}

			int titleRes = SECTION_OTHERS.equals(sectionId) ? R.string.general_others : R.string.general_people;
			headerView.setTitle(getString(titleRes) + " (" + disabledSelectedCount + "/" + total + ")");
			// The section check box is offered only in normal mode, so a whole section cannot be
			// toggled while a filter hides part of it.
			if (SelectGroupPeopleActivity.this.mode == Mode.NORMAL_MODE) {
				headerView.setCheckVisible(true);
				headerView.updateCheck(this, sectionId);
			} else {
				headerView.setCheckVisible(false);
			}
			headerView.updateDivider(this, headerIndex);
			return headerView;
		}
	}

	/**
	 * Default hook; the value is passed to each row's setContactType.
	 */
	public boolean carePendingState() {
		return true;
	}

	public CharSequence getMemberStatusText(Membership mb) {
		return null;
	}

	public CharSequence getDisabledMemberText(Membership mb) {
		return null;
	}

	public boolean isDisabledMemberClickable(Membership membership) {
		return false;
	}

	public void onDisabledMemberClick(Membership membership) {
	}

	public CharSequence getGuardianStatusText(Guardian g) {
		return null;
	}

	public CharSequence getDisabledGuardianText(Guardian g) {
		return null;
	}

	/**
	 * By default, a guardian with neither profile nor contact point stays clickable while
	 * disabled, so a tap can reach onDisabledGuardianClick and its dialog.
	 */
	public boolean isDisabledGuardianClickable(Guardian guardian) {
		return !guardian.hasProfile() && !guardian.hasContactPoint();
	}

	public void onDisabledGuardianClick(Guardian guardian) {
		// Same condition as isDisabledGuardianClickable and isGuardianDisabledSelected; other
		// disabled guardians do nothing on click.
		if (!guardian.hasProfile() && !guardian.hasContactPoint()) {
			showGuardianMissingContactInfoDialog();
		}
	}

	public CharSequence getEmptyStateTitle(Group g) {
		return null;
	}

	public CharSequence getEmptyStateDescription(Group g) {
		return null;
	}

	public boolean isAdultGroup() {
		// False until the first group has been loaded.
		BaseGroup group = getLoadedGroup();
		return group != null && group.getType() == GroupType.ADULTS;
	}

	public static final String EXTRA_OTHER_MEMBERS_VISIBLE = "other_members_visible";
	public static final String EXTRA_OTHER_GUARDIANS_VISIBLE = "other_guardians_visible";

	/**
	 * Section ids for the adapter; SECTION_OTHERS also picks the "others" header title.
	 */
	private static final String SECTION_MAIN = "main";
	private static final String SECTION_OTHERS = "others";

	private View searchBar;
	private EditText searchEditor;
	private Drawable navIcon;

	private View emptyStateView;
	private String groupGid;
	/**
	 * Null when no subgroups were passed, which means no subgroup filtering: every membership goes
	 * to the main section.
	 */
	private Set<String> subgroupGids;
	private Mode mode = Mode.NORMAL_MODE;
	private final Comparator<IProfile> comparator = ProfileComparator.alphabet();
	/**
	 * Null until the first load; onGroupLoaded relies on that to hide the progress view only once.
	 */
	private Group group;

	/**
	 * Cleared and refilled on each onGroupUpdating; read by row views and by filterItem.
	 */
	private final GuardianChildrenMap guardianChildrenMap = new GuardianChildrenMap();

	public String getGroupGid() {
		return groupGid;
	}

	public Group getLoadedGroup() {
		return group;
	}

	public ArrayList<String> getSubgroupGids() {
		// Returns a new list, so callers cannot change the activity's set; null when no subgroups
		// were given.
		return subgroupGids != null ? new ArrayList<String>(subgroupGids) : null;
	}

	public int getSubgroupsCount() {
		return subgroupGids != null ? subgroupGids.size() : 0;
	}

	public boolean isMemberVisible(Membership m) {
		// Default: only members with a profile are listed.
		return m.hasProfile();
	}

	public boolean isGuardianVisible(Membership m, Guardian g) {
		return g.hasProfile();
	}

	public boolean isOtherMembersVisible() {
		return getIntent().getBooleanExtra(EXTRA_OTHER_MEMBERS_VISIBLE, false);
	}

	public boolean isOtherGuardiansVisible() {
		return getIntent().getBooleanExtra(EXTRA_OTHER_GUARDIANS_VISIBLE, false);
	}

	public ArrayList<IProfile> getSelectedProfiles() {
		// Null before the adapter is set in onCreate.
		SectionListPickerAdapter<IProfile> adapter = getListAdapter();
		return adapter != null ? adapter.getAllSelectedItems() : null;
	}

	public int getSelectedProfilesCount() {
		SectionListPickerAdapter<IProfile> adapter = getListAdapter();
		return adapter != null ? adapter.getAllSelectedCount() : 0;
	}

	public void setMembersSelected(Collection<String> memberGids) {
		PeopleListAdapter adapter = getListAdapter();
		// Null or empty input leaves the adapter untouched. Otherwise notifications are turned off
		// during the loop, so there is a single notifyDataSetChanged at the end.
		if (adapter != null && memberGids != null && !memberGids.isEmpty()) {
			adapter.setNotifyOnChange(false);
			for (String mid : memberGids) {
				adapter.setItemSelected(mid, true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	public void setGuardiansSelected(Collection<String> guardianGids) {
		PeopleListAdapter adapter = getListAdapter();
		// Same batching as setMembersSelected. Since ids share one key space, only the gids decide
		// which rows get checked.
		if (adapter != null && guardianGids != null && !guardianGids.isEmpty()) {
			adapter.setNotifyOnChange(false);
			for (String gid : guardianGids) {
				adapter.setItemSelected(gid, true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Nullable
	public Boolean isMemberDisabledSelected(Membership membership) {
		// Default: no member is disabled.
		return null;
	}

	@Nullable
	public Boolean isGuardianDisabledSelected(Membership membership, Guardian guardian) {
		// A guardian with neither profile nor contact point returns FALSE, which onGroupUpdating
		// files under disabledSelectedGids; every other guardian is enabled.
		return (!guardian.hasProfile() && !guardian.hasContactPoint()) ? Boolean.FALSE : null;
	}

	public static Intent createIntent(Context context, Class<?> cls, String gid, ArrayList<String> subgroupGids) {
		// "group_gid" is required by onCreate; "subgroup_gids" is optional and read back under the
		// same key.
		Intent intent = PathAndIntentHelpers.intentWithExtra(context, cls, "group_gid", gid);
		if (subgroupGids != null) {
			IntentCompat.putStringListSmart(intent, "subgroup_gids", subgroupGids);
		}
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_group_profiles);
		initializeBaseViews(true);

		String gid = getIntent().getStringExtra("group_gid");
		this.groupGid = gid;
		// Without a gid the activity finishes before views, adapter or observer exist, and
		// onCreated is never called.
		if (TextUtils.isEmpty(gid)) {
			finish();
			return;
		}

		if (hasStringList("subgroup_gids")) {
			List<String> gids = getStringList("subgroup_gids");
			if (gids != null) {
				// Copied into a HashSet for the contains lookups in onGroupUpdating.
				subgroupGids = new HashSet<>(gids.size());
				subgroupGids.addAll(gids);
			}
		}

		// Kept so setMode can restore the icon after search mode removes it.
		navIcon = getToolbar().getNavigationIcon();
		searchBar = findViewById(R.id.search_bar);
		searchEditor = findViewById(R.id.search_editor);
		emptyStateView = findViewById(R.id.empty_state);

		ImageLoader imageLoader = ImageLoader.from(this);
		PeopleListAdapter adapter = new PeopleListAdapter(this, imageLoader);
		// Item, section and whole-list changes all go to onSelectionChanged; a whole-list change
		// passes null ids and false. Toggle-all events are ignored.
		adapter.setOnSelectionChangedListener(new SectionListPickerAdapter.OnSelectionChangedListener() {
			@Override
			public void onItemSelectionChanged(String sectionId, String itemId, boolean selected) {
				SelectGroupPeopleActivity.this.onSelectionChanged(sectionId, itemId, selected);
			}
			@Override
			public void onSelectionChanged() {
				SelectGroupPeopleActivity.this.onSelectionChanged(null, null,false);
			}

			@Override
			public void onSectionSelectionChanged(String sectionId, boolean selected) {
				SelectGroupPeopleActivity.this.onSelectionChanged(sectionId, null, selected);
			}

			@Override
			public void onToggleAllSelect(String s, boolean b) {

			}
		});
		setListAdapter(adapter);
		searchEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The query is trimmed, so a whitespace-only query filters as if empty.
				String filter = s.toString().trim();
				adapter.getFilter().filter(filter);
			}
		});
		// Registered after setListAdapter, so onGroupUpdating finds an adapter even if a group is
		// delivered at once.
		new ViewModelProvider(this).get(GroupViewModel.class).getLiveData(groupGid).observeData(this, loadedGroup -> onGroupLoaded(loadedGroup));
		// Runs last, when views, adapter and observer are all in place.
		onCreated(savedInstanceState);
	}

	@CallSuper
	public void onCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Object item = l.getItemAtPosition(position);
		// Non-profile rows such as section headers are ignored.
		if (item instanceof IProfile) {
			PeopleListAdapter adapter = getListAdapter();
			IProfile profile = (IProfile) item;
			String gid = adapter.getItemId(profile);
			// The disabled-click hook runs first; the selection toggle below still runs for
			// disabled rows too.
			if (adapter.isItemDisabled(gid)) {
				if (profile instanceof Membership) {
					onDisabledMemberClick((Membership) profile);
				} else if (profile instanceof Guardian) {
					onDisabledGuardianClick((Guardian) profile);
				}
			}
			adapter.setItemSelected(gid, !adapter.isItemSelected(gid));
		}
	}

	public void onSelectionChanged(String sectionId, String itemId, boolean selected) {
		invalidateExtendedFab();
	}

	private void onGroupLoaded(Group group) {
		// Ignores groups delivered after the activity has started finishing.
		if (isFinishing()) {
			return;
		}
		// A missing or hidden group closes the picker with RESULT_OK.
		if (group == null || !group.isVisible()) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		if (this.group == null) {
			View progressView = findViewById(R.id.progress);
			if (progressView != null) {
				progressView.setVisibility(View.GONE);
			}
		}

		// Stored before the hooks run, so getLoadedGroup and isAdultGroup see the new group inside
		// them.
		this.group = group;
		onGroupPreUpdate(group);
		onGroupUpdating(group);
		onGroupPostUpdate(group);
	}

	public void onGroupPreUpdate(Group group) {
	}

	public void onGroupUpdating(Group group) {
		// Without subgroups, every visible person goes to the main section. With subgroups,
		// members of the chosen subgroups and their guardians are main; everyone else goes to
		// "others" only if the matching intent extra is true.
		boolean otherMember = isOtherMembersVisible();
		boolean otherGuardian = isOtherGuardiansVisible();
		Set<String> subgroupMemberGids = null;
		Set<String> guardianGids = new HashSet<>();
		Set<String> disabledSelectedGids = new HashSet<>();
		Set<String> disabledGids = new HashSet<>();
		ArrayList<IProfile> primaryGroup = new ArrayList<>();
		ArrayList<IProfile> secondaryGroup = new ArrayList<>();

		if (getSubgroupsCount() > 0) {
			// If the group has no relations, this set stays empty, so every membership is outside
			// the main section.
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
		Set<String> filterMemberGids = subgroupMemberGids;
		// Cleared before refilling so children from the previous load don't linger.
		guardianChildrenMap.clear();

		ArrayList<Membership> memberships = group.getMemberships();
		if (memberships != null) {
			// Guardians first
			for (Membership membership : memberships) {
				boolean insidePrimary = filterMemberGids == null || filterMemberGids.contains(membership.getGid());
				// Guardians of a membership outside the chosen subgroups are skipped unless other
				// guardians are shown.
				if (!insidePrimary && !otherGuardian) {
					continue;
				}
				fillMemberGuardians(membership, guardianGids, disabledGids, disabledSelectedGids, insidePrimary ? primaryGroup : secondaryGroup);
			}

			// The guardian pass runs first so guardianGids is complete here. A member whose
			// profile is already listed as a guardian is dropped, so that person appears once, as
			// a guardian.
			for (Membership membership : memberships) {
				boolean insidePrimary = filterMemberGids == null || filterMemberGids.contains(membership.getGid());
				if (!insidePrimary && !otherMember) {
					continue;
				}
				if (!isMemberVisible(membership) || (membership.hasProfile() && guardianGids.contains(membership.getProfileGid()))) {
					continue;
				}
				// TRUE goes to disabledGids and FALSE to disabledSelectedGids; null adds nothing.
				Boolean disabledSelected = isMemberDisabledSelected(membership);
				if (disabledSelected != null) {
					if (disabledSelected) {
						disabledGids.add(membership.getGid());
					} else {
						disabledSelectedGids.add(membership.getGid());
					}
				}
				if (insidePrimary) {
					primaryGroup.add(membership);
				} else {
					secondaryGroup.add(membership);
				}
			}
		}
		guardianChildrenMap.sort();
		Collections.sort(primaryGroup, comparator);
		Collections.sort(secondaryGroup, comparator);
		// With unselectGids null, the adapter is not cleared and the current selection is kept
		// across reloads.
		updateListAdapter(primaryGroup, secondaryGroup, null, disabledSelectedGids, disabledGids);
		// The empty state shows only when both lists are empty and a hook supplies a title or
		// description; the null defaults keep it hidden.
		boolean empty = primaryGroup.isEmpty() && secondaryGroup.isEmpty();
		if (empty) {
			CharSequence emptyTitle = getEmptyStateTitle(group);
			CharSequence emptyDescription = getEmptyStateDescription(group);
			empty = !TextUtils.isEmpty(emptyTitle) || !TextUtils.isEmpty(emptyDescription);
			if (empty) {
				TextView titleView = emptyStateView.findViewById(R.id.empty_state_title);
				TextView descriptionView = emptyStateView.findViewById(R.id.empty_state_description);
				if (titleView != null) {
					titleView.setText(emptyTitle);
				}
				if (descriptionView != null) {
					descriptionView.setText(emptyDescription);
				}
			}
		}
		emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	private void fillMemberGuardians(Membership membership, Set<String> guardianGids, Set<String> disabledGids, Set<String> disabledSelectedGids, ArrayList<IProfile> dest) {
		// Guardians with a profile are de-duplicated by profile gid, since Set.add returns false
		// for one already seen; guardians without a profile are never de-duplicated. A shared
		// guardian lands in the list of the first membership that reaches it. Every visible
		// guardian is still mapped to this membership, so a guardian of two children lists both.
		if (membership.getGuardiansCount() > 0) {
			for (Guardian guardian : membership.getGuardians()) {
				if (isGuardianVisible(membership, guardian)) {
					if (!guardian.hasProfile() || guardianGids.add(guardian.getProfileGid())) {
						Boolean guardianDisabledSet = isGuardianDisabledSelected(membership, guardian);
						if (guardianDisabledSet != null) {
							if (guardianDisabledSet) {
								disabledGids.add(guardian.getGid());
							} else {
								disabledSelectedGids.add(guardian.getGid());
							}
						}
						dest.add(guardian);
					}
					guardianChildrenMap.put(guardian, membership);
				}
			}
		}
	}

	public void onGroupPostUpdate(Group group) {
		// The subtitle shows the group name together with the selected subgroups.
		setSubtitle(SpannableGroupName.get(this, group, subgroupGids, true));
		invalidateExtendedFab();
	}

	@Override
	public PeopleListAdapter getListAdapter() {
		return (PeopleListAdapter) super.getListAdapter();
	}

	private void updateListAdapter(List<IProfile> primaryGroup, List<IProfile> secondaryGroup, Set<String> unselectGids, Set<String> disabledSelected, Set<String> disabledGids) {
		// Order matters: clear only on a full reset, set disabled state before the sections are
		// filled, restore the selection last, then notify once.
		PeopleListAdapter adapter = getListAdapter();
		if (adapter != null) {
			adapter.setNotifyOnChange(false);
			if (unselectGids != null) {
				adapter.clear();
			}
			if(disabledSelected != null || disabledGids != null){
				adapter.updateDisabledItems(disabledSelected, disabledGids);
			}
			adapter.updateSection(SECTION_MAIN, primaryGroup);
			adapter.updateSection(SECTION_OTHERS, secondaryGroup);
			if (unselectGids != null) {
				adapter.updateSelectedItems(unselectGids);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_select_group_recipients, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The search item shows only in normal mode and search_done only in search mode. In search
		// mode all other items are hidden; setMode calls invalidateOptionsMenu, so the menu is
		// built again after leaving search.
		int n = menu.size();
		Mode mode = this.mode;
		for (int i = 0; i < n; i++) {
			MenuItem item = menu.getItem(i);
			int id = item.getItemId();
			if (id == R.id.search) {
				item.setVisible(mode == Mode.NORMAL_MODE);
				continue;
			}
			if (id == R.id.search_done) {
				item.setVisible(mode == Mode.SEARCH_MODE);
				continue;
			}
			if (mode == Mode.SEARCH_MODE && item.isVisible()) {
				item.setVisible(false);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.search) {
			onSearchClick();
			return true;
		}
		if (id == R.id.search_done) {
			onSearchDoneClick();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onSearchClick() {
		setMode(Mode.SEARCH_MODE);
	}

	private void onSearchDoneClick() {
		setMode(Mode.NORMAL_MODE);
	}

	public Mode getMode() {
		return mode;
	}

	private void setMode(Mode mode) {
		if (this.mode != mode) {
			// Leaving search clears the text, which through the text watcher also clears the
			// filter, and hides the keyboard.
			if (this.mode == Mode.SEARCH_MODE) {
				searchEditor.setText("");
				UiHelper.hideKeyboard(searchEditor);
				getToolbar().setNavigationIcon(navIcon);
			}
			this.mode = mode;
			// The navigation icon is removed while searching and restored otherwise.
			getToolbar().setNavigationIcon(mode != Mode.SEARCH_MODE ? navIcon : null);
			searchBar.setVisibility(mode == Mode.SEARCH_MODE ? View.VISIBLE : View.GONE);
			if (mode == Mode.SEARCH_MODE) {
				searchEditor.requestFocus();
				UiHelper.showKeyboard(searchEditor);
			}
			// Redraws the list so section headers appear or disappear with the new mode.
			getListAdapter().notifyDataSetChanged();
			// The FAB is hidden during search; back in normal mode it is shown again and refreshed
			// for the current selection.
			if (mode == Mode.SEARCH_MODE) {
				hideExtendedFab();
			} else {
				showExtendedFab();
				invalidateExtendedFab();
			}
			invalidateOptionsMenu();
		}
	}

	// Convenience method for inflating Extended FAB with default attachment view
	public ExtendedFloatingActionButton inflateExtendedFab(int iconResId) {
		return inflateExtendedFab(R.id.content_root_view, iconResId, null);
	}

	// Convenience method for inflating Extended FAB with default attachment view
	public ExtendedFloatingActionButton inflateExtendedFab(int iconResId, CharSequence text) {
		return inflateExtendedFab(R.id.content_root_view, iconResId, text);
	}

	public void showGuardianMissingContactInfoDialog() {
		// Information dialog with a single OK button that only closes it.
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
		builder.setTitle(R.string.error_person_missing_contact_information_title);
		builder.setMessage(R.string.error_person_missing_contact_information_description);
		builder.setPositiveButton(R.string.general_ok, null);
		builder.show();
	}
}
