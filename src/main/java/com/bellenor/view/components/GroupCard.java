/*
 * Wraps a group, optionally one of its subgroups and an optional favorite record into one list
 * card. Display and permission queries prefer the subgroup's name and image, and delegate counts,
 * colors and permissions to the group. The nested Comparator puts favorites first, newest favorite
 * first, then orders by locale-aware name. Card identity comes only from the group and subgroup
 * gids, so two cards for the same group and subgroup are equal and hash alike whatever their
 * favorite state.
 */
package com.bellenor.view.components;

import android.text.TextUtils;

import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupFavorite;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.utils.StringUtils;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

public class GroupCard implements Serializable {

    private BaseGroup group;
    private GroupFavorite favorite;
    private Subgroup subgroup;

    /**
     * Orders favorites before non-favorites, and among favorites the larger timestamp comes first:
     * timestamps 200 and 100 give -1, so the 200 card leads. Equal timestamps and non-favorites
     * fall back to comparing names.
     */
    public static class Comparator implements java.util.Comparator<GroupCard> {

        /**
         * The collator is fixed to the device's default locale at the moment this comparator is
         * created.
         */
        private Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(GroupCard lhs, GroupCard rhs) {
            boolean favoriteLhs = lhs.isFavorite();
            boolean favoriteRhs = rhs.isFavorite();
            if (favoriteLhs != favoriteRhs) {
                return favoriteLhs ? -1 : 1;
            } else if (favoriteLhs) {
                long timeLhs = lhs.favorite.getTimestamp();
                long timeRhs = rhs.favorite.getTimestamp();
                if (timeLhs != timeRhs) {
                    return (timeLhs > timeRhs) ? -1 : 1;
                }
            }
            // Same name rule as getName: the subgroup name when present, otherwise the group's;
            // both names pass through StringUtils.notNull before collation.
            String nameLhs = lhs.isSubgroup() ? lhs.subgroup.getName() : lhs.group.getName();
            String nameRhs = rhs.isSubgroup() ? rhs.subgroup.getName() : rhs.group.getName();
            return cmp.compare(StringUtils.notNull(nameLhs), StringUtils.notNull(nameRhs));
        }
    }

    public GroupCard(BaseGroup group) {
        this(group, null);
    }

    public GroupCard(BaseGroup group, Subgroup subgroup) {
        this(group, subgroup, null);
    }

    /**
     * The shorter constructors pass null for subgroup and favorite. A null subgroup makes the card
     * stand for the main group, and a null favorite makes isFavorite false.
     */
    public GroupCard(BaseGroup group, Subgroup subgroup, GroupFavorite favorite) {
        this.group = group;
        this.subgroup = subgroup;
        this.favorite = favorite;
    }

    public String getName() {
        return (subgroup != null) ? subgroup.getName() : group.getName();
    }

    public String getContactPersonGid() {
        return (this.group != null) ? this.group.getContactPersonGid() : null;
    }

    public GroupFavorite getFavorite() {
        return this.favorite;
    }

    public BaseGroup getGroup() {
        return this.group;
    }

    /**
     * Returns an empty string instead of null when there is no group; equals and hashCode compare
     * and hash these gid strings directly.
     */
    public String getGroupGid() {
        return (this.group != null) ? this.group.getGid() : "";
    }

    public String getImageUrl() {
        return (this.subgroup != null) ? this.subgroup.getImageUrl() : this.group.getImageUrl();
    }

    /**
     * Zero when there is no group or the group does not act as a subgroups container.
     */
    public int getJoinedSubgroupsCount() {
        return (this.group != null && this.group.asSubgroupsContainer() != null)
                ? this.group.asSubgroupsContainer().getJoinedSubgroupsCount() : 0;
    }

    /**
     * Returns null, not an empty array, when no subgroups container is available.
     */
    public int[] getVisibleSubgroupColors() {
        if (this.group != null) {
            SubgroupsContainer container = this.group.asSubgroupsContainer();
            if (container != null) {
                return container.getVisibleSubgroupColors();
            }
        }
        return null;
    }

    public int getVisibleSubgroupsCount() {
        return (this.group != null && this.group.asSubgroupsContainer() != null)
                ? this.group.asSubgroupsContainer().getVisibleSubgroupsCount() : 0;
    }

    public Subgroup getSubgroup() {
        return this.subgroup;
    }

    public String getSubgroupGid() {
        return (this.subgroup != null) ? this.subgroup.getGid() : "";
    }

    public boolean hasPermission(GroupPermission permission) {
        return this.group != null && this.group.hasPermission(permission);
    }

    /**
     * True only for a card of the main group itself (no subgroup) whose container reports at least
     * one visible subgroup.
     */
    public boolean isMainGroupWithVisibleSubgroups() {
        return (this.group != null && this.subgroup == null)
                && this.group.asSubgroupsContainer() != null
                && this.group.asSubgroupsContainer().getVisibleSubgroupsCount() > 0;
    }

    public boolean isClientOutOfDate() {
        return this.group.isClientOutOfDate();
    }

    public boolean isFavorite() {
        return (this.favorite != null);
    }

    public boolean isSubgroup() {
        return (this.subgroup != null);
    }

    public boolean canPublishEvents() {
        return hasPermission(GroupPermission.PUBLISH_EVENTS);
    }

    public boolean canPublishPayments() {
        return hasPermission(GroupPermission.PUBLISH_PAYMENTS);
    }

    public boolean canPublishPolls() {
        return hasPermission(GroupPermission.PUBLISH_POLLS);
    }

    public boolean canPublishPosts() {
        return hasPermission(GroupPermission.PUBLISH_POSTS);
    }

    public boolean canStartChat() {
        return (this.group != null && this.group.canStartChat());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by the gid pair only, ignoring favorite state and other group fields; a missing
        // group or subgroup compares as an empty gid.
        if (obj instanceof GroupCard) {
            GroupCard card = (GroupCard) obj;
            return StringUtils.equals(this.getGroupGid(), card.getGroupGid())
                    && StringUtils.equals(this.getSubgroupGid(), card.getSubgroupGid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        String gid = getGroupGid();
        String sgid = getSubgroupGid();
        // XOR of the two gid hashes with empty gids counted as 0, consistent with equals: a
        // main-group card with gid g hashes to g.hashCode() ^ 0.
        return (!TextUtils.isEmpty(gid) ? gid.hashCode() : 0)
                ^ (!TextUtils.isEmpty(sgid) ? sgid.hashCode() : 0);
    }
}
