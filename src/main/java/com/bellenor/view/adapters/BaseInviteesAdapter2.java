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

public abstract class BaseInviteesAdapter2 extends SectionListPickerAdapter<BaseInviteesAdapter2.Invitee> {
    /**
     * Contract for one row of the invitee picker. Its gid is the row's identity for selection, and
     * its profile gids are the people actually invited.
     */
    public interface Invitee {
        interface ProfileValidator {
            boolean isValidProfile(String profileGid);
        }

        boolean isSelf();

        boolean isIgnored();

        int getValidProfilesCount(ProfileValidator validator);

        List<String> getValidProfileGids(ProfileValidator validator);

        String getProfileGid();

        String getGid();

        String getDisplayName();

        String getPhotoUrl();

        int getGuardiansCount();

        Person getAsPerson();
    }

    /**
     * A group member plus the member's guardians. Depending on the two ignore flags, either side
     * can be left out of the counted and returned profiles.
     */
    public static class MemberInvitee implements Invitee {
        private final List<Guardian> guardians;
        private final boolean ignoreChild;
        private final boolean ignoreGuardians;
        private final boolean isSelf;
        private final ProfileContext member;

        public MemberInvitee(boolean isSelf, ProfileContext member, List<Guardian> guardians) {
            this(isSelf, member, guardians, false, false);
        }

        public MemberInvitee(boolean isSelf, ProfileContext member, List<Guardian> guardians, boolean ignoreGuardians, boolean ignoreChild) {
            this.isSelf = isSelf;
            this.member = member;
            this.guardians = guardians;
            this.ignoreGuardians = ignoreGuardians;
            this.ignoreChild = ignoreChild;
        }

        @Override
        public boolean isSelf() {
            return this.isSelf;
        }

        @Override
        public boolean isIgnored() {
            // Only ignoreChild counts here; ignoreGuardians does not make an invitee ignored.
            return this.ignoreChild;
        }

        @Override
        public final int getValidProfilesCount(ProfileValidator profileValidator) {
            int count = 0;
            if (!this.isSelf) {
                if (isMemberValid(profileValidator)) {
                    count = 0 + 1;
                }
            }
            // With guardians ignored, null or empty, only the member can be counted, so the result
            // is 0 or 1.
            if (this.ignoreGuardians || this.guardians == null || this.guardians.isEmpty()) {
                return count;
            }
            for (Guardian guardian : this.guardians) {
                if (!guardian.isSelf()) {
                    if (profileValidator == null || profileValidator.isValidProfile(guardian.getProfileId())) {
                        count++;
                    }
                }
            }
            return count;
        }

        @Override
        public final List<String> getValidProfileGids(ProfileValidator profileValidator) {
            List<String> result = new ArrayList<>();
            String currentProfileId = Me.getProfileId();
            if (!TextUtils.equals(currentProfileId, this.member.getProfileId()) && isMemberValid(profileValidator)) {
                result.add(this.member.getProfileId());
            }
            if (!(this.ignoreGuardians || this.guardians == null || this.guardians.isEmpty())) {
                for (Guardian guardian : this.guardians) {
                    if (!TextUtils.equals(currentProfileId, guardian.getProfileId()) && (profileValidator == null || profileValidator.isValidProfile(guardian.getProfileId()))) {
                        result.add(guardian.getProfileId());
                    }
                }
            }
            return result;
        }

        /**
         * ignoreChild drops the member only when guardians exist. A child with no guardians still
         * counts, so the invitation is not left with nobody.
         */
        private boolean isMemberValid(ProfileValidator validator) {
            if (this.ignoreChild) {
                if (!(this.guardians == null || this.guardians.isEmpty())) {
                    return false;
                }
            }
            return validator == null || validator.isValidProfile(this.member.getProfileId());
        }

        @Override
        public String getProfileGid() {
            return this.member.getProfileId();
        }

        @Override
        public String getGid() {
            return this.member.getContextMembershipId();
        }

        @Override
        public String getDisplayName() {
            return this.member.getDisplayName();
        }

        @Override
        public String getPhotoUrl() {
            Avatar avatar = this.member.getAvatar();
            return avatar != null ? avatar.getUrl() : null;
        }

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

        @Override
        public Person getAsPerson() {
            return this.member;
        }

        public ProfileContext getMember() {
            return this.member;
        }
    }

    /**
     * A single profile with no guardians. It always yields at most one profile gid.
     */
    public static class ProfileInvitee implements Invitee {
        private final String gid;
        private final ProfileContext profile;
        private final String profileGid;

        /**
         * The profile id serves as both the row gid and the profile gid.
         */
        public ProfileInvitee(ProfileContext profile) {
            this(profile.getProfileId(), profile.getProfileId(), profile);
        }

        public ProfileInvitee(String gid, String profileGid, ProfileContext profile) {
            this.gid = gid;
            this.profileGid = profileGid;
            this.profile = profile;
        }

        @Override
        public boolean isSelf() {
            return false;
        }

        @Override
        public boolean isIgnored() {
            return false;
        }

        @Override
        public int getValidProfilesCount(ProfileValidator profileValidator) {
            return (profileValidator == null || profileValidator.isValidProfile(this.profileGid)) ? 1 : 0;
        }

        @Override
        public List<String> getValidProfileGids(ProfileValidator validator) {
            if (validator == null || validator.isValidProfile(this.profileGid)) {
                return Collections.singletonList(this.profileGid);
            }
            return Collections.emptyList();
        }

        @Override
        public String getProfileGid() {
            return this.profileGid;
        }

