/*
 * Feeds a sectioned, checkable picker list of people to invite, where each row is either a group
 * member with optional guardians or a standalone profile. Subclasses supply section labels, and
 * this class inflates PersonItemView rows and ListSectionHeaderView headers and binds name,
 * avatar, guardian count and a "guardian for" line. Rows are identified by the invitee gid, which
 * the superclass uses to look up selection and disabled state. The guardianForMap set through
 * updateGuardianFor is read on every bind, so replacing it triggers a full redraw. The Invitee
 * methods that take a ProfileValidator report how many profile ids an invitee contributes and
 * which ones pass the validator.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext;
import com.bellenor.sdk.domain.model.profile.ProfileContext;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;


public abstract class BaseInviteesAdapter extends SectionListPickerAdapter<BaseInviteesAdapter.Invitee> {
    /**
     * Orders invitees by non-null display name through the superclass compare. On a name tie, a
     * member comes before a profile, and two invitees of the same kind fall back to gid order, so
     * equal names still get a fixed order.
     */
    private final Comparator<Invitee> inviteeComparator = new LocaleTextComparator<Invitee>(BaseInviteesAdapter::getNotNullDisplayName) {
        @Override
        public int compare(Invitee invitee, Invitee invitee2) {
            int compare = super.compare(invitee, invitee2);
            if (compare != 0) {
                return compare;
            }
            // Members sort before profiles when the names match
            if ((invitee instanceof MemberInvitee) && (invitee2 instanceof ProfileInvitee)) {
                return -1;
            }
            if ((invitee instanceof ProfileInvitee) && (invitee2 instanceof MemberInvitee)) {
                return 1;
            }
            // Reached only when both are the same kind with the same name; for a ProfileInvitee
            // built from a profile alone the gid is the profile id.
            return invitee.getGid().compareTo(invitee2.getGid());
        }
    };
    private final ImageLoader imageLoader;
    /**
     * Maps a profile gid to the name of the person that profile is guardian for; stays null until
     * updateGuardianFor supplies a map.
     */
    private Map<String, String> guardianForMap;
    /**
     * Attached to each newly inflated section header, it hands the header's check click to
     * toggleSectionSelection.
     */
    private final ListSectionHeaderView.OnCheckClickListener sectionCheckListener = this::toggleSectionSelection;

    /**
     * Common view of a row: getGid gives row identity for selection, getProfileGid is the key into
     * the guardian-for map, and the validator-based methods report which profile ids the row
     * stands for.
     */
    public interface Invitee {

        /**
         * Decides for each profile id whether it counts; passing null to the methods below accepts
         * every id.
         */
        public interface ProfileValidator {
            boolean isValidProfile(String profileGid);
        }

        Person getAsPerson();

        String getDisplayName();

        String getGid();

        int getGuardiansCount();

        String getPhotoUrl();

        String getProfileGid();

        List<String> getValidProfileGids(ProfileValidator profileValidator);

        int getValidProfilesCount(ProfileValidator profileValidator);

        boolean isIgnored();

        boolean isSelf();
    }

    /**
     * A group member row whose guardians, when present and not ignored, add their own profile ids
     * to what the row reaches. With ignoreGuardians set, guardians are left out of the count and
     * the id list; with ignoreChild set, the member itself is invalid whenever it has guardians.
     */
    public static class MemberInvitee implements Invitee {
        private final List<Guardian> guardians;
        private final boolean ignoreChild;
        private final boolean ignoreGuardians;
        private final boolean isSelf;
        private final ProfileContext member;

        public MemberInvitee(boolean isSelf, ProfileContext profileContext, List<Guardian> list) {
            this(isSelf, profileContext, list, false, false);
        }

        /**
         * The member fails when ignoreChild is set and it has at least one guardian, whatever the
         * validator says; otherwise a null validator accepts it.
         */
        private boolean isMemberValid(ProfileValidator profileValidator) {
            if (this.ignoreChild && this.guardians != null && !this.guardians.isEmpty()) {
                return false;
            }
            return profileValidator == null || profileValidator.isValidProfile(this.member.getProfileId());
        }

        @Override
        public Person getAsPerson() {
            return this.member;
        }

        @Override
        public String getDisplayName() {
            return this.member.getDisplayName();
        }

        @Override
        public String getGid() {
            return this.member.getContextMembershipId();
        }

        /**
         * Returns -1 to mark "guardians ignored", which is distinct from 0 for none.
         * getItemSecondaryName shows a label only for counts above zero, so both values give no
         * label.
         */
        @Override
        public int getGuardiansCount() {
            if (this.ignoreGuardians) {
                return -1;
            }
            if (this.guardians != null) {
                return this.guardians.size();
            }
            return 0;
        }

        public ProfileContext getMember() {
            return this.member;
        }

        @Override
        public String getPhotoUrl() {
            Avatar avatar = this.member.getAvatar();
            if (avatar != null) {
                return avatar.getUrl();
            }
            return null;
        }

        @Override
        public String getProfileGid() {
            return this.member.getProfileId();
        }

        /**
         * Collects the member's profile id and then each guardian's, comparing with
         * Me.getProfileId() to skip the signed-in user's own id. With no validator, member M and
         * guardians G1 (the current user) and G2 give [M, G2]; with ignoreGuardians set the result
         * is [M].
         */
        @Override
        public final List<String> getValidProfileGids(ProfileValidator profileValidator) {
            ArrayList<String> arrayList = new ArrayList<>();
            String profileId = Me.getProfileId();
            if (!TextUtils.equals(profileId, this.member.getProfileId()) && isMemberValid(profileValidator)) {
                arrayList.add(this.member.getProfileId());
            }
            if (this.ignoreGuardians) {
                return arrayList;
            }
            List<Guardian> list = this.guardians;
            if (list != null && !list.isEmpty()) {
                for (ProfileCascadeContext profileCascadeContext : this.guardians) {
                    if (!TextUtils.equals(profileId, profileCascadeContext.getProfileId()) && (profileValidator == null || profileValidator.isValidProfile(profileCascadeContext.getProfileId()))) {
                        arrayList.add(profileCascadeContext.getProfileId());
                    }
                }
            }
            return arrayList;
        }

        /**
         * Counts like getValidProfileGids but excludes the current user through the isSelf flags
         * of the member and each guardian rather than by comparing ids. For example, a valid
         * non-self member with two non-self guardians, one of them rejected by the validator,
         * gives 1 + 1 = 2.
         */
        @Override
        public final int getValidProfilesCount(ProfileValidator profileValidator) {
            int count = (this.isSelf || !isMemberValid(profileValidator)) ? 0 : 1;
            if (this.ignoreGuardians) {
                return count;
            }
            List<Guardian> list = this.guardians;
            if (list == null || list.isEmpty()) {
                return count;
            }
            int total = count;
            for (Guardian guardian : this.guardians) {
                if (!guardian.isSelf() && (profileValidator == null || profileValidator.isValidProfile(guardian.getProfileId()))) {
                    total++;
                }
            }
            return total;
        }

        @Override
        public boolean isIgnored() {
            return this.ignoreChild;
        }

        @Override
        public boolean isSelf() {
            return this.isSelf;
        }

        public MemberInvitee(boolean isSelf, ProfileContext profileContext, List<Guardian> list, boolean ignoreGuardians, boolean ignoreChild) {
            this.isSelf = isSelf;
            this.member = profileContext;
            this.guardians = list;
            this.ignoreGuardians = ignoreGuardians;
            this.ignoreChild = ignoreChild;
        }
    }

    /**
     * A row for a single profile; it reaches exactly its own profileGid when the validator allows
     * it, and it reports no guardian count.
     */
    public static class ProfileInvitee implements Invitee {
        private final String gid;
        private final boolean guardian;
        private final ProfileContext profile;
        private final String profileGid;

        /**
         * Uses the profile id as both the row gid and the profile gid.
         */
        public ProfileInvitee(ProfileContext profileContext, boolean guardian) {
            this(profileContext.getProfileId(), profileContext.getProfileId(), profileContext, guardian);
        }

        @Override
        public Person getAsPerson() {
            return this.profile;
        }

        @Override
        public String getDisplayName() {
            return this.profile.getDisplayName();
        }

        @Override
        public String getGid() {
            return this.gid;
        }

        /**
         * Returning -1 keeps the guardian count label off for profile rows.
         */
        @Override
        public int getGuardiansCount() {
            return -1;
        }

        @Override
        public String getPhotoUrl() {
            Avatar avatar = this.profile.getAvatar();
            if (avatar != null) {
                return avatar.getUrl();
            }
            return null;
        }

        @Override
        public String getProfileGid() {
            return this.profileGid;
        }

        @Override
        public List<String> getValidProfileGids(ProfileValidator profileValidator) {
            return (profileValidator == null || profileValidator.isValidProfile(this.profileGid)) ? Collections.singletonList(this.profileGid) : Collections.emptyList();
        }

        @Override
        public int getValidProfilesCount(ProfileValidator profileValidator) {
            return (profileValidator == null || profileValidator.isValidProfile(this.profileGid)) ? 1 : 0;
        }

        public boolean isGuardian() {
            return this.guardian;
        }

        @Override
        public boolean isIgnored() {
            return false;
        }

        @Override
        public boolean isSelf() {
            return false;
        }

        /**
         * The gid, used as the row id and as the sort tie-breaker, may differ from profileGid,
         * which is what the validator checks and what the guardian-for map is keyed by.
         */
        public ProfileInvitee(String gid, String profileGid, ProfileContext profileContext, boolean guardian) {
            this.gid = gid;
            this.profileGid = profileGid;
            this.profile = profileContext;
            this.guardian = guardian;
        }
    }

    public BaseInviteesAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.imageLoader = imageLoader;
    }

    /**
     * Key function for the comparator; it passes the display name through StringUtils.notNull
     * before comparison.
     */
    public static String getNotNullDisplayName(Invitee invitee) {
        return StringUtils.notNull(invitee.getDisplayName());
    }

    /**
     * Sets every field of the row, including null for the guardian-for line, so a recycled view
     * never keeps the previous invitee's values. Disabled and selected state come from the
     * superclass, keyed by the gid returned from getItemId.
     */
    public void bindInviteeView(View view, Invitee invitee) {
        PersonItemView personItemView = (PersonItemView) view;
        String itemId = getItemId(invitee);
        boolean isItemDisabled = isItemDisabled(itemId);
        boolean isItemSelected = isItemSelected(itemId);
        personItemView.setDisabled(isItemDisabled);
        personItemView.setCheckIconChecked(isItemSelected);
        personItemView.setContactType(invitee.getAsPerson());
        personItemView.setPrimaryName(invitee.getDisplayName());
        personItemView.setAvatar(this.imageLoader, invitee.getPhotoUrl());
        personItemView.setSecondaryName(getItemSecondaryName(invitee));
        personItemView.setStatusText(getItemStatusText(invitee, isItemDisabled));
        String guardianFor = null;
        String profileGid;
        // A "guardian for" line appears only for a ProfileInvitee whose profile gid is non-empty
        // and maps to a non-empty name in guardianForMap; member rows never get one.
        if (!(this.guardianForMap == null || !(invitee instanceof ProfileInvitee) || TextUtils.isEmpty(profileGid = invitee.getProfileGid()))) {
            String guardianName = this.guardianForMap.get(profileGid);
            if (!TextUtils.isEmpty(guardianName)) {
                guardianFor = getContext().getString(R.string.general_guardian_for, guardianName);
            }
        }
        personItemView.setGuardianFor(guardianFor);
    }

    public View createInviteeView(Context context, ViewGroup viewGroup) {
        PersonItemView personItemView = (PersonItemView) LayoutInflater.from(context).inflate(R.layout.person_item_view, viewGroup, false);
        personItemView.setCheckIconVisible(true);
        return personItemView;
    }

    /**
     * An invitee with 2 guardians gets the R.plurals.x_guardians form for 2; a count of 0 or -1
     * returns null, so no secondary line is shown.
     */
    public CharSequence getItemSecondaryName(Invitee invitee) {
        int guardiansCount = invitee.getGuardiansCount();
        if (guardiansCount > 0) {
            return getContext().getResources().getQuantityString(R.plurals.x_guardians, guardiansCount, new Object[]{Integer.valueOf(guardiansCount)});
        }
        return null;
    }

    /**
     * Hook for subclasses; the base class shows no status text whether or not the row is disabled.
     */
    public CharSequence getItemStatusText(Invitee invitee, boolean disabled) {
        return null;
    }

    @Override
    public String getItemId(Invitee invitee) {
        return invitee.getGid();
    }

    @Override
    public String getItemName(Invitee invitee) {
        return invitee.getDisplayName();
    }

    @Override
    public abstract CharSequence getSectionLabel(String section);

    /**
     * A header is inflated, and given the check listener, only when no view is passed in for
     * reuse. A recycled header keeps its listener and only has its title, divider and check state
     * refreshed.
     */
    @Override
    public View getSectionHeaderView(String section, int sectionIndex, View view, ViewGroup viewGroup) {
        ListSectionHeaderView listSectionHeaderView;
        if (view == null) {
            listSectionHeaderView = (ListSectionHeaderView) LayoutInflater.from(getContext()).inflate(R.layout.list_section_header_view, viewGroup, false);
            listSectionHeaderView.setCheckVisible(true);
            listSectionHeaderView.setOnCheckClickListener(this.sectionCheckListener);
        } else {
            listSectionHeaderView = (ListSectionHeaderView) view;
        }
        CharSequence sectionLabel = getSectionLabel(section);
        // A non-empty label gets the section's item count appended, so "Members" with 4 items
        // becomes "Members (4)"; an empty or null label is set as is, without a count.
        if (!TextUtils.isEmpty(sectionLabel)) {
            sectionLabel = new StringBuilder(sectionLabel).append(" (").append(getSectionItemsCount(sectionIndex)).append(")");
        }
        listSectionHeaderView.setTitle(sectionLabel);
        listSectionHeaderView.updateDivider(this, sectionIndex);
        listSectionHeaderView.updateCheck(this, section);
        return listSectionHeaderView;
    }

    @Override
    public View getSectionItemView(String section, int sectionIndex, int index, int count, Invitee invitee, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = createInviteeView(getContext(), viewGroup);
        }
        bindInviteeView(view, invitee);
        return view;
    }

    @Override
    public boolean isSectionHeaderVisible(String section, int sectionIndex, int index, int count) {
        // When index is above 0 and count is exactly 1, the header is forced visible; every other
        // case defers to the superclass rule.
        return (index <= 0 || count != 1) ? super.isSectionHeaderVisible(section, sectionIndex, index, count) : true;
    }

    /**
     * Sorts in place and returns the same list, so callers may use either; a null list is returned
     * untouched.
     */
    public List<Invitee> sort(List<Invitee> list) {
        if (list != null) {
            Collections.sort(list, this.inviteeComparator);
        }
        return list;
    }

    public void updateGuardianFor(Map<String, String> map) {
        // Skips the redraw when the old and new maps are both null or empty. Otherwise it stores
        // the new map, even a null or empty one that clears the labels, and rebinds all rows.
        if ((this.guardianForMap == null || this.guardianForMap.isEmpty()) && (map == null || map.isEmpty())) {
            return;
        }
        this.guardianForMap = map;
        notifyDataSetChanged();
    }
}
