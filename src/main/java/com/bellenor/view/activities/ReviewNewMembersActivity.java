package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.MissingSponds;
import com.bellenor.sdk.domain.usecase.group.MarkMemberProcessedUseCase;
import com.bellenor.sdk.domain.usecase.group.MarkMembersProcessedUseCase;
import com.bellenor.sdk.domain.usecase.group.QueryMissingSpondsUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import unnamed.PathAndIntentHelpers;

public class ReviewNewMembersActivity extends AbstractBellenorListActivity {

    private ImageLoader imageLoader;

    private String groupGid;
    private Group group;

    /**
     * Lets code that holds only an activity reference deliver a group to the private
     * onGroupLoaded.
     */
    public static void notifyGroupLoaded(ReviewNewMembersActivity activity, Group group) {
        activity.onGroupLoaded(group);
    }

    /**
     * Runs on every live-data emission, so the list is rebuilt each time; a null group or one
     * without MANAGE_MEMBERS permission closes the screen instead.
     */
    private void onGroupLoaded(Group group) {
        if (group == null || !group.hasPermission(GroupPermission.MANAGE_MEMBERS)) {
            // No group or no permission
            finish();
            return;
        }
        // Stored before anything else because approveMember does nothing while group is still
        // null.
        this.group = group;
        // The progress view is hidden only on this path; the early-finish path leaves it as it
        // was.
        setProgressVisible(false);
        setSubtitle(group.getName());

        ArrayList<Membership> members = new ArrayList<>();
        // A null membership list is treated as empty, which leads to finish() below.
        if (group.getMemberships() != null) {
            for (Membership member : group.getMemberships()) {
                // Keeps only active members flagged as needing processing; for example, three
                // memberships where one is not a member and one is already processed leave a
                // single row.
                if (member.isMember() && member.isNeedsProcessing()) {
                    members.add(member);
                }
            }
        }

        // If an emission leaves no member to process, the screen closes.
        if (members.isEmpty()) {
            finish();
        } else {
            getListAdapter().update(members);
        }
    }

    /**
     * Holds its own list of the filtered memberships, sorted alphabetically by profile; each row's
     * approve button is wired through ViewHolder.
     */
    public class NewMembersAdapter extends BaseAdapter {

        private final Comparator<IProfile> comparator = ProfileComparator.alphabet();
        private final LayoutInflater inflater;
        private final List<Membership> members = new ArrayList<>();

        public NewMembersAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Membership getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids are not stable across update() calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A holder is created once per inflated row and kept in the tag; recycled rows reuse
            // it and are only rebound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.review_new_member_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinding replaces the holder's member, so the approve button always acts on the row
            // currently shown.
            holder.bind(getItem(position), getImageLoader());
            return convertView;
        }

