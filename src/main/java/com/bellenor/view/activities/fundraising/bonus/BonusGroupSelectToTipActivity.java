/*
 * Abstract base for a screen that picks group profiles to receive a tip message. Subclasses supply
 * the title, subtitle, default text and message type, and pass memberships and guardians to
 * updateInvitees. updateInvitees drops entries with no profile, the current user and duplicates,
 * sorts the rest alphabetically and publishes them as the single main section. The extended button
 * opens the send-message screen for the selection, and an OK result from that screen is passed
 * back and closes this one. A group gid in the intent is required; without it the activity
 * finishes during onCreate.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.GroupProfileKey;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.loader.Loader;
import com.bellenor.model.IProfile;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.MessageInviteesActivity;
import com.bellenor.view.activities.SendTipMessageActivity;
import com.bellenor.view.adapters.BaseInviteesAdapter;
import com.bellenor.view.helper.ActivityAnimation;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BonusGroupSelectToTipActivity extends MessageInviteesActivity {
    /**
     * Links onActivityResult to the send screen started by onExtendedFabClick.
     */
    private static final int REQUEST_SEND_MESSAGE = 1001;
    private static final String SECTION_MAIN = "main";

    /**
     * Turns off automatic title setting and marks bulk messaging; with selectAll it also lists the
     * main section under select_sections.
     */
    public static Intent setExtras(Intent intent, boolean selectAll) {
        intent.putExtra("auto_set_title", false);
        intent.putExtra("bulk_message", true);
        if (selectAll) {
            intent.putExtra("select_sections", new String[]{ SECTION_MAIN });
        }
        return intent;
    }

    //
    // EXTRA - Input data
    //

    protected String getGroupGid() {
        // Null when the extra is absent, which onCreate treats as fatal.
        return getIntent().getStringExtra("group_gid");
    }

    //
    // RESOLVERS
    //

    protected abstract String getTipTitle();

    /**
     * May be null and is still put as the subtitle extra.
     */
    protected abstract String getTipSubtitle();

    protected abstract String getDefaultTipMessage();

    protected abstract ChatMessageType getTipMessageType();

    //
    // LIFECYCLE
    //

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the send screen closes this one with OK; a cancel keeps the user
        // here to change the selection.
        if ((requestCode == REQUEST_SEND_MESSAGE) && (resultCode == RESULT_OK)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String groupGid = getGroupGid();
        // finish and return come before the layout is inflated, so subclass code that runs after
        // super.onCreate cannot assume the views exist.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        // The layout is set up before group monitoring starts by gid.
        onCreate(R.layout.activity_profiles);
        monitorOnGroup(groupGid);
    }

    //
    // UI
    //

    @Override
    protected InviteesAdapter onCreateListAdapter() {
        return new InviteesAdapter(this, ImageLoader.from(this));
    }

    @Override
    protected String[] getOrderedSectionIds() {
        return new String[]{ SECTION_MAIN };
    }

    @Override
    protected CharSequence getAgeLimitNote() {
        return null;
    }

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next);
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // Enabled only outside modal progress and with at least one profile selected.
        fab.setEnabled(!isInModalProgress() && (getSelectedProfilesCount() > 0));
    }

    @Override
    protected void onExtendedFabClick() {
        final Set<String> selectedProfileGids = getSelectedProfileGids();
        // More than 400 recipients shows a dialog and stops; exactly 400 is allowed.
        if (selectedProfileGids.size() > 400) {
            Confirmations.showTooManyBulkChatRecipientsDialog(this);
            return;
        }
        if (selectedProfileGids.isEmpty()) {
            return;
        }

        // The selection is copied into an ArrayList for the intent, together with the default text
        // and message type; title and subtitle follow as extras.
        Intent intent = SendTipMessageActivity.createIntent(this, getGroupGid(), new ArrayList<>(selectedProfileGids), getDefaultTipMessage(), getTipMessageType());
        intent.putExtra("title", getTipTitle());
        intent.putExtra("subtitle", getTipSubtitle());
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_SEND_MESSAGE);
    }

    protected void updateInvitees(Collection<Membership> members, Collection<Guardian> guardians) {
        // Combine profiles into sorted list
        int membersCount = (members != null) ? members.size() : 0;
        int guardiansCount = (guardians != null) ? guardians.size() : 0;
        // HashSet.add returns false for a gid already seen, so the first occurrence wins and a
        // member beats a guardian with the same profile gid. Entries without a profile and the
        // current user are left out.
        Set<String> allProfileGidSet = new HashSet<>(membersCount + guardiansCount);
        List<IProfile> allProfileList = new ArrayList<>(membersCount + guardiansCount);

        if (members != null) {
            for (Membership member : members) {
                if (member.hasProfile() && !member.isSelf() && allProfileGidSet.add(member.getProfileGid())) {
                    allProfileList.add(member);
                }
            }
        }
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.hasProfile() && !guardian.isSelf() && allProfileGidSet.add(guardian.getProfileGid())) {
                    allProfileList.add(guardian);
                }
            }
        }

        // Members and guardians are sorted together in one alphabetical list.
        Collections.sort(allProfileList, ProfileComparator.alphabet());
        List<BaseInviteesAdapter.Invitee> invitees = new ArrayList<>(allProfileList.size());
        for (IProfile profile : allProfileList) {
            // Memberships become MemberInvitee rows; every other profile here is a Guardian and
            // becomes a ProfileInvitee built from its gid, profile gid and itself.
            if (profile instanceof Membership) {
                invitees.add(new BaseInviteesAdapter.MemberInvitee((Membership) profile, true, false));
            } else {
                Guardian guardian = (Guardian) profile;
                invitees.add(new BaseInviteesAdapter.ProfileInvitee(guardian.getGid(), guardian.getProfileGid(), guardian));
            }
        }

        // One section, keyed by the only id getOrderedSectionIds returns.
        Map<String, List<BaseInviteesAdapter.Invitee>> sections = new HashMap<>(1);
        sections.put(SECTION_MAIN, invitees);

        onInviteesUpdated(sections);
    }

    @Override
    protected boolean isAdhocInvitee(BaseInviteesAdapter.Invitee invitee) {
        // No invitee on this screen counts as ad hoc.
        return false;
    }

    /**
     * Adapter that adds a guardian-for line on person rows and takes status text from the
     * activity.
     */
    class InviteesAdapter extends BaseInviteesAdapter {
        /**
         * One loader per adapter, used for every row it binds.
         */
        private final Loader<GroupProfileKey, String> guardianForLoader;

        public InviteesAdapter(Context context, ImageLoader imageLoader) {
            super(context, imageLoader);
            this.guardianForLoader = SharedLoaders.createGroupGuardianForLoader();
        }

        @Override
        protected void bindInviteeView(View view, Invitee item) {
            super.bindInviteeView(view, item);

            if (view instanceof PersonItemView) {
                PersonItemView picture = (PersonItemView) view;
                IProfile profile = item.getAsProfile();

                // Profiles that are ProfileDelegates are bound with a key of group gid, profile
                // gid, phone and email. For other profiles the binding is cancelled, so a reused
                // row drops an earlier one.
                if (profile instanceof ProfileDelegate) {
                    String profileGid = ((ProfileDelegate) profile).getProfileGid();
                    GroupProfileKey key = new GroupProfileKey(BonusGroupSelectToTipActivity.this.getGroupGid(), profileGid, profile.getPhoneNumber(), profile.getEmail());
                    picture.bindGuardianFor(guardianForLoader, key, true);
                } else {
                    picture.cancelGuardianFor();
                }
            }
        }

        @Override
        protected CharSequence getItemStatusText(Invitee item, boolean isSelected) {
            return BonusGroupSelectToTipActivity.this.getInviteeStatusText(item, isSelected);
        }

        @Override
        public CharSequence getSectionLabel(String sectionId) {
            // Labels are empty and headers stay hidden, because the list has only one section.
            return "";
        }

        @Override
        public boolean isSectionHeaderVisible(String sectionId, int position, int sectionStart, int sectionEnd) {
            return false;
        }
    }
}
