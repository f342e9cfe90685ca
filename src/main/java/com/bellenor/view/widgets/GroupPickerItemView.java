/*
 * Binds one row of a group picker: a group image, a name, an optional single color dot for
 * subgroups and an optional row of colors for main groups, plus a check icon and an optional
 * disclosure. Every public bind overload reduces its model to an id, a subgroup flag, a display
 * name, an image URL, one color and a color list, then calls the private bind, which updates the
 * child views. The child views are looked up in onFinishInflate, so binding must happen only after
 * inflation.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.ui.model.UiGroupSummaryItem;
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem;
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem;
import com.bellenor.bellenor.R;

import java.util.List;

public class GroupPickerItemView extends OverlayLinearLayout {

    private CircularColorsView colorsView;
    private CircularColorView smallColorView;
    private ImageView imageView;
    private TextView nameView;
    private CheckView checkIcon;

    private int defaultGroupColor;
    /**
     * Tertiary text color applied to the main group name appended after a subgroup's name.
     */
    private ForegroundColorSpan lightTextSpan;

    public GroupPickerItemView(Context context) {
        super(context);
        init(context);
    }

    public GroupPickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        lightTextSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_tertiary));
        defaultGroupColor = context.getResources().getColor(R.color.default_group_color);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.group_image);
        smallColorView = (CircularColorView) findViewById(R.id.group_color_small);
        nameView = (TextView) findViewById(R.id.group_name);
        colorsView = (CircularColorsView) findViewById(R.id.colors);
        checkIcon = (CheckView) findViewById(R.id.icon_check);
    }

    public void bind(ImageLoader imageLoader, UiMainGroupSummaryItem item) {
        Group g = item.getGroup();
        // Subgroup colors are always shown here, unlike the options-based overload, where they
        // need showSubgroupColorsForMainGroup.
        bind(imageLoader, g.getId(), false, g.getName(), g.getImageUrl(), null, item.getSubgroupColors());
    }

    public void bind(ImageLoader imageLoader, Subgroup subgroup) {
        // A subgroup gets its own color dot and no color row.
        bind(imageLoader, subgroup.getId(), true, subgroup.getName(), subgroup.getImageUrl(), subgroup.getColor(), null);
    }

    /**
     * Display switches for the options-based bind; a null Options object leaves both off.
     */
    public static class Options {
        public boolean showSubgroupColorsForMainGroup;
        public boolean showMainGroupNameForSubgroup;
    }

    public void bind(ImageLoader imageLoader, UiGroupSummaryItem groupSummaryItem, Options options) {
        Group g = groupSummaryItem.getGroup();

        // The item's own name is used unless a subgroup gets its main group name appended below.
        CharSequence displayName = groupSummaryItem.getName();

        String imageUrl = groupSummaryItem.getImageUrl();

        Integer color = null;
        String groupId = g.getId();
        boolean subgroup = false;
        List<Integer> colors = null;

        if (groupSummaryItem instanceof UiSubgroupSummaryItem) {
            subgroup = true;
            UiSubgroupSummaryItem item = (UiSubgroupSummaryItem) groupSummaryItem;
            Subgroup sg = item.getSubgroup();
            color = sg.getColor();
            groupId = sg.getId();
            if (options != null && options.showMainGroupNameForSubgroup) {
                String mainGroupName = g.getName();
                // An empty main group name leaves the plain display name.
                if (!TextUtils.isEmpty(mainGroupName)) {
                    // Example: subgroup "Design" with main group "Team" becomes "Design (Team)",
                    // with " (Team)" from index 6 to the end drawn in the lighter color.
                    SpannableStringBuilder sb = new SpannableStringBuilder(sg.getName());
                    int start = sb.length();
                    sb.append(" (").append(mainGroupName).append(")");
                    int end = sb.length();
                    sb.setSpan(lightTextSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    displayName = sb;
                }
            }
        } else if (groupSummaryItem instanceof UiMainGroupSummaryItem) {
            UiMainGroupSummaryItem gi = (UiMainGroupSummaryItem) groupSummaryItem;
            if (options != null && options.showSubgroupColorsForMainGroup) {
                colors = gi.getSubgroupColors();
            }
        }

        // An item that is neither type is shown as a main group with no color and no color row.
        bind(imageLoader, groupId, subgroup, displayName, imageUrl, color, colors);
    }

    private void bind(ImageLoader imageLoader, String groupId, boolean isSubgroup, CharSequence displayName, String imageUrl, Integer color, List<Integer> colors) {
        setName(displayName);
        setColor(color);
        setImage(imageLoader, imageUrl, groupId, isSubgroup, color);
        setColors(colors);
    }

    public void setImage(ImageLoader imageLoader, String imageUrl, String groupId, boolean subgroup, Integer color) {
        // A null color falls back to the default group color for the image.
        imageLoader.displayGroupImage(imageView, imageUrl, groupId, subgroup, true, color != null ? color : defaultGroupColor);
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public void setColor(Integer color) {
        // The small color dot appears only for a non-null color; otherwise it is removed from
        // layout.
        if (color != null) {
            smallColorView.setVisibility(View.VISIBLE);
            smallColorView.setColor(color);
        } else {
            smallColorView.setVisibility(View.GONE);
        }
    }

    public void setColors(List<Integer> colors) {
        // A null or empty list hides the color row.
        if (colors != null && !colors.isEmpty()) {
            colorsView.setVisibility(View.VISIBLE);
            colorsView.update(colors);
        } else {
            colorsView.setVisibility(View.GONE);
        }
    }

    public void setCheckable(boolean checkable) {
        checkIcon.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean checked) {
        checkIcon.setChecked(checked);
    }

    public void setDisclosureVisible(boolean visible) {
        // The disclosure view is looked up on each call and may be absent from the layout, in
        // which case nothing happens.
        View disclosure = findViewById(R.id.disclosure);
        if (disclosure != null) {
            disclosure.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
