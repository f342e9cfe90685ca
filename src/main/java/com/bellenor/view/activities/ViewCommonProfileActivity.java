/*
 * Base screen for viewing a profile in the context of one group. It keeps the loaded Group and
 * Profile in fields and turns them into a chat action, a groups-in-common counter and an SMS
 * sign-up invite. Subclasses call loadProfile, loadGroup or loadGroupByMembership, and
 * loadGroupsInCommon after super.onCreate, because onCreate binds the counter views and creates
 * the ProfileViewModel that loadProfile reads. Group and count queries run through delayer objects
 * built on the main-looper handler, and their results are dropped once the activity is finishing.
 * Group events from the event bus re-trigger whichever loaders are currently set.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.loaders.fetcher.LocalGroupsInCommonFetcher;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupProfileId;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.usecase.group.GenerateGroupSignupLinkUseCase;
import com.bellenor.sdk.ui.cache.GlobalCache;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.AsyncTaskDelayer;
import com.bellenor.utils.Delayer;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.vm.ProfileViewModel;

import java.util.Set;

import kotlin.Unit;

abstract public class ViewCommonProfileActivity extends ViewBasicProfileActivity implements EventListener {

    /**
     * One main-looper handler is shared by every loader this class creates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The gid whose profile flow is being observed, used both to skip resubscribing and to ignore
     * emissions that belong to a different gid.
     */
    private String observingProfileGid;
    private ProfileViewModel profileViewModel;

    private TextView groupsInCommonCountView;
    private View groupsInCommonRootView;
    /**
     * The last count written to the views. It starts at 0, which matches the counter being hidden
     * in onCreate.
     */
    private int groupsInCommonCount;
    /**
     * Holds either a GroupLoader or a MembershipGroupLoader, whichever load method ran last, or
     * null when that method got an empty gid.
     */
    private Delayer groupLoader;
    private GroupsInCommonLoader groupsInCommonLoader;

    private Group group;
    private Profile profile;

    /**
     * Overrides must call super so the stored group and the chat action stay current; the group
     * passed in is whatever the DAO query returned and may be null.
     */
    @CallSuper
    protected void onGroupLoaded(Group group) {
        this.group = group;
        updateMessageActionView();
    }

    /**
     * Overrides must call super for the same reason as onGroupLoaded; the chat action depends on
     * both fields.
     */
    @CallSuper
    protected void onProfileLoaded(Profile profile) {
        this.profile = profile;
        updateMessageActionView();
    }

    /**
     * The chat action is offered only when both group and profile are loaded and the eligibility
     * cache answers true. A null or false answer, or either field being null, clears the callback.
     */
    private void updateMessageActionView() {
        if (group != null && profile != null) {
            GlobalCache.getChatEligible()
                    .load(new GroupProfileId(group.getGid(), profile.getGid()))
                    .into(this, value -> {
                        // The cache answers asynchronously, so group and profile are checked again
                        // here; value is a boxed Boolean and is null-checked before unboxing.
                        if (value != null && value && group != null && profile != null) {
                            setMessageClickCallback(MessageActionType.CHAT, new MessageProfileCallback(this, group.getGid(), profile.getGid()));
                        } else {
                            setMessageClickCallback(MessageActionType.CHAT, null);
                        }
                        return Unit.INSTANCE;
                    });
        } else {
            setMessageClickCallback(MessageActionType.CHAT, null);
        }
    }

    protected void loadProfile(String observingProfileGid) {
        // Subscribing only when the gid changes keeps repeated calls with the same gid from adding
        // more observers.
        if (!StringUtils.equals(this.observingProfileGid, observingProfileGid)) {
            this.observingProfileGid = observingProfileGid;
            observeFlow(profileViewModel.getProfileFlow(observingProfileGid), profileState -> {
                // Only update states carry a profile. The gid check drops emissions from a flow
                // started for an earlier gid, so it cannot overwrite the current profile.
                if (profileState.isUpdate()) {
                    Profile profile = profileState.get();
                    if (TextUtils.equals(this.observingProfileGid, profile.getGid())) {
                        onProfileLoaded(profile);
                    }
                }
            });
        }
    }

    protected void loadGroup(String groupGid) {
        // An empty gid clears the loader so reloadGroup does nothing; the group already stored in
        // the field is kept.
        if (TextUtils.isEmpty(groupGid)) {
            groupLoader = null;
            return;
        }
        // A loader is reused only when it is the same kind for the same gid. For example, after
        // loadGroupByMembership("m1"), calling loadGroup("g1") fails the instanceof test and
        // builds a new GroupLoader.
        if (groupLoader == null || !(groupLoader instanceof GroupLoader) || !groupGid.equals(((GroupLoader) groupLoader).getGroupGid())) {
            groupLoader = new GroupLoader(groupGid);
        }
        groupLoader.trigger(true);
    }

    protected void loadGroupByMembership(String membershipGid) {
        if (TextUtils.isEmpty(membershipGid)) {
            groupLoader = null;
            return;
        }
        if (groupLoader == null || !(groupLoader instanceof MembershipGroupLoader) || !membershipGid.equals(((MembershipGroupLoader) groupLoader).getMembershipGid())) {
            groupLoader = new MembershipGroupLoader(membershipGid);
        }
        groupLoader.trigger(true);
    }

    protected void loadGroupsInCommon(String profileGid) {
        // When there is no gid or Self.check accepts it, the count is forced to 0 (counter hidden)
        // and the loader is cleared, so reloadGroupsInCommon and eViewGroupsInCommon become
        // no-ops.
        if (TextUtils.isEmpty(profileGid) || Self.check(profileGid)) {
            groupsInCommonLoader = null;
            updateGroupsInCommon(0);
        } else {
            if (groupsInCommonLoader == null || !profileGid.equals(groupsInCommonLoader.getProfileGid())) {
                groupsInCommonLoader = new GroupsInCommonLoader(profileGid);
            }
            groupsInCommonLoader.trigger(true);
        }
    }

    protected void reloadGroup() {
        if (groupLoader != null) {
            groupLoader.trigger();
        }
    }

    protected void reloadGroupsInCommon() {
        if (groupsInCommonLoader != null) {
            groupsInCommonLoader.trigger();
        }
    }

    /**
     * Views are touched only when the count changes, so the first call with 0 leaves the already
     * hidden view alone. It needs onCreate to have bound both views.
     */
    private void updateGroupsInCommon(int groupsInCommon) {
        if (groupsInCommonCount != groupsInCommon) {
            groupsInCommonCount = groupsInCommon;
            if (groupsInCommon > 0) {
                groupsInCommonRootView.setVisibility(View.VISIBLE);
                groupsInCommonCountView.setText(String.valueOf(groupsInCommon));
            } else {
                groupsInCommonRootView.setVisibility(View.GONE);
            }
        }
    }

    protected boolean hasGroupPermission(GroupPermission permission) {
        return group != null && group.hasPermission(permission);
    }

    protected boolean isAdminOfGroup() {
        return group != null && group.isAdmin();
    }

    /**
     * The default answer is true; ViewContactProfileActivity overrides it to return false.
     */
    protected boolean isProfileKnownInGroup(String profileGid) { return true; }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Every subclass layout must contain both ids, otherwise findViewById returns null and the
        // setVisibility call below throws.
        groupsInCommonRootView = findViewById(R.id.groups_in_common);
        groupsInCommonCountView = findViewById(R.id.groups_in_common_count);
        groupsInCommonRootView.setVisibility(View.GONE);
        groupsInCommonRootView.setOnClickListener(v -> eViewGroupsInCommon());

        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.type()) {
            // The group itself is reloaded only when the event names the loaded group. The count
            // is reloaded for any group, since a change to another group can still change how many
            // groups are shared.
            case GROUP_CHANGED:
                GroupChangedEvent groupChangedEvent = (GroupChangedEvent) event;
                if (group != null && TextUtils.equals(group.getGid(), groupChangedEvent.groupGid)) {
                    reloadGroup();
                }
                reloadGroupsInCommon();
                break;
            case GROUP_CREATED:
                reloadGroupsInCommon();
                break;
            case GROUP_DELETED:
                reloadGroupsInCommon();
                break;
            // This event names no group, so both the group and the count are reloaded. Event types
            // that are not listed are ignored.
            case GROUPS_CHANGED:
                reloadGroup();
                reloadGroupsInCommon();
                break;
        }
    }

    protected void eViewGroupsInCommon() {
        // With no loader (own profile or no gid) there is no profile to list, and the counter is
        // hidden anyway.
        if (groupsInCommonLoader != null) {
            CharSequence profileName = getProfileName();
            Intent intent = GroupsInCommonActivity.createIntent(this,
                    groupsInCommonLoader.getProfileGid(), profileName == null ? null : profileName.toString());
            startActivity(intent);
        }
    }

    protected void sendSms(String phoneNumber, String groupName, String inviteUrl) {
        SysUtils.sendSms(this, phoneNumber, getString(R.string.reminder_limit_sms_personal_generic_group_sms,
                StringUtils.notNull(groupName), inviteUrl, Me.getDisplayName()));
    }

    protected boolean canInviteToRegister() {
        // Inviting needs a phone number for the profile and a loaded group in which the viewer is
        // admin.
        return !TextUtils.isEmpty(getProfilePhoneNumber()) && group != null && group.isAdmin();
    }

    protected void setProfileCanBeInvited(boolean isInvited) {
        setProfileStateClickListener(isInvited ? inviteClickListener : null);
    }

    private final View.OnClickListener inviteClickListener = v -> inviteToRegister();

    protected void inviteToRegister() {
        if (!canInviteToRegister()) {
            return;
        }
        // Gid, name and phone are captured before the asynchronous link generation so the SMS uses
        // the values from when the invite was started. The SMS is skipped if the activity is
        // finishing by then, and a failure shows an error toast.
        String groupGid = group.getGid();
        String groupName = StringUtils.notNull(group.getName());
        String phone = getProfilePhoneNumber();
        withSimpleProgress(new GenerateGroupSignupLinkUseCase(groupGid))
                .onSuccess(inviteUrl -> {
                    if (!isFinishing()) {
                        sendSms(phone, groupName, inviteUrl);
                    }
                })
                .onFailure(ToastHelper::toastError);
    }

    @Nullable
    public Group getLoadedGroup() {
        return group;
    }

    @Nullable
    public Profile getLoadedProfile() {
        return profile;
    }

    /**
     * Background step reads the group by gid from the group DAO; the result, null included, is
     * passed to onGroupLoaded unless the activity is finishing.
     */
    private class GroupLoader extends AsyncTaskDelayer<Group> {

        private final String groupGid;

        public GroupLoader(String groupGid) {
            super(handler, 200, new AsyncTaskCallback<Group>() {
                @Override
                public void onPostExecute(Group group) {
                    if (!isFinishing()) {
                        onGroupLoaded(group);
                    }
                }

                @Override
                public Group doInBackground() {
                    return DaoManager.getGroupDao().get(groupGid, -1);
                }
            });
            this.groupGid = groupGid;
        }

        public String getGroupGid() {
            return groupGid;
        }
    }

    private class MembershipGroupLoader extends AsyncTaskDelayer<Group> {

        private final String membershipGid;

        public MembershipGroupLoader(String membershipGid) {
            super(handler, 200, new AsyncTaskCallback<Group>() {
                @Override
                public void onPostExecute(Group group) {
                    if (!isFinishing()) {
                        onGroupLoaded(group);
                    }
                }

                // Looks up the group that owns the given membership
                @Override
                public Group doInBackground() {
                    // The subquery resolves the membership's group_gid and the outer selection
                    // loads that group as a single row.
                    return DaoManager.getGroupDao().query()
                            .selection("gid = (SELECT group_gid FROM memberships WHERE gid=?)")
                            .selectionArgs(new String[]{membershipGid}).referencesMask(-1).executeAsOne();
                }
            });
            this.membershipGid = membershipGid;
        }

        public String getMembershipGid() {
            return membershipGid;
        }
    }

    /**
     * The result is the number of gids the fetcher returns. A null set or any exception gives 0,
     * which hides the counter.
     */
    private class GroupsInCommonLoader extends AsyncTaskDelayer<Integer> {

        private final String profileGid;

        public GroupsInCommonLoader(final String profileGid) {
            super(handler, 200, new AsyncTaskCallback<Integer>() {

                // One fetcher is built per loader and reused on every trigger for that profile
                // gid.
                private final LocalGroupsInCommonFetcher fetcher = new LocalGroupsInCommonFetcher(profileGid);

                @Override
                public void onPostExecute(Integer value) {
                    if (!isFinishing()) {
                        updateGroupsInCommon(value);
                    }
                }

                @Override
                public Integer doInBackground() {
                    try {
                        Set<String> groupGids = fetcher.loadData();
                        return groupGids != null ? groupGids.size() : 0;
                    } catch (Exception e) {
                        Logger.loge(getClass().getName(), "", e);
                    }
                    return 0;
                }
            });
            this.profileGid = profileGid;
        }

        public String getProfileGid() {
            return profileGid;
        }
    }
}
