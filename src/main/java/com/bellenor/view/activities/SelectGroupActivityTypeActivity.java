/*
 * Lets the user pick a group activity key from a list and either hands the choice back to the
 * caller or, when a group id extra is present, first saves it through the group API.
 * ActivityListAdapter holds two fixed sections, sports and other, read from string-array resources
 * and sorted by localized name with the "other" keys last. It can also hold an optional "top"
 * list, which in top mode is shown followed by a "more" entry; tapping "more" switches to the full
 * sectioned list. The top list is loaded from a semicolon-joined shared-preferences cache and
 * refreshed from the API once the cache is older than one minute.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.GroupActivities;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.ListSectionHeaderView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectGroupActivityTypeActivity extends AbstractBellenorListActivity {
    /**
     * Intent extra keys read by onCreate, onListViewCreated and onActivitySelected;
     * EXTRA_SELECTED_ACTIVITY is both an input that sets the initial checkmark and the extra
     * carrying the result back.
     */
    public static final String EXTRA_HEADER_TITLE = "header_title";
    public static final String EXTRA_HEADER_TITLE_VISIBLE = "header_title_visible";
    public static final String EXTRA_GROUP_GID = "group_gid";
    public static final String EXTRA_TOP_MODE = "top_mode";
    public static final String EXTRA_SELECTED_ACTIVITY = "selected_activity";

    /**
     * The two "other" keys are pinned to the end of each sorted section by ActivityComparator.
     */
    private static final String ACTIVITY_KEY_OTHER_SPORTS = "other_sports";
    private static final String ACTIVITY_KEY_OTHER_NON_SPORTS = "other_non_sports";
    /**
     * Sentinel item appended after the top activities; onListItemClick treats it as a request to
     * expand the list, never as a choice.
     */
    private static final String ACTIVITY_KEY_MORE = "__more__";
    /**
     * Cache of the top list: activity keys joined with ";" plus the time in milliseconds of the
     * last successful fetch.
     */
    private static final String PREF_NAME = "group_activities";
    private static final String PREF_KEY_ACTIVITIES = "activities";
    private static final String PREF_KEY_LAST_UPDATED = "last_updated";

    /**
     * Maps an activity key to its drawable. The isEmpty check is needed because a switch on a null
     * String throws NullPointerException. Null, empty and unrecognized keys all fall through to
     * the unknown icon.
     */
    public static int getActivityIcon(String activityKey) {
        if (!TextUtils.isEmpty(activityKey)) {
            switch (activityKey) {
                case "other_non_sports":
                    return R.drawable.icon_group_activity_other_non_sports;
                case "other_sports":
                    return R.drawable.icon_group_activity_other_sports;

                case "alpine_skiing":
                    return R.drawable.icon_group_activity_alpine_skiing;
                case "american_football":
                    return R.drawable.icon_group_activity_american_football;
                case "athletics":
                    return R.drawable.icon_group_activity_athletics;
                case "badminton":
                    return R.drawable.icon_group_activity_badminton;
                case "bandy":
                    return R.drawable.icon_group_activity_bandy;
                case "basketball":
                    return R.drawable.icon_group_activity_basketball;
                case "baseball":
                    return R.drawable.icon_group_activity_baseball;
                // Several keys share one drawable, e.g. "biathlon" and "cc_skiing" both return the
                // cc_skiing icon, and "beach_volleyball" shares the volleyball one.
                case "biathlon":
                case "cc_skiing":
                    return R.drawable.icon_group_activity_cc_skiing;
                case "beach_volleyball":
                case "volleyball":
                    return R.drawable.icon_group_activity_volleyball;
                case "cricket":
                    return R.drawable.icon_group_activity_cricket;
                case "cycling":
                    return R.drawable.icon_group_activity_cycling;
                case "dancing_and_cheer":
                    return R.drawable.icon_group_activity_dancing_and_cheer;
                case "equestrian_sports":
                    return R.drawable.icon_group_activity_equestrian_sports;
                case "field_hockey":
                    return R.drawable.icon_group_activity_field_hockey;
                case "floorball":
                    return R.drawable.icon_group_activity_floorball;
                case "football":
                    return R.drawable.icon_group_activity_football;
                case "golf":
                    return R.drawable.icon_group_activity_golf;
                case "gymnastics":
                    return R.drawable.icon_group_activity_gymnastics;
                case "handball":
                    return R.drawable.icon_group_activity_handball;
                case "ice_hockey":
                    return R.drawable.icon_group_activity_ice_hockey;
                case "lacrosse":
                    return R.drawable.icon_group_activity_lacrosse;
                case "martial_arts":
                    return R.drawable.icon_group_activity_martial_arts;
                case "motorsport":
                    return R.drawable.icon_group_activity_motorsport;
                case "music":
                    return R.drawable.icon_group_activity_music;
                case "netball":
                    return R.drawable.icon_group_activity_netball;
                case "rugby":
                    return R.drawable.icon_group_activity_rugby;
                case "scouting":
                    return R.drawable.icon_group_activity_scouting;
                case "school":
                    return R.drawable.icon_group_activity_school;
                case "shooting_sports":
                    return R.drawable.icon_group_activity_shooting_sports;
                case "social":
                    return R.drawable.icon_group_activity_social;
                case "softball":
                    return R.drawable.icon_group_activity_softball;
                case "swimming":
                    return R.drawable.icon_group_activity_swimming;
                case "tennis":
                    return R.drawable.icon_group_activity_tennis;
                case "volunteering":
                    return R.drawable.icon_group_activity_volunteering;
                case "water_sports":
                    return R.drawable.icon_group_activity_water_sports;
            }
        }
        return R.drawable.icon_group_activity_unknown;
    }

    /**
     * Inflated once in onListViewCreated; the header-title setters silently do nothing while it is
     * still null.
     */
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_activity_type);
        initializeBaseViews(true, false);

        // Without this extra the adapter starts in full sectioned mode and no cache read or
        // network fetch happens.
        boolean topMode = getIntent().getBooleanExtra(EXTRA_TOP_MODE, false);
        String selectedActivity = getIntent().getStringExtra(EXTRA_SELECTED_ACTIVITY);
        ActivityListAdapter adapter = new ActivityListAdapter(this, topMode);
        // An empty string is treated the same as no selection, so no row gets a checkmark.
        if (!TextUtils.isEmpty(selectedActivity)) {
            adapter.setSelectedActivity(selectedActivity);
        }
        setListAdapter(adapter);

        if (topMode) {
            // The cached list is applied first so the screen fills at once; the network refresh
            // below may replace it later.
            SharedPreferences pref = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String cacheValue = pref.getString(PREF_KEY_ACTIVITIES, null);
            if (!TextUtils.isEmpty(cacheValue)) {
                // A stored value "football;music" becomes two keys; an empty or missing cache is
                // skipped and the full sectioned list stays.
                String[] activities = cacheValue.split(";");
                getListAdapter().update(activities);
            }
            // Fetch only when more than 60000 ms have passed since the last stored update. With a
            // missing timestamp the default 0 makes the first run always fetch; an update 30 s ago
            // gives 30000 > 60000, false, so no call is made.
            if (System.currentTimeMillis() - pref.getLong(PREF_KEY_LAST_UPDATED, 0L) > 60000L) {
                APIs.groupApi().retrieveGroupActivityTypes(new SessionCallback<ArrayList<String>>() {
                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        super.onSuccess(result);
                        // The cache and its timestamp are written before the UI check, so a result
                        // that arrives after the screen closes still refreshes the cache. The
                        // timestamp moves only on success, so a failed fetch is retried on the
                        // next open.
                        pref.edit()
                                .putString(PREF_KEY_ACTIVITIES, TextUtils.join(";", result))
                                .putLong(PREF_KEY_LAST_UPDATED, System.currentTimeMillis())
                                .apply();
                        // The callback can arrive after the user has left; updating a finishing
                        // screen's adapter is skipped.
                        if (!isFinishing() && getListAdapter() != null) {
                            getListAdapter().update(result);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The instanceof check skips positions whose item is not a String, such as the list
        // header, which ListView registers with null data.
        Object item = l.getItemAtPosition(position);
        if (item instanceof String) {
            String groupActivityId = (String) item;
            if (ACTIVITY_KEY_MORE.equals(groupActivityId)) {
                // Choosing "more" keeps the screen open and just swaps the top list for the full
                // sections.
                getListAdapter().setTopMode(false);
            } else {
                onActivitySelected(groupActivityId);
            }
        }
    }

    /**
     * Without a group id the choice is returned at once. With one, changeGroupActivity runs under
     * a progress dialog and the screen finishes only on success; a failure shows an error toast
     * and leaves the list open so the user can pick again.
     */
    protected void onActivitySelected(final String activity) {
        final String groupGid = getIntent().getStringExtra(EXTRA_GROUP_GID);
        if (TextUtils.isEmpty(groupGid)) {
            finishWithResult(activity);
        } else {
            SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<Void>() {
                @Override
                public void onExecute(UiCompletionCallback<Void> callback) {
                    APIs.groupApi().changeGroupActivity(groupGid, activity, callback);
                }

                @Override
                public void onFailure(BellenorError error) {
                    ToastHelper.toastError(error);
                }

                @Override
                public void onSuccess(Void result) {
                    ToastHelper.toastCheckmark();
                    // The request may complete after the user has already left, so finishing is
                    // skipped then.
                    if (!isFinishing()) {
                        finishWithResult(activity);
                    }
                }
            });
        }
    }

    @Override
    public void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);

        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.layout_create_group_title, listView, false);
            listView.addHeaderView(headerView);
            headerView.setOnClickListener(null);
        }

        // Order matters: setHeaderTitle makes a non-empty title visible, then the visibility
        // extra, which defaults to false, overrides it, so a title without
        // EXTRA_HEADER_TITLE_VISIBLE stays hidden.
        if (getIntent().hasExtra(EXTRA_HEADER_TITLE)) {
            setHeaderTitle(getIntent().getStringExtra(EXTRA_HEADER_TITLE));
        }
        setHeaderTitleVisible(getIntent().getBooleanExtra(EXTRA_HEADER_TITLE_VISIBLE, false));
    }

    /**
     * An empty or null title hides the view instead of showing a blank line.
     */
    protected void setHeaderTitle(CharSequence title) {
        if (headerView == null) {
            return;
        }
        TextView titleView = (TextView) headerView.findViewById(R.id.header_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    protected void setHeaderTitleVisible(boolean visible) {
        if (headerView == null) {
            return;
        }
        View titleView = headerView.findViewById(R.id.header_title);
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Updates the checkmark, then copies the launching intent so the caller gets back its own
     * extras plus the selected key.
     */
    protected void finishWithResult(String selectedActivity) {
        if (getListAdapter() != null) {
            getListAdapter().setSelectedActivity(selectedActivity);
        }
        Intent data = new Intent(getIntent());
        data.putExtra(EXTRA_SELECTED_ACTIVITY, selectedActivity);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public ActivityListAdapter getListAdapter() {
        return (ActivityListAdapter) super.getListAdapter();
    }

    /** Sorts by localized name, keeping the "other" entries last. */
    static class ActivityComparator implements Comparator<String> {
        private final Collator collator;
        private final Context context;

        public ActivityComparator(Context context) {
            super();
            this.collator = Collator.getInstance(Locale.getDefault());
            this.context = context;
        }

        /**
         * "other_non_sports" always sorts last and "other_sports" just before it; all other keys
         * compare by localized name through the default-locale Collator. Example:
         * compare("other_sports", "other_non_sports") takes the first branch, lhs is not
         * other_non_sports, so it returns -1 and other_sports comes first.
         */
        @Override
        public int compare(String lhs, String rhs) {
            if (ACTIVITY_KEY_OTHER_NON_SPORTS.equals(lhs) || ACTIVITY_KEY_OTHER_NON_SPORTS.equals(rhs)) {
                return lhs.equals(rhs) ? 0 : (ACTIVITY_KEY_OTHER_NON_SPORTS.equals(lhs) ? 1 : -1);
            } else if (ACTIVITY_KEY_OTHER_SPORTS.equals(lhs) || ACTIVITY_KEY_OTHER_SPORTS.equals(rhs)) {
                return lhs.equals(rhs) ? 0 : (ACTIVITY_KEY_OTHER_SPORTS.equals(lhs) ? 1 : -1);
            } else {
                String lhsTitle = GroupActivities.getName(context, lhs);
                String rhsTitle = GroupActivities.getName(context, rhs);
                return collator.compare(lhsTitle, rhsTitle);
            }
        }
    }

    /**
     * Cached child views of one row, stored as the row's tag so recycled rows skip the
     * findViewById lookups.
     */
    static class ItemViewHolder {
        ImageView iconView;
        TextView emojiView;
        TextView nameView;
        ImageView checkedView;

        /**
         * setIcon and setEmoji each hide the other view, so a recycled row never shows both an
         * icon and an emoji.
         */
        void setIcon(int res) {
            emojiView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(res);
        }

        void setEmoji(String emoji) {
            iconView.setVisibility(View.GONE);
            emojiView.setVisibility(View.VISIBLE);
            emojiView.setText(emoji);
        }

    }

    /**
     * Has two display states. The full state shows the sorted sports and other sections built in
     * the constructor. Top mode with a non-empty top list shows that list plus the "more"
     * sentinel.
     */
    static class ActivityListAdapter extends SectionListAdapter<String> {
        private static final String SECTION_SPORTS = "sports";
        private static final String SECTION_OTHER = "other";

        /**
         * Replaced wholesale on each update; it is kept even while not in top mode so setTopMode
         * can show it later.
         */
        private final ArrayList<String> topActivities;
        private final ArrayList<String> sportActivities;
        private final ArrayList<String> otherActivities;
        /**
         * The row whose key equals this gets the checkmark; null means no row is checked.
         */
        private String selectedActivity;
        private boolean topMode;

        public ActivityListAdapter(Context context, boolean topMode) {
            super(context);
            topActivities = new ArrayList<>(5);
            this.topMode = topMode;

            String[] sports = context.getResources().getStringArray(R.array.group_activities_sports);
            sportActivities = new ArrayList<>(sports.length);
            sportActivities.addAll(Arrays.asList(sports));

            String others[] = context.getResources().getStringArray(R.array.group_activities_others);
            otherActivities = new ArrayList<>(others.length);
            otherActivities.addAll(Arrays.asList(others));

            ActivityComparator comparator = new ActivityComparator(context);
            Collections.sort(sportActivities, comparator);
            Collections.sort(otherActivities, comparator);

            addSection(SECTION_SPORTS, sportActivities);
            addSection(SECTION_OTHER, otherActivities);
        }

        /**
         * Top mode with entries gives the top keys plus ACTIVITY_KEY_MORE. Otherwise the two
         * stored sections are rebuilt with change notification turned off during clear and
         * re-adding, then one notifyDataSetChanged redraws the list.
         */
        private void buildList() {
            if (topMode && !topActivities.isEmpty()) {
                ArrayList<String> activities = new ArrayList<>(topActivities.size() + 1);
                activities.addAll(topActivities);
                activities.add(ACTIVITY_KEY_MORE);
                super.update(activities);
            } else {
                setNotifyOnChange(false);
                clear();
                addSection(SECTION_SPORTS, sportActivities);
                addSection(SECTION_OTHER, otherActivities);
                notifyDataSetChanged();
            }
        }

        @Override
        public View getSectionHeaderView(String section, int index, View itemView, ViewGroup parent) {
            ListSectionHeaderView headerView;
            if (itemView == null) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.list_section_header_view, parent, false);
                headerView = (ListSectionHeaderView) itemView;
            } else {
                headerView = (ListSectionHeaderView) itemView;
            }
            if (SECTION_SPORTS.equals(section)) {
                headerView.setTitle(R.string.group_activity_section_sports);
            } else {
                headerView.setTitle(R.string.group_activity_section_other);
            }
            return headerView;
        }

        @Override
        public View getSectionItemView(String section, int sectionIndex, int itemIndex, int position, String item, View itemView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            if (itemView == null) {
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.group_activity_list_item, parent, false /*attachToRoot*/);
                viewHolder = new ItemViewHolder();
                viewHolder.iconView = (ImageView) itemView.findViewById(R.id.group_activity_icon);
                viewHolder.emojiView = (TextView) itemView.findViewById(R.id.group_activity_emoji);
                viewHolder.nameView = (TextView) itemView.findViewById(R.id.group_activity_name);
                viewHolder.checkedView = (ImageView) itemView.findViewById(R.id.group_activity_checked);
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) itemView.getTag();
            }

            if (ACTIVITY_KEY_MORE.equals(item)) {
                viewHolder.setIcon(R.drawable.icon_group_activity_more);
                viewHolder.nameView.setText(R.string.general_more);
            } else {
                String emoji = GroupActivities.getActivityEmoji(item);
                if (TextUtils.isEmpty(emoji)) {
                    viewHolder.setIcon(SelectGroupActivityTypeActivity.getActivityIcon(item));
                } else {
                    viewHolder.setEmoji(emoji);
                }
                viewHolder.nameView.setText(GroupActivities.getName(getContext(), item));
            }
            // The checkmark is set on every bind because a recycled row may still show it from an
            // earlier item.
            viewHolder.checkedView.setVisibility(selectedActivity != null && selectedActivity.equals(item) ? View.VISIBLE : View.GONE);

            return itemView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only regular items (view type 0) are selectable, not section headers.
            return getItemViewType(position) == 0;
        }

        /**
         * TextUtils.equals handles nulls; the list redraws only when the selection really changes.
         */
        public void setSelectedActivity(String selectedActivity) {
            if (!TextUtils.equals(selectedActivity, this.selectedActivity)) {
                this.selectedActivity = selectedActivity;
                notifyDataSetChanged();
            }
        }

        /**
         * With an empty top list no rebuild is needed; the full sections are already shown because
         * buildList falls back to them.
         */
        public void setTopMode(boolean topMode) {
            if (this.topMode != topMode) {
                this.topMode = topMode;
                if (!topActivities.isEmpty()) {
                    buildList();
                }
            }
        }

        /**
         * Wraps the array from the cache in a list and delegates to update(List).
         */
        public void update(String[] activityArray) {
            ArrayList<String> activities = new ArrayList<>(activityArray.length);
            for (String activity : activityArray) {
                activities.add(activity);
            }
            update(activities);
        }

        @Override
        public void update(List<String> result) {
            topActivities.clear();
            if (result != null) {
                topActivities.addAll(result);
            }
            if (topMode) {
                buildList();
            }
        }
    }
}
