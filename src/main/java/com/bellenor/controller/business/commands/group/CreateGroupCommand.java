/*
 * Creates a group on the server from the given Group and mirrors the result locally. onExecute
 * posts the JSON built by buildHttpRequest. handleResponse parses the reply, records get-started
 * preferences and a feature-toggle entry for the new gid, saves the group, recounts bonus-enabled
 * groups and seeds one post sync position per post type filter. The success result carries the
 * local id, the gid, whether this is the first admin group and the country code, and it is
 * followed by a GroupCreatedEvent tagged with the entrance name.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonGroup;
import com.bellenor.controller.business.processes.SaveGroupsProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.GroupCreatedEvent;
import com.bellenor.controller.results.CreateGroupResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.persist.GroupGetStartedPreferences;
import com.bellenor.sdk.data.database.dao.PostDao;
import com.bellenor.sdk.data.database.model.DbPostSyncPosition;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager;
import com.bellenor.sdk.domain.model.group.PrimaryContactType;
import com.bellenor.sdk.domain.model.post.PostTypeFilter;
import com.bellenor.view.activities.flows.CreateGroupFlow;

import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;

public class CreateGroupCommand extends BaseCommand<CreateGroupResult> {

    private final Group mGroup;
    private CreateGroupFlow.Entrance mEntrance;

    public CreateGroupCommand(SessionController controller, Group group, CreateGroupFlow.Entrance entrance) {
        super(controller);
        mGroup = (Group) group.clone();
        mEntrance = entrance;
    }

    @Override
    protected boolean isOutbound() {
        return true;
    }

    /**
     * Optional fields are sent only when set: chatAgeLimit when above zero, and type and activity
     * when non-null. Name, description, welcome message and the two flags are always sent, even
     * when null.
     */
    private HttpRequest buildHttpRequest() {
        final String name = mGroup.getName();
        final String description = mGroup.getDescription();
        final String welcomeMessage = mGroup.getWelcomeMessage();

        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("description", description);
        json.addProperty("welcomeMessage", welcomeMessage);
        json.addProperty("bonusEnabled", mGroup.isBonusEnabled());
        json.addProperty("contactInfoHidden", mGroup.isContactInfoHidden());

        if (mGroup.getChatAgeLimit() > 0) {
            json.addProperty("chatAgeLimit", mGroup.getChatAgeLimit());
        }

        if (mGroup.getType() != null) {
            json.addProperty("type", mGroup.getType().toProtocolInt());
        }

        if (mGroup.getActivity() != null) {
            json.addProperty("activity", mGroup.getActivity());
        }

        // Any contact type other than PHONE, including null, is sent as email.
        if (mGroup.getPrimaryContactType() == PrimaryContactType.PHONE) {
            json.addProperty("primaryContact", "phone");
        } else {
            json.addProperty("primaryContact", "email");
        }

        // subGroups is always present. With no subgroups the server receives an empty array, and
        // each entry carries only the name and the colour string.
        JsonArray array = new JsonArray();
        if (mGroup.getSubgroups() != null) {
            for (Subgroup subgroup : mGroup.getSubgroups()) {
                JsonObject subgroupJson = new JsonObject();
                subgroupJson.addProperty("name", subgroup.getName());
                subgroupJson.addProperty("color", subgroup.getColorString());
                array.add(subgroupJson);
            }
        }
        json.add("subGroups", array);

        HttpRequest.Builder builder = httpPost("CreateGroup", "core/v1/group");
        builder.body(json);
        return builder.build();
    }

    private void handleResponse(@NotNull HttpResponse response) {
        final JsonElement json = response.json();
        final Group group = JsonGroup.toEntity(json);
        if (group == null) {
            notifyFailure(new BellenorError(8, "server response invalid group"));
            return;
        }
        // The get-started step is reset to 0, and the visible group count is taken before this
        // command saves the new group.
        GroupGetStartedPreferences.getInstance().setStep(group.getGid(), 0);
        GroupGetStartedPreferences.getInstance().setGroupsCountWhenCreate(group.getGid(), DaoManager.getGroupSummaryDao().getVisibleCount());
        FeatureToggleManager.INSTANCE.addGroupId(group.getGid());
        // This is counted before saveGroup runs, so a count of 0 admin groups gives firstGroup
        // true for this new group.
        boolean firstGroup = getOwnedGroupCount() < 1;
        if (SaveGroupsProcess.saveGroup(group)) {
            SaveGroupsProcess.countBonusEnabledGroups();
            createWall(group);
            onSuccess(group, firstGroup);
        } else {
            notifyFailure(new BellenorError(8, "failed to save group"));
        }
    }

    private int getOwnedGroupCount() {
        return DaoManager.getGroupSummaryDao().getCount("admin", null);
    }

    private void createWall(Group group) {
        // The group's post lists (in the SDK's database now) start with every cursor at the end.
        PostDao postDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(PostDao.class), null, null);
        // Inserts or updates one position per PostTypeFilter value for the new gid, with both
        // cursor strings empty.
        for (PostTypeFilter typeFilter : PostTypeFilter.values()) {
            postDao.upsertSyncPosition(new DbPostSyncPosition(typeFilter, group.getGid(), "", "", null, null));
        }
    }

    private void onSuccess(Group group, boolean firstGroup) {
        notifySuccess(new CreateGroupResult(group.getId(), group.getGid(), firstGroup, group.getCountryCode()));
        // The event is dispatched after notifySuccess, and a null entrance gives a null entrance
        // name.
        dispatchEvent(new GroupCreatedEvent(group.getGid(), mEntrance != null ? mEntrance.name() : null));
    }

    @Override
    protected void onExecute() {
        enqueue(buildHttpRequest(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }
        });
    }
}
