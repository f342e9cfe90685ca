package com.bellenor.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.SubgroupsFilter;
import com.bellenor.view.widgets.drawable.CircularDrawable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A name of a group that optionally has subgroup name and color attached to it.
 */
public class SpannableGroupName implements Parcelable {

    /**
     * Only these three values are parcelled. The spanned text is rebuilt on every get() call.
     */
    private final String groupName;
    private String subgroupName;
    private int subgroupColor;

    /**
     * Creates SpannableGroupName from the parcel.
     *
     * @param in Parcel
     */
    public SpannableGroupName(Parcel in) {
        // The read order (string, string, int) must match the write order in writeToParcel.
        groupName = in.readString();
        subgroupName = in.readString();
        subgroupColor = in.readInt();
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param groupName             Group name
     * @param subgroupName          Subgroup name
     * @param subgroupColor         Subgroup color
     * @param availableWidth        Maximum number of group name characters before truncation
     * @param subgroupIconDimension Subgroup icon dimension
     * @param divider               Divider between the group name and subgroup information
     * @return Group name with attached subgroup information
     */
    public static CharSequence get(String groupName, String subgroupName, int subgroupColor,
            int availableWidth, int subgroupIconDimension, String divider) {
        // With no subgroup, the group name is returned as it is. It is not truncated and may be
        // null.
        if (TextUtils.isEmpty(subgroupName)) {
            return groupName;
        }
        if (groupName == null) {
            groupName = "";
        }
        // Keeps availableWidth characters and adds an ellipsis. With width 15, a 20-character name
        // becomes 15 characters plus "…", 16 in all.
        if (groupName.length() > availableWidth) {
            groupName = groupName.substring(0, availableWidth).concat("\u2026");
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(groupName);
        // The divider is added only after a non-empty group name. A null or empty name therefore
        // gives just the subgroup part.
        if (ssb.length() > 0) {
            ssb.append(divider);
        }
        // Color 0 means there is no color. A "- " prefix is used instead of an icon.
        if (subgroupColor == 0) {
            ssb.append("- ").append(subgroupName);
        } else {
            // This bullet is a placeholder character. The ImageSpan covers exactly this one
            // character (position - 1 to position). Text shown without spans still shows the
            // bullet.
            ssb.append('\u25CF');
            int position = ssb.length();
            ssb.append(' ').append(subgroupName);
            Drawable b = new CircularDrawable(subgroupColor);
            // The icon is a square, subgroupIconDimension on each side.
            b.setBounds(0, 0, subgroupIconDimension, subgroupIconDimension);
            ssb.setSpan(new ImageSpan(b, ImageSpan.ALIGN_BASELINE), position - 1, position,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param context Context
     * @return Group name with attached subgroup information
     */
    public CharSequence get(Context context) {
        return get(context, groupName, subgroupName, subgroupColor);
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param availableWidth        Maximum number of group name characters before truncation
     * @param subgroupIconDimension Subgroup icon dimension
     * @return Group name with attached subgroup information
     */
    public CharSequence get(int availableWidth, int subgroupIconDimension) {
        return get(groupName, subgroupName, subgroupColor, availableWidth, subgroupIconDimension, " ");
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param availableWidth        Maximum number of group name characters before truncation
     * @param subgroupIconDimension Subgroup icon dimension
     * @param divider               Divider between the group name and subgroup information
     * @return Group name with attached subgroup information
     */
    public CharSequence get(int availableWidth, int subgroupIconDimension, String divider) {
        return get(groupName, subgroupName, subgroupColor, availableWidth, subgroupIconDimension, divider);
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param context     Context
     * @param groupName   Group name
     * @param subgroupRef Subgroup from the groups
     * @return Group name with attached subgroup information
     */
    public static CharSequence get(Context context, String groupName, Subgroup subgroupRef) {
        return get(context, groupName, subgroupRef != null ? subgroupRef.getName() : null,
                subgroupRef != null ? subgroupRef.getColor() : 0);
    }

    /**
     * Returns group name with attached subgroup information.
     *
     * @param context      Context
     * @param groupName    Group name
     * @param subgroupName Subgroup name
     * @param subgroupColor Subgroup color
     * @return Group name with attached subgroup information
     */
    public static CharSequence get(Context context, String groupName, String subgroupName, int subgroupColor) {
        // The group name is cut after 15 characters, and the icon is sized to the font_micro
        // dimension.
        return get(groupName, subgroupName, subgroupColor, 15,
                context.getResources().getDimensionPixelSize(R.dimen.font_micro));
    }

    public static CharSequence get(String groupName, String subgroupName, int subgroupColor,
            int availableWidth, int subgroupIconDimension) {
        return get(groupName, subgroupName, subgroupColor, availableWidth, subgroupIconDimension, " ");
    }

    /**
     * Return group name with attached subgroup information.
     *
     * @param context          Context
     * @param group            Group
     * @param subgroupIds      Subgroup ids
     * @param emphasizeSubject Flag passed to the subgroups filter
     * @return Group name with attached subgroup information
     */
    public static CharSequence get(Context context, Group group, Collection<String> subgroupIds, boolean emphasizeSubject) {
        SubgroupsFilter filter = new SubgroupsFilter(group, emphasizeSubject, null);
        // With null or empty ids, the filter gets no subgroups and builds the name from the group
        // alone.
        if (subgroupIds != null && !subgroupIds.isEmpty()) {
            ArrayList<Subgroup> subgroups = new ArrayList<>(subgroupIds.size());
            for (String subgroupId : subgroupIds) {
                // Ids that the group cannot resolve are skipped. The others reach the filter in
                // the order the collection iterates them.
                Subgroup subgroupRef = group.asSubgroupsContainer().getSubgroup(subgroupId);
                if (subgroupRef != null) {
                    subgroups.add(subgroupRef);
                }
            }
            for (Subgroup subgroup : subgroups) {
                filter.subgroup(subgroup);
            }
        }
        return filter.getFullName(context);
    }

    /**
     * A bellenor's group name with its subgroups attached; the plain name when its group is no full
     * Group, null without a group.
     */
    public static CharSequence getForBellenor(Context context, Bellenor bellenor, boolean emphasizeSubject) {
        BaseGroup group = bellenor.getGroup();
        if (group instanceof Group) {
            return get(context, (Group) group, bellenor.getSubgroupGids(), emphasizeSubject);
        }
        return group != null ? group.getName() : null;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(groupName);
        dest.writeString(subgroupName);
        dest.writeInt(subgroupColor);
    }

    public static final Creator<SpannableGroupName> CREATOR = new Creator<SpannableGroupName>() {
        @Override
        public SpannableGroupName createFromParcel(Parcel in) {
            return new SpannableGroupName(in);
        }

        @Override
        public SpannableGroupName[] newArray(int size) {
            return new SpannableGroupName[size];
        }
    };

    /**
     * Constructs spannable group name with optional subgroup name & color.
     *
     * @param groupName Group name
     * @param subgroup  Subgroup
     */
    public SpannableGroupName(String groupName, Subgroup subgroup) {
        this.groupName = groupName;
        // A null subgroup leaves the name null and the color 0, so get() returns only the group
        // name.
        if (subgroup != null) {
            subgroupName = subgroup.getName();
            subgroupColor = subgroup.getColor();
        }
    }
}
