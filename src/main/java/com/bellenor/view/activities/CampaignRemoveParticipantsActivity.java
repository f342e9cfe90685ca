/*
 * Shows the campaign participants whose ids arrive in the intent and lets the user remove each one
 * from the campaign or undo that removal. onCreate checks both ids. It then either queries the
 * group asynchronously or goes straight to the empty state. populateList keeps only the group
 * memberships whose gid is in the selection, sorts them and hands them, with the group colors, to
 * ParticipantsAdapter. The remove and undo buttons carry their Membership as a view tag. A click
 * runs an async command, and on success the gid is toggled in the adapter's selected set, which
 * dims the row and swaps the two buttons.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.model.orm.query.SingleQueryListener;
import com.bellenor.model.providers.types.ContactMethod;
import com.bellenor.model.sorting.MembershipComparator;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.CircularColorsView;

import shared.core.features.commands.AsyncCommandRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CampaignRemoveParticipantsActivity extends BaseListActivity {

    /**
     * The selection is copied into an ArrayList because putStringArrayListExtra only takes that
     * type. A null selection leaves the extra out, and onCreate then shows the empty state without
     * querying.
     */
    public static Intent createIntent(Context context, String campaignGid, String groupGid, Collection<String> participantSelection) {
        Intent intent = new Intent(context, CampaignRemoveParticipantsActivity.class);
        intent.putExtra("campaign_gid", campaignGid);
        intent.putExtra("group_gid", groupGid);
        if (participantSelection != null) {
            ArrayList<String> selection = new ArrayList<>(participantSelection);
            intent.putStringArrayListExtra("participant_ids", selection);
        }
        return intent;
    }

    //region Setup
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_remove_participants);
        initToolbar();

        String campaignGid = getCampaignGid();
        String groupGid = getGroupGid();
        // The campaign id is needed for the remove and restore calls and the group id for the
        // membership query, so the screen is closed when either is empty.
        if (TextUtils.isEmpty(campaignGid) || TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        // The adapter is attached before any data arrives, so getAdapter() already returns it when
        // the query callback or a click callback runs.
        ParticipantsAdapter adapter = new ParticipantsAdapter(this, ImageLoader.with(this));
        attachAdapter(adapter);

        ArrayList<String> participantSelection = getIntent().getStringArrayListExtra("participant_ids");
        if (participantSelection != null && !participantSelection.isEmpty()) {
            QueryBuilder dao = DaoManager.getInstance().groupQuery(groupGid);
            dao.setFlags(127);
            // The listener can fire after the user has left the screen; onParticipantsLoaded
            // checks for that before touching views.
            dao.execute((SingleQueryListener<Group>) group -> onParticipantsLoaded(participantSelection, group));
        } else {
            // With no ids there is nothing to look up: populateList(null, null) shows the empty
            // view and hides the progress indicator.
            populateList(null, null);
        }
    }

    private void onParticipantsLoaded(ArrayList<String> participantSelection, Group group) {
        // The query can complete while the activity is finishing, and updating its views then
        // would be pointless.
        if (isFinishing()) {
            return;
        }
        // A set gives quick lookups in populateList's membership loop, and duplicate ids in the
        // extra collapse into one.
        Set<String> participantGids = new HashSet<>(participantSelection);
        populateList(group, participantGids);
    }

    private void populateList(Group group, Set<String> participantGids) {
        // The group is non-null only on the query path, where participantGids is always a fresh
        // set, so contains() below never runs on null. For example, three selected ids of which
        // only two match memberships of the group give two rows.
        List<Membership> dataItems = new ArrayList<>(participantGids != null ? participantGids.size() : 0);
        if (group != null && group.getMemberships() != null) {
            for (Membership membership : group.getMemberships()) {
                if (participantGids.contains(membership.getGid())) {
                    dataItems.add(membership);
                }
            }
            // Sorting happens only on the path that filled the list; the null-group path leaves it
            // empty.
            Collections.sort(dataItems, MembershipComparator.comparator());
        }

        ParticipantsAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setItems(dataItems, group != null ? group.getColors() : null);
        }
        boolean isEmpty = dataItems.isEmpty();
        // The list and the empty view are shown mutually exclusively. The progress indicator is
        // hidden in every case, so it never stays up on an empty result.
        getListContainer().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        findViewById(android.R.id.empty).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        findViewById(R.id.progress).setVisibility(View.GONE);
    }
    //endregion


    //region Actions
    protected String getCampaignGid() {
        return getIntent().getStringExtra("campaign_gid");
    }

    protected String getGroupGid() {
        return getIntent().getStringExtra("group_gid");
    }

    /**
     * The gid is captured once so the command and its callbacks all refer to the same participant.
     * On success the row stays in the list, marked as removed, so undo remains available.
     */
    private void onRemoveClicked(final Membership membership) {
        String gid = membership.getGid();
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {
            @Override
            public void execute(ActionResult actionResult) {
                AccountController.getInstance().removeParticipants(getCampaignGid(), Collections.singleton(gid), actionResult);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                // getAdapter() can return null, as in any other case where no adapter was
                // attached, hence the check before marking the row.
                if (getAdapter() != null) {
                    getAdapter().setSelected(gid, true);
                }
            }

            @Override
            public void onError(RequestError requestError) {
                ToastHelper.toastError(requestError);
            }
        });
    }

    /**
     * Mirror of onRemoveClicked: it restores the participant, confirms with a checkmark toast, and
     * clears the gid from the adapter's selected set so the row returns to normal.
     */
    private void onUndoClicked(final Membership membership) {
        String gid = membership.getGid();
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {
            @Override
            public void execute(ActionResult actionResult) {
                AccountController.getInstance().restoreParticipants(getCampaignGid(), Collections.singleton(gid), actionResult);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                ToastHelper.toastCheckmark();
                if (getAdapter() != null) {
                    getAdapter().setSelected(gid, false);
                }
            }

            @Override
            public void onError(RequestError requestError) {
                ToastHelper.toastError(requestError);
            }
        });
    }
    //endregion


    //region List
    public ParticipantsAdapter getAdapter() {
        return (ParticipantsAdapter) currentAdapter();
    }

    /**
     * Caches the row's child views once per inflated row, so recycled rows skip the findViewById
     * lookups.
     */
    private static class ParticipantViewHolder {
        View contentView;
        ImageView avatarView;
        ImageView contactTypeView;
        TextView nameView;
        CircularColorsView colorsView;
        Button removeButton;
        Button undoButton;

        ParticipantViewHolder(View view) {
            contentView = view.findViewById(R.id.content);
            avatarView = (ImageView) view.findViewById(R.id.avatar);
            contactTypeView = (ImageView) view.findViewById(R.id.icon_contact_type);
            nameView = (TextView) view.findViewById(R.id.name);
            colorsView = (CircularColorsView) view.findViewById(R.id.colors);
            removeButton = (Button) view.findViewById(R.id.button_remove);
            undoButton = (Button) view.findViewById(R.id.button_undo);
        }

        /**
         * Here "selected" means removed from the campaign. Such rows are drawn at half opacity and
         * show undo instead of remove.
         */
        void bind(ImageLoader imageLoader, Group.GroupColors colorMap, Set<String> selectedGids, Membership membership) {
            boolean selected = selectedGids != null && selectedGids.contains(membership.getGid());
            contentView.setAlpha(selected ? 0.5f : 1f);

            imageLoader.loadInto(avatarView, membership.getPhotoUri());

            nameView.setText(membership.getDisplayName());

            Integer iconResource;
            // A pending membership always gets the not-accepted icon, whatever its contact method.
            // Otherwise the contact method picks the icon, and a null or unlisted method hides the
            // icon entirely.
            if (membership.isPending()) {
                iconResource = R.drawable.icon_recipient_type_not_accepted;

            } else {
                ContactMethod recipientType = membership.getContactMethod();
                if (recipientType != null) {
                    switch (recipientType) {
                        case PHONE:
                            iconResource = R.drawable.icon_recipient_type_sms;
                            break;

                        case EMAIL:
                            iconResource = R.drawable.icon_recipient_type_email;
                            break;

                        case APP:
                            iconResource = R.drawable.icon_recipient_type_sponder;
                            break;

                        default:
                            iconResource = null;
                            break;
                    }
                } else {
                    iconResource = null;
                }
            }

            if (iconResource != null) {
                contactTypeView.setVisibility(View.VISIBLE);
                contactTypeView.setImageResource(iconResource);
            } else {
                contactTypeView.setVisibility(View.GONE);
            }

            // Color dots appear only when the group supplied colors and they contain an entry for
            // this member's gid.
            int[] memberColors = colorMap != null ? colorMap.getMemberColors(membership.getGid()) : null;
            if (memberColors != null) {
                colorsView.setVisibility(View.VISIBLE);
                colorsView.setColors(memberColors);
            } else {
                colorsView.setVisibility(View.GONE);
            }

            removeButton.setVisibility(selected ? View.GONE : View.VISIBLE);
            undoButton.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds the current rows, the group colors and the gids marked as removed. setItems does not
     * clear selectedGids, so removal marks outlive a reload of the rows.
     */
    private class ParticipantsAdapter extends BaseAdapter {

        private final List<Membership> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private final ImageLoader imageLoader;
        private final Set<String> selectedGids = new HashSet<>();

        private Group.GroupColors colorMap;

        public ParticipantsAdapter(Context context, ImageLoader imageLoader) {
            inflater = LayoutInflater.from(context);
            this.imageLoader = imageLoader;
        }

        @Override
        public Membership getItem(int position) {
            return items.get(position);
        }

        public void setSelected(String gid, boolean selected) {
            if (selected) {
                selectedGids.add(gid);
            } else {
                selectedGids.remove(gid);
            }
            // Rebinding the visible rows is what updates their opacity and swaps the buttons.
            notifyDataSetChanged();
        }

        public void setItems(List<Membership> newItems, Group.GroupColors colors) {
            // Items and colors are both replaced. A null list leaves the adapter empty, and null
            // colors hide every row's color dots.
            items.clear();
            colorMap = colors;
            if (newItems != null) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across setItems.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ParticipantViewHolder holder;
            if (convertView == null) {
                // Listeners are attached only when a row is inflated. A single shared listener per
                // button type can serve every row because it reads the membership from the clicked
                // button's tag.
                convertView = inflater.inflate(R.layout.campaign_remove_participant_item_view, parent, false);
                holder = new ParticipantViewHolder(convertView);
                convertView.setTag(holder);
                holder.removeButton.setOnClickListener(removeClickListener);
                holder.undoButton.setOnClickListener(undoClickListener);
            } else {
                holder = (ParticipantViewHolder) convertView.getTag();
            }

            Membership item = getItem(position);
            // The tags are reset on every bind because recycled rows move between positions.
            // Without this, a click would act on the membership the row showed before.
            holder.removeButton.setTag(item);
            holder.undoButton.setTag(item);
            holder.bind(imageLoader, colorMap, selectedGids, item);

            return convertView;
        }

        private void onRemoveClick(View view) {
            // The instanceof check skips a click on a button whose tag is not a Membership.
            if (view.getTag() instanceof Membership) {
                onRemoveClicked((Membership) view.getTag());
            }
        }

        private void onUndoClick(View view) {
            if (view.getTag() instanceof Membership) {
                onUndoClicked((Membership) view.getTag());
            }
        }

        /**
         * Held as fields so all rows share one listener instance per button type, instead of a new
         * lambda being created for each bind.
         */
        private final View.OnClickListener removeClickListener = this::onRemoveClick;
        private final View.OnClickListener undoClickListener = this::onUndoClick;
    }
    //endregion
}
