/*
 * Sets whether a group's primary contact is phone or email. It PUTs the choice to the server and,
 * on success, writes it into the local group row. A group changed event is dispatched only when
 * that row was actually updated.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;

import com.google.gson.JsonPrimitive;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.db.schema.type.PrimaryContactType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChangeGroupPrimaryContactCommand extends SimpleHttpCommand<Void> {

    private final String mGroupGid;
    private final PrimaryContactType mPrimaryContactType;

    public ChangeGroupPrimaryContactCommand(SessionController controller,
                                            String groupGid,
                                            PrimaryContactType type) {
        super(controller);
        this.mGroupGid = groupGid;
        this.mPrimaryContactType = type;
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        // Any type other than PHONE is sent as "email". The body is a bare JSON string, e.g.
        // "phone".
        String typeValue = mPrimaryContactType == PrimaryContactType.PHONE ? "phone" : "email";
        return httpPut("ChangePrimaryContact", "core/v1/group/" + mGroupGid + "/primaryContact")
                .body(new JsonPrimitive(typeValue))
                .build();
    }

    @Override
    @Nullable
    protected Void handleResponse(@NotNull HttpResponse response) {
        Group group = DaoManager.getGroupDao().get(mGroupGid, 0);
        // If the group isn't stored locally, nothing is written and no event is sent.
        if (group != null) {
            ContentValues values = new ContentValues(1);
            // Stored as the enum constant's name, e.g. PHONE, not the lowercase value sent to the
            // server.
            values.put("primary_contact", mPrimaryContactType.name());

            int updated = DaoManager.getGroupDao().update(group.getId(), values);
            if (updated > 0) {
                dispatchEvent(new GroupChangedEvent(group.getGid()));
            }
        }
        return null;
    }
}
