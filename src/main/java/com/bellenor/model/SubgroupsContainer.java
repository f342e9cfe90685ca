package com.bellenor.model;

import android.text.TextUtils;

import com.bellenor.model.entities.Subgroup;

import java.io.Serializable;
import java.util.ArrayList;

public interface SubgroupsContainer extends Serializable {

    int getJoinedSubgroupsCount();

    Subgroup getSubgroup(String gid);

    ArrayList<Subgroup> getSubgroups();

    /*
     * Returns the number of subgroups a user is allowed to see.
     */
    int getVisibleSubgroupsCount();

    /*
     * Returns a list of subgroups a user is allowed to see.
     */
    ArrayList<Subgroup> getVisibleSubgroups();

    boolean isSubgroupVisible(String gid);

    /**
     *  Returns the total number of subgroups, even if a user is not a member
     */
    int getSubgroupsCount();

    /**
     *  Returns array of colors for each of the visible subgroups
     *
     * @return
     *      returns the list of visible subgroup color values
     *      returns null if there are no visible subgroups.
     */
    int[] getVisibleSubgroupColors();

    /**
     * Default implementation: a subgroup is visible if the user may view all
     * subgroups or has joined it.
     */
    abstract class Impl implements SubgroupsContainer {

        @Override
        public int getJoinedSubgroupsCount() {
            // A null subgroup list counts as zero, here and in the other counting methods.
            int cnt = 0;
            if (getSubgroups() != null) {
                for(Subgroup subgroup : getSubgroups()) {
                    if (subgroup.isJoined()) {
                        cnt += 1;
                    }
                }
            }
            return cnt;
        }

        @Override
        public Subgroup getSubgroup(String gid) {
            Subgroup sub = null;
            // A null or empty gid returns null without scanning. With duplicate gids, the first
            // match in list order wins. Every subgroup must have a non-null gid, since getGid() is
            // dereferenced.
            if (!TextUtils.isEmpty(gid) && getSubgroups() != null) {
                for(Subgroup subgroup : getSubgroups()) {
                    if (subgroup.getGid().equals(gid)) {
                        sub = subgroup;
                        break;
                    }
                }
            }
            return sub;
        }

        @Override
        public int getSubgroupsCount() {
            int size = 0;
            if (getSubgroups() != null) {
                size = getSubgroups().size();
            }
            return size;
        }

        @Override
        public int[] getVisibleSubgroupColors() {
            // Returns null rather than an empty array when nothing is visible, including when the
            // list is null. Colors follow the order of getSubgroups.
            int[] colors = null;
            if (getSubgroups() != null) {
                // Sized for all subgroups, which is an upper bound on how many can be visible.
                ArrayList<Integer> colorValues = new ArrayList<>(getSubgroupsCount());
                for (Subgroup subgroup : getSubgroups()) {
                    // Same visibility rule as getVisibleSubgroups and getVisibleSubgroupsCount.
                    // Keep all three in step.
                    if (canViewSubgroups() || subgroup.isJoined()) {
                        colorValues.add(subgroup.getColor());
                    }
                }
                if (!colorValues.isEmpty()) {
                    int size = colorValues.size();
                    colors = new int[size];
                    for (int i = 0; i < size; i++) {
                        colors[i] = colorValues.get(i);
                    }
                }
            }
            return colors;
        }

        @Override
        public ArrayList<Subgroup> getVisibleSubgroups() {
            // Unlike getVisibleSubgroupColors, this returns an empty list when none are visible.
            // It gives null only when the subgroup list itself is null.
            ArrayList<Subgroup> subgroups = null;
            if (getSubgroups() != null) {
                subgroups = new ArrayList<>(getSubgroupsCount());
                for (Subgroup subgroup : getSubgroups()) {
                    if (canViewSubgroups() || subgroup.isJoined()) {
                        subgroups.add(subgroup);
                    }
                }
            }
            return subgroups;
        }

        @Override
        public int getVisibleSubgroupsCount() {
            int cnt = 0;
            if (getSubgroups() != null) {
                for(Subgroup subgroup : getSubgroups()) {
                    if (canViewSubgroups() || subgroup.isJoined()) {
                        cnt += 1;
                    }
                }
            }
            return cnt;
        }

        @Override
        public boolean isSubgroupVisible(String gid) {
            // check first if the user may see all subgroups
            if (canViewSubgroups()) {
                // Returns true even for a gid that is empty or not in the list.
                return true;
            }
            // otherwise, check if user is a member of a subgroup
            Subgroup sub = getSubgroup(gid);
            return (sub != null && sub.isJoined());
        }

        /**
         * Decides whether every subgroup is visible regardless of membership. It is called once
         * per subgroup in the visible-* methods.
         */
        public abstract boolean canViewSubgroups();
        public abstract void setSubgroups(ArrayList<Subgroup> subgroups);
    }

}