        @Override
        public String getGid() {
            return this.gid;
        }

        @Override
        public String getDisplayName() {
            return this.profile.getDisplayName();
        }

        @Override
        public String getPhotoUrl() {
            Avatar avatar = this.profile.getAvatar();
            return avatar != null ? avatar.getUrl() : null;
        }

        @Override
        public int getGuardiansCount() {
            return -1;
        }

        @Override
        public Person getAsPerson() {
            return this.profile;
        }
    }

    /**
     * Null display names go through StringUtils.notNull before the locale-aware comparison.
     */
    private final Comparator<Invitee> inviteeComparator = new LocaleTextComparator<Invitee>(invitee -> StringUtils.notNull(invitee.getDisplayName())) {
        @Override
        public int compare(Invitee lhs, Invitee rhs) {
            int result = super.compare(lhs, rhs);
            if (result != 0) {
                return result;
            }
            // Equal names: members before profiles, then by gid
            if ((lhs instanceof MemberInvitee) && (rhs instanceof ProfileInvitee)) {
                return -1;
            }
            if ((lhs instanceof ProfileInvitee) && (rhs instanceof MemberInvitee)) {
                return 1;
            }
            // Two members or two profiles with the same name are ordered by gid, so gid must be
            // non-null here.
            return lhs.getGid().compareTo(rhs.getGid());
        }
    };
    private final ImageLoader imageLoader;
    private final ListSectionHeaderView.OnCheckClickListener sectionCheckListener;

    public BaseInviteesAdapter2(Context context, ImageLoader imageLoader) {
        super(context);
        // A tick on a section header toggles the selection of every item in that section.
        this.sectionCheckListener = sectionId -> toggleSectionSelection(sectionId);
        this.imageLoader = imageLoader;
    }

    protected View createInviteeView(Context context, ViewGroup parent) {
        PersonItemView view = (PersonItemView) LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false);
        view.setCheckIconVisible(true);
        return view;
    }

    /**
     * Disabled and selected state are looked up by gid. Two invitees sharing a gid share that
     * state.
     */
    protected void bindInviteeView(View view, Invitee invitee) {
        PersonItemView itemView = (PersonItemView) view;
        String gid = getItemId(invitee);
        boolean disabled = isItemDisabled(gid);
        boolean selected = isItemSelected(gid);
        itemView.setDisabled(disabled);
        itemView.setCheckIconChecked(selected);
        Person contact = invitee.getAsPerson();
        itemView.setContactType(contact);
        itemView.setPrimaryName(invitee.getDisplayName());
        itemView.setAvatar(this.imageLoader, invitee.getPhotoUrl());
        itemView.setSecondaryName(getItemSecondaryName(invitee));
        itemView.setStatusText(getItemStatusText(invitee, disabled));
    }

    protected CharSequence getItemSecondaryName(Invitee invitee) {
        int guardiansCount = invitee.getGuardiansCount();
        if (guardiansCount > 0) {
            return getContext().getResources().getQuantityString(R.plurals.x_guardians, guardiansCount, Integer.valueOf(guardiansCount));
        }
        return null;
    }

    /**
     * No status text by default; subclasses supply it.
     */
    protected CharSequence getItemStatusText(Invitee invitee, boolean disabled) {
        return null;
    }

    /**
     * Sorts the given list in place and returns the same list. Null is returned unchanged.
     */
    public List<Invitee> sort(List<Invitee> invitees) {
        if (invitees != null) {
            Collections.sort(invitees, this.inviteeComparator);
        }
        return invitees;
    }

    @Override
    protected String getItemId(Invitee invitee) {
        return invitee.getGid();
    }

    @Override
    protected String getItemName(Invitee invitee) {
        return invitee.getDisplayName();
    }

    @Override
    public View getSectionItemView(String sectionId, int sectionPosition, int sectionCount, int itemPosition, Invitee item, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createInviteeView(getContext(), parent);
        }
        bindInviteeView(convertView, item);
        return convertView;
    }

    @Override
    public abstract CharSequence getSectionLabel(String str);

    @Override
    public View getSectionHeaderView(String sectionId, int sectionPosition, View convertView, ViewGroup parent) {
        ListSectionHeaderView view;
        if (convertView == null) {
            // The check listener is attached only when the header is inflated. Recycled headers
            // keep the one set here.
            view = (ListSectionHeaderView) LayoutInflater.from(getContext()).inflate(R.layout.list_section_header_view, parent, false);
            view.setCheckVisible(true);
            view.setOnCheckClickListener(this.sectionCheckListener);
        } else {
            view = (ListSectionHeaderView) convertView;
        }
        CharSequence sectionLabel = getSectionLabel(sectionId);
        // A non-empty label gets the item count appended, e.g. "Attending (12)". An empty or null
        // label is set without a count.
        if (!TextUtils.isEmpty(sectionLabel)) {
            StringBuilder stringBuilder = new StringBuilder(sectionLabel);
            stringBuilder.append(" (").append(getSectionItemsCount(sectionPosition)).append(")");
            sectionLabel = stringBuilder;
        }
        view.setTitle(sectionLabel);
        view.updateDivider(this, sectionPosition);
        view.updateCheck(this, sectionId);
        return view;
    }

    @Override
    public boolean isSectionHeaderVisible(String sectionId, int sectionPosition, int sectionLength, int position) {
        // The header is always shown at position 1 of a non-empty section. Every other case is
        // left to the base class.
        if (sectionLength <= 0 || position != 1) {
            return super.isSectionHeaderVisible(sectionId, sectionPosition, sectionLength, position);
        }
        return true;
    }
}
