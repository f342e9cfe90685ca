/*
 * Changes selected fields of a stored group, sends them to the server and then writes them to the
 * local database. A bit mask picks the fields, and the same mask drives the change check, the
 * request body and the database columns. A new field therefore needs a flag plus matching code in
 * applyChangesTo, buildRequest and saveChanges. onExecute loads the group, applies the wanted
 * values and stops with success when nothing differs. Otherwise it either uploads a local image
 * first or posts directly, and the local update happens only after the server accepts.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2;
import com.bellenor.feature.media.model.UploadedImage;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.utils.StringUtils;

import java.util.List;

public class ChangeGroupCommand extends BaseCommand<Void> {
    /**
     * Each flag is a separate bit so flags combine with |. For example, UPDATE_FIELD_NAME |
     * UPDATE_FIELD_IMAGE is 1 | 8 = 9.
     */
    public static final int UPDATE_FIELD_NAME = 1;
    public static final int UPDATE_FIELD_DESCRIPTION = 1 << 1;
    public static final int UPDATE_FIELD_WELCOME_MSG = 1 << 2;
    public static final int UPDATE_FIELD_IMAGE = 1 << 3;
    public static final int UPDATE_FIELD_ACTIVITY = 1 << 4;
    public static final int UPDATE_FIELD_TYPE = 1 << 5;
    public static final int UPDATE_FIELD_CONTACT_PERSON = 1 << 6;
    public static final int UPDATE_FIELD_EVENT_VISIBILITY = 1 << 7;
    public static final int UPDATE_FIELD_CONTACT_INFO_HIDDEN = 1 << 8;
    public static final int UPDATE_FIELD_CHAT_AGE_LIMIT = 1 << 9;

    /**
     * mGroup holds the wanted values; only fields whose bit is set in mFieldsMask are read from
     * it.
     */
    private final String mGroupGid;
    private final Group mGroup;
    private final int mFieldsMask;

    public ChangeGroupCommand(SessionController controller, String groupGid, Group group, int fieldsMask) {
        super(controller);

        mGroupGid = groupGid;
        // The command keeps its own clone of the wanted values rather than the caller's object.
        mGroup = (Group) group.clone();
        mFieldsMask = fieldsMask;
    }

    /**
     * @param group the group entity for apply changes
     * @return if there is any field changed
     */
    private boolean applyChangesTo(Group group) {
        // Counts selected fields whose values differ and copies them into the loaded group.
        // Strings are compared by value, while type, visibility, the hidden flag and the age limit
        // are compared with !=. For example, mask 9 with only the name differing gives changes = 1
        // and returns true.
        int changes = 0;

        if (updateField(UPDATE_FIELD_NAME)) {
            if (!StringUtils.equals(group.getName(), mGroup.getName())) {
                group.setName(mGroup.getName());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_DESCRIPTION)) {
            if (!StringUtils.equals(group.getDescription(), mGroup.getDescription())) {
                group.setDescription(mGroup.getDescription());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_WELCOME_MSG)) {
            if (!StringUtils.equals(group.getWelcomeMessage(), mGroup.getWelcomeMessage())) {
                group.setWelcomeMessage(mGroup.getWelcomeMessage());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_IMAGE)) {
            if (!StringUtils.equals(group.getImageUrl(), mGroup.getImageUrl())) {
                group.setImageUrl(mGroup.getImageUrl());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_ACTIVITY)) {
            if (!StringUtils.equals(group.getActivity(), mGroup.getActivity())) {
                group.setActivity(mGroup.getActivity());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_TYPE)) {
            if (group.getType() != mGroup.getType()) {
                group.setType(mGroup.getType());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_CONTACT_PERSON)) {
            if (!TextUtils.equals(group.getContactPersonGid(), mGroup.getContactPersonGid())) {
                group.setContactPersonGid(mGroup.getContactPersonGid());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_EVENT_VISIBILITY)) {
            if (group.getEventVisibility() != mGroup.getEventVisibility()) {
                group.setEventVisibility(mGroup.getEventVisibility());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_CONTACT_INFO_HIDDEN)) {
            if (group.isContactInfoHidden() != mGroup.isContactInfoHidden()) {
                group.setContactInfoHidden(mGroup.isContactInfoHidden());
                ++changes;
            }
        }
        if (updateField(UPDATE_FIELD_CHAT_AGE_LIMIT)) {
            if (group.getChatAgeLimit() != mGroup.getChatAgeLimit()) {
                group.setChatAgeLimit(mGroup.getChatAgeLimit());
                ++changes;
            }
        }

        return changes > 0;
    }

    /**
     * The body includes every masked field, changed or not, and reads the values already applied
     * to the loaded group.
     */
    private HttpRequest buildRequest(Group group) {
        JsonObject body = new JsonObject();
        if (updateField(UPDATE_FIELD_NAME)) {
            body.addProperty("name", group.getName());
        }
        if (updateField(UPDATE_FIELD_DESCRIPTION)) {
            body.addProperty("description", group.getDescription());
        }
        if (updateField(UPDATE_FIELD_WELCOME_MSG)) {
            body.addProperty("welcomeMessage", group.getWelcomeMessage());
        }
        if (updateField(UPDATE_FIELD_IMAGE)) {
            body.addProperty("imageUrl", group.getImageUrl());
        }
        if (updateField(UPDATE_FIELD_ACTIVITY)) {
            body.addProperty("activity", group.getActivity());
        }
        if (updateField(UPDATE_FIELD_TYPE)) {
            // A null type is sent as JSON null; otherwise the value from toProtocolInt is sent.
            body.addProperty("type", group.getType() != null
                    ? Integer.valueOf(group.getType().toProtocolInt()) : null);
        }
        if (updateField(UPDATE_FIELD_CONTACT_PERSON)) {
            body.addProperty("contactPersonId", group.getContactPersonGid());
        }
        if (updateField(UPDATE_FIELD_EVENT_VISIBILITY)) {
            // Event visibility must be non-null when its bit is set, because its enum name is
            // sent.
            body.addProperty("eventVisibility", group.getEventVisibility().name());
        }
        if (updateField(UPDATE_FIELD_CONTACT_INFO_HIDDEN)) {
            body.addProperty("contactInfoHidden", group.isContactInfoHidden());
        }
        if (updateField(UPDATE_FIELD_CHAT_AGE_LIMIT)) {
            body.addProperty("chatAgeLimit", group.getChatAgeLimit());
        }

        // The path uses the gid of the loaded group.
        return httpPut("ChangeGroup", "core/v1/group/" + group.getGid()).body(body).build();
    }

    private void postChanges(Group group) {
        // The local save runs only in onResponse, so a failed request leaves the database
        // untouched.
        enqueue(buildRequest(group), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                saveChanges(group);

                notifySuccess();
            }
        });
    }

    private void saveChanges(Group group) {
        // Column names differ from the JSON keys, for example welcome_msg against welcomeMessage.
        // The type is stored by enum name, while the request sends its protocol integer.
        ContentValues values = new ContentValues();
        if (updateField(UPDATE_FIELD_NAME)) {
            values.put("name", group.getName());
        }
        if (updateField(UPDATE_FIELD_DESCRIPTION)) {
            values.put("description", group.getDescription());
        }
        if (updateField(UPDATE_FIELD_WELCOME_MSG)) {
            values.put("welcome_msg", group.getWelcomeMessage());
        }
        if (updateField(UPDATE_FIELD_IMAGE)) {
            values.put("image_url", group.getImageUrl());
        }
        if (updateField(UPDATE_FIELD_ACTIVITY)) {
            values.put("activity", group.getActivity());
        }
        if (updateField(UPDATE_FIELD_TYPE)) {
            if (group.getType() != null) {
                values.put("type", group.getType().name());
            } else {
                values.putNull("type");
            }
        }
        if (updateField(UPDATE_FIELD_CONTACT_PERSON)) {
            values.put("contact_person_gid", group.getContactPersonGid());
        }
        if (updateField(UPDATE_FIELD_EVENT_VISIBILITY)) {
            values.put("event_visibility", group.getEventVisibility().name());
        }
        if (updateField(UPDATE_FIELD_CONTACT_INFO_HIDDEN)) {
            values.put("contact_info_hidden", group.isContactInfoHidden());
        }
        if (updateField(UPDATE_FIELD_CHAT_AGE_LIMIT)) {
            values.put("chat_age_limit", group.getChatAgeLimit());
        }

        // Rows are updated by the local id, and the event is dispatched only when at least one row
        // changed.
        int rows = DaoManager.getGroupDao().update(group.getId(), values);
        if (rows > 0) {
            dispatchEvent(new GroupChangedEvent(group.getGid()));
        }
    }

    /**
     * For example, with mask 9 and flag UPDATE_FIELD_IMAGE (8), 9 & 8 = 8 is non-zero, so the
     * result is true.
     */
    private boolean updateField(int flag) {
        return (mFieldsMask & flag) != 0;
    }

    private void uploadImage(final Group group) {
        // When this is reached from onExecute, the image URL holds a non-empty value that does not
        // start with "http", and it is parsed as a Uri.
        Uri imageUri = Uri.parse(group.getImageUrl());
        delegate(new UploadImagesCommand2.Builder(getController(), imageUri)
                        .autoBackup(true)
                        .uploadType(UploadType.IMAGE)
                        .uploadUsage(UploadUsage.GROUP_IMAGE)
                        .uploadContext(UploadContext.GROUP)
                        .storageContext(StorageContext.group(group.getGid()))
                        .build(),
                new CompletionCallback<List<? extends UploadedImage>>() {
                    @Override
                    public void onFailure(@NonNull BellenorError error) {
                        notifyFailure(error);
                    }

                    @Override
                    public void onSuccess(List<? extends UploadedImage> result) {
                        // Only the first uploaded image's url is used. A null or empty result sets
                        // the url to null, and that null is then posted and saved.
                        String url = result != null && !result.isEmpty() ? result.get(0).url : null;
                        group.setImageUrl(url);
                        postChanges(group);
                    }
                });
    }

    @Override
    protected void onExecute() {
        // A missing group fails with code 12 before any network work.
        Group group = DaoManager.getGroupDao().get(mGroupGid, 0);
        if (group == null) {
            notifyFailure(12, "invalid group id");
            return;
        }
        // When no selected field differs, success is reported without sending a request.
        if (!applyChangesTo(group)) {
            notifySuccess();
            return;
        }
        // a local (non-http) image has to be uploaded before the change is posted
        if (updateField(UPDATE_FIELD_IMAGE) && !TextUtils.isEmpty(group.getImageUrl()) && !group.getImageUrl().startsWith("http")) {
            // The upload continues into postChanges from its success callback; an upload failure
            // ends the command.
            uploadImage(group);
        } else {
            postChanges(group);
        }
    }
}