        /**
         * Replaces the contents rather than appending, and a null list empties the adapter;
         * sorting happens on the adapter's own list, after the copy.
         */
        public void update(List<Membership> newMembers) {
            members.clear();
            if (newMembers != null) {
                members.addAll(newMembers);
                Collections.sort(members, comparator);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Takes a Unit so it can serve as a method reference for use cases that succeed with Unit.
     */
    private static void showCheckmarkToast(Unit unit) {
        ToastHelper.toastCheckmark();
    }

    public static void onMemberProcessedSuccess(Unit result) {
        showCheckmarkToast(result);
    }

    /**
     * Until the group has loaded, a tap is ignored. The query covers this one member and that
     * member's subgroup gids; the trailing true is passed as given. Success goes on to
     * handleMissingSponds, and failure shows an error toast.
     */
    private void approveMember(Membership member) {
        if (group == null) {
            return;
        }
        String memberGid = member.getGid();
        HashSet<String> subgroupGids = group.getMembershipSubgroupGids(memberGid);
        QueryMissingSpondsUseCase query = new QueryMissingSpondsUseCase(groupGid, Collections.singleton(memberGid), subgroupGids, true);
        withSimpleProgress(query)
                .onSuccess(missingSponds -> handleMissingSpondsForApproval(member, missingSponds))
                .onFailure(ToastHelper::toastError);
    }

    public static void onMissingSpondsForApproval(ReviewNewMembersActivity activity, Membership membership, MissingSponds missingSponds) {
        activity.handleMissingSpondsForApproval(membership, missingSponds);
    }

    private void handleMissingSpondsForApproval(Membership membership, MissingSponds missingSponds) {
        handleMissingSponds(membership, missingSponds.getEvents(), missingSponds.getSeries());
    }

    /**
     * A list that is null counts as empty. When both lists are empty the member is marked
     * processed behind a progress dialog, and success only shows a checkmark, without removing the
     * row here; otherwise the selection screen gets both lists plus the member's gid and display
     * name.
     */
    private void handleMissingSponds(Membership member, List<MissingSponds.Event> events, List<MissingSponds.Series> series) {
        if ((events == null || events.isEmpty()) && (series == null || series.isEmpty())) {
            // No events and series to select -> Just approve member
            SimpleProgressDialog.show(ReviewNewMembersActivity.this, ReviewNewMembersActivity.this, new MarkMemberProcessedUseCase(groupGid, member.getGid()))
                    .onSuccess(ReviewNewMembersActivity::showCheckmarkToast)
                    .onFailure(ToastHelper::toastError);
        } else {
            Intent intent = SelectGroupSpondsActivity.createIntent(ReviewNewMembersActivity.this, groupGid, member.getGid(), member.getDisplayName(), events, series);
            // Both flags are added after the intent is built, as extras the selection screen
            // receives.
            intent.putExtra("mark_processed", true);
            intent.putExtra("can_back", true);
            startActivity(intent);
        }
    }

    public static void runConfirmAllMembers(ReviewNewMembersActivity activity) {
        activity.confirmAllMembersDirectly();
    }

    /**
     * One use case covers the whole group, with no per-member bellenor selection.
     */
    private void confirmAllMembersDirectly() {
        // Unlike single approval, success here also finishes the activity.
        SimpleProgressDialog.show(ReviewNewMembersActivity.this, ReviewNewMembersActivity.this, new MarkMembersProcessedUseCase(groupGid))
                .onSuccess(this::showConfirmAllSuccess)
                .onFailure(ToastHelper::toastError);
    }

    private void showConfirmAllSuccess(Unit result) {
        ToastHelper.toastCheckmark();
        finish();
    }

    /**
     * Puts the gid under "group_gid", the key onCreate reads; if that value is missing or empty
     * the activity closes at once.
     */
    public static Intent createIntent(Context context, String groupGid) {
        return PathAndIntentHelpers.intentWithExtra(context, ReviewNewMembersActivity.class, "group_gid", groupGid);
    }

    public static void onConfirmAllMembersSuccess(ReviewNewMembersActivity activity, Unit result) {
        activity.showConfirmAllSuccess(result);
    }

    /**
     * Keeps the member it was last bound to; the click listener is registered once, in the
     * constructor.
     */
    public class ViewHolder implements View.OnClickListener {

        ImageView avatarView;
        TextView nameView;
        Membership member;

        public ViewHolder(View view) {
            avatarView = view.findViewById(R.id.avatar);
            nameView = view.findViewById(R.id.name);
            View approveButton = view.findViewById(R.id.approve);
            approveButton.setOnClickListener(this);
        }

        public void bind(Membership member, ImageLoader imageLoader) {
            this.member = member;
            imageLoader.displayProfileImage(avatarView, member.getPhotoUri());
            nameView.setText(member.getDisplayName());
        }

        @Override
        public void onClick(View v) {
            // The member is null until the first bind, so a click before then does nothing.
            if (member != null) {
                runApproveMember(ReviewNewMembersActivity.this, member);
            }
        }
    }

    public static void runApproveMember(ReviewNewMembersActivity activity, Membership member) {
        activity.approveMember(member);
    }

    /**
     * The adapter must be set before observing, because onGroupLoaded calls
     * getListAdapter().update(...) and would fail without it. A missing or empty gid finishes the
     * screen before anything else is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_new_members);
        initializeBaseViews();

        groupGid = getIntent().getStringExtra("group_gid");
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        setListAdapter(new NewMembersAdapter(this));

        GroupViewModel groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.getLiveData(groupGid).observeData(this, this::onGroupLoaded);
    }

    @Override
    public void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        View headerView = LayoutInflater.from(this).inflate(R.layout.review_new_members_header, listView, false);
        // The header is added as non-selectable, so it cannot act as a list item; it still shifts
        // item positions by one.
        listView.addHeaderView(headerView, null, false);

        TextView descriptionView = headerView.findViewById(R.id.review_members_description);
        descriptionView.setText(TextHelper.getText(this, R.string.group_review_members_description));
        // The description text acts as the "confirm all" trigger and opens the confirmation
        // dialog.
        descriptionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                runConfirmAllMembersDialog(ReviewNewMembersActivity.this);
            }
        });
    }

    public static void runConfirmAllMembersDialog(ReviewNewMembersActivity activity) {
        activity.confirmAllMembers();
    }

    /**
     * Only the positive button starts mass processing; the negative button has a null listener and
     * just dismisses the dialog.
     */
    private void confirmAllMembers() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.group_review_members_confirm_all_title);
        builder.setMessage(R.string.group_review_members_confirm_all_description);
        builder.setPositiveButton(R.string.general_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                runConfirmAllMembers(ReviewNewMembersActivity.this);
            }
        });
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // getItemAtPosition accounts for the header, and the instanceof check skips anything that
        // is not a Membership, such as the header row.
        Object item = l.getItemAtPosition(position);
        if (item instanceof Membership) {
            onMemberClick((Membership) item);
        }
    }

    public void onMemberClick(Membership member) {
        // Opens the member's profile, passing the false flag as given.
        ComposeHostActivity.start(this, new BellenorRoute.ViewMembershipProfile(member.getGid(), false));
    }

    public void setProgressVisible(boolean progress) {
        // findViewById may return null if the layout has no progress view, so the check avoids a
        // crash.
        View progressView = findViewById(R.id.progress);
        if (progressView != null) {
            progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Created lazily on first use and then shared by every row.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    @Override
    public NewMembersAdapter getListAdapter() {
        // The cast relies on onCreate having set a NewMembersAdapter.
        return (NewMembersAdapter) super.getListAdapter();
    }
}
