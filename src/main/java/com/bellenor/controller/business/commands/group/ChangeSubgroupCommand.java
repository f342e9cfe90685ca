/*
 * Applies a partial edit to one stored subgroup: the constructor records which of name, colour and
 * image to change, and onExecute loads the stored subgroup and copies the selected values onto it,
 * continuing only if something differs. When the new image is a local reference, it is uploaded
 * first and the returned URL replaces it. A PUT then sends the selected fields, and only after the
 * server answers is the local row updated and a group-changed event fired. Every path through
 * onExecute ends in exactly one notifySuccess or notifyFailure.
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
import com.bellenor.model.entities.Subgroup;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class ChangeSubgroupCommand extends BaseCommand<Void> {
    /**
     * Bit flags, each a distinct power of two, so callers combine them with OR. For example, NAME
     * | IMAGE gives 5, and updateField(UPDATE_FIELD_COLOR) then tests 5 & 2 = 0, so colour is
     * ignored.
     */
    public static final int UPDATE_FIELD_NAME = 1;
    public static final int UPDATE_FIELD_COLOR = 2;
    public static final int UPDATE_FIELD_IMAGE = 4;

    private final String mSubgroupGid;
    private final Subgroup mSubgroup;
    private final int mFieldsMask;

    public ChangeSubgroupCommand(SessionController controller, String subgroupGid, Subgroup subgroup, int updateFields) {
        super(controller);
        mSubgroupGid = subgroupGid;
        mSubgroup = (Subgroup) subgroup.clone();
        mFieldsMask = updateFields;
    }

    private boolean updateField(int field) {
        return (mFieldsMask & field) != 0;
    }

    /**
     * Copies each masked field from the requested subgroup onto the loaded one, but only when the
     * values differ, and reports whether at least one field changed. If every masked value already
     * matches, this returns false and onExecute finishes without any network call.
     */
    private boolean applyChangesTo(Subgroup subgroup) {
        int changedFieldCount = 0;
        if (updateField(UPDATE_FIELD_NAME) && !StringUtils.equals(subgroup.getName(), mSubgroup.getName())) {
            subgroup.setName(mSubgroup.getName());
            ++changedFieldCount;
        }
        if (updateField(UPDATE_FIELD_COLOR) && subgroup.getColor() != mSubgroup.getColor()) {
            subgroup.setColor(mSubgroup.getColor());
            ++changedFieldCount;
        }
        if (updateField(UPDATE_FIELD_IMAGE) && !StringUtils.equals(subgroup.getImageUrl(), mSubgroup.getImageUrl())) {
            subgroup.setImageUrl(mSubgroup.getImageUrl());
            ++changedFieldCount;
        }
        return changedFieldCount > 0;
    }

    /**
     * Writes every masked column, not just the ones that changed, keyed by the subgroup's local
     * id. The group-changed event is dispatched only when the update reports at least one affected
     * row.
     */
    private void saveChanges(Subgroup subgroup) {
        final ContentValues values = new ContentValues();
        if (updateField(UPDATE_FIELD_NAME)) {
            values.put("name", subgroup.getName());
        }
        if (updateField(UPDATE_FIELD_COLOR)) {
            values.put("color", subgroup.getColor());
        }
        if (updateField(UPDATE_FIELD_IMAGE)) {
            values.put("image_url", subgroup.getImageUrl());
        }
        if (DaoManager.getSubgroupDao().update(subgroup.getId(), values) > 0) {
            dispatchEvent(new GroupChangedEvent(subgroup.getGroupGid()));
        }
    }

    private HttpRequest buildRequest(Subgroup subgroup) {
        final JsonObject body = new JsonObject();
        if (updateField(UPDATE_FIELD_NAME)) {
            body.addProperty("name", subgroup.getName());
        }
        if (updateField(UPDATE_FIELD_COLOR)) {
            // The server gets the colour from getColorString, while the local row stores the
            // getColor value.
            body.addProperty("color", subgroup.getColorString());
        }
        if (updateField(UPDATE_FIELD_IMAGE)) {
            body.addProperty("imageUrl", subgroup.getImageUrl());
        }

        return httpPut("UpdateSubgroup", String.format(Locale.US,"core/v1/group/%s/subgroups/%s", subgroup.getGroupGid(), subgroup.getGid()))
                .body(body)
                .build();
    }

    private void postChanges(final Subgroup subgroup) {
        enqueue(buildRequest(subgroup), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // The local database is written only after the server accepts the change. On
                // failure, only the in-memory entity loaded in onExecute carries the new values.
                saveChanges(subgroup);
                notifySuccess();
            }

            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }
        });
    }

    private void uploadImage(final Subgroup subgroup) {
        // Here the image URL holds a local, non-http reference, which is parsed as a Uri for the
        // upload.
        UploadImagesCommand2 upload = new UploadImagesCommand2.Builder(getController(), Uri.parse(subgroup.getImageUrl()))
                .autoBackup(true)
                .uploadType(UploadType.IMAGE)
                .uploadUsage(UploadUsage.GROUP_IMAGE)
                .uploadContext(UploadContext.GROUP)
                .storageContext(StorageContext.group(subgroup.getGroupGid()))
                .build();

        delegate(upload, new CompletionCallback<List<? extends UploadedImage>>() {
            @Override
            public void onSuccess(List<? extends UploadedImage> result) {
                // The first uploaded image's URL replaces the local reference. An empty or null
                // result leaves the image URL null, and that null is what postChanges then sends.
                String imageUrl = null;
                if (result != null && !result.isEmpty()) {
                    imageUrl = result.get(0).url;
                }
                subgroup.setImageUrl(imageUrl);
                postChanges(subgroup);
            }

            @Override
            public void onFailure(@NonNull BellenorError error) {
                notifyFailure(error);
            }
        });
    }

    @Override
    protected void onExecute() {
        final Subgroup subgroup = DaoManager.getSubgroupDao().get(mSubgroupGid, 0);
        if (subgroup != null) {
            if (!applyChangesTo(subgroup)) {
                notifySuccess();
                return;
            }
            // a non-http image url is a local file that has to be uploaded first
            if (updateField(UPDATE_FIELD_IMAGE) && !TextUtils.isEmpty(subgroup.getImageUrl()) && !subgroup.getImageUrl().startsWith("http")) {
                uploadImage(subgroup);
            } else {
                postChanges(subgroup);
            }
        } else {
            notifyFailure(8, "failed to find subgroup");
        }
    }
}
