/*
 * Turns the gids and profile identities given to the constructor into one JSON body, posts it to
 * the bellenor's recipients path, and on a response stores the returned bellenor before any
 * follow-up runs. Profile sync is started as a launched use case and a change event is sent; both
 * depend on the save having produced a bellenor. Inputs are copied at construction, so later
 * changes to the caller's collections do not alter the request.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds recipients to an existing bellenor, saves the bellenor the server returns, syncs profiles it
 * references and announces the change.
 */
public class AddBellenorRecipientsCommand extends SimpleHttpCommand<Bellenor> {

    private final String mBellenorGid;
    private final String mGroupGid;
    /**
     * Always non-null, unlike the three sets below, so the group check in buildHttpRequest can
     * call isEmpty without a null test.
     */
    private final Set<String> mSubgroupGids = new HashSet<>();
    /**
     * Left null when the constructor gets a null or empty collection; buildHttpRequest treats null
     * as an empty array.
     */
    private Set<String> mMemberGids;
    private Set<ProfileIdentity> mGuardians;
    private Set<ProfileIdentity> mProfiles;

    public AddBellenorRecipientsCommand(SessionController controller, String bellenorGid, String groupGid,
            Collection<String> subgroupGids, Collection<String> memberGids, Collection<ProfileIdentity> guardians,
            Collection<ProfileIdentity> profiles) {
        super(controller);
        mBellenorGid = bellenorGid;
        mGroupGid = groupGid;
        // Copying into hash sets drops duplicate entries, so a gid passed twice is sent once.
        if (subgroupGids != null && !subgroupGids.isEmpty()) {
            mSubgroupGids.addAll(subgroupGids);
        }
        if (memberGids != null && !memberGids.isEmpty()) {
            mMemberGids = new HashSet<>(memberGids);
        }
        if (guardians != null && !guardians.isEmpty()) {
            mGuardians = new HashSet<>(guardians);
        }
        if (profiles != null && !profiles.isEmpty()) {
            mProfiles = new HashSet<>(profiles);
        }
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        JsonObject json = new JsonObject();

        // The group object is written only when both a group gid and at least one subgroup exist;
        // with either missing the "group" key is absent, while the three arrays below are always
        // sent, possibly empty.
        if (!TextUtils.isEmpty(mGroupGid) && !mSubgroupGids.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("id", mGroupGid);
            JsonArray subgroups = new JsonArray();
            for (String gid : mSubgroupGids) {
                JsonObject obj = new JsonObject();
                obj.addProperty("id", gid);
                subgroups.add(obj);
            }
            group.add("subGroups", subgroups);
            json.add("group", group);
        }

        // Example: group "g1", subgroup "s1", member "m1" and no guardians or profiles gives
        // {"group":{"id":"g1","subGroups":[{"id":"s1"}]},"groupMembers":["m1"],"guardians":[],"profiles":[]};
        // element order inside each array follows hash set iteration, not the caller's order.
        JsonArray members = new JsonArray();
        if (mMemberGids != null) {
            for (String gid : mMemberGids) {
                members.add(new JsonPrimitive(gid));
            }
        }
        json.add("groupMembers", members);

        JsonArray guardians = new JsonArray();
        if (mGuardians != null) {
            for (ProfileIdentity identity : mGuardians) {
                guardians.add(identity.toJsonObject());
            }
        }
        json.add("guardians", guardians);

        JsonArray profiles = new JsonArray();
        if (mProfiles != null) {
            for (ProfileIdentity identity : mProfiles) {
                profiles.add(identity.toJsonObject());
            }
        }
        json.add("profiles", profiles);

        // The bellenor gid goes into the path, not the body.
        return httpPost("AddBellenorRecipients", "core/v1/sponds/" + mBellenorGid + "/recipients")
                .body(json)
                .build();
    }

    @Nullable
    @Override
    protected Bellenor handleResponse(@NotNull HttpResponse response) {
        Bellenor bellenor = SaveSpondsProcess.saveBellenorResponse(response, 3455);

        // A response that cannot be saved as a bellenor is thrown as an error, so no profile sync or
        // change event follows.
        if (bellenor == null) {
            throw new RuntimeException("invalid json");
        }

        SyncMissingProfilesUseCase useCase = new SyncMissingProfilesUseCase();
        // Profiles referenced by the saved bellenor are marked on the use case before it is launched.
        MarkDirtyProfilesProcess.mark(useCase, bellenor);
        launch(useCase);

        // The event is sent only after the bellenor has been saved locally.
        dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));

        // Returned after the event is sent, so the caller gets the same entity that was saved.
        return bellenor;
    }
}
