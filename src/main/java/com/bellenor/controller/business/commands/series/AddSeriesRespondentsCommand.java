package com.bellenor.controller.business.commands.series;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorMemberResponse;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds memberships as respondents to the series sponds selected by the ordinal, and mirrors the
 * change locally once the server accepts it.
 */
public class AddSeriesRespondentsCommand extends SimpleHttpCommand<Void> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mMemberGids;

    public AddSeriesRespondentsCommand(SessionController sessionController, String seriesGid, int ordinal, Collection<String> memberGids) {
        super(sessionController);
        mSeriesGid = seriesGid;
        mOrdinal = ordinal;
        mMemberGids = new ArrayList<>(memberGids);
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        JsonObject json = new JsonObject();
        json.addProperty("fromOrdinal", mOrdinal);
        JsonArray jMemberIds = new JsonArray();
        for (String gid : mMemberGids) {
            jMemberIds.add(gid);
        }
        json.add("memberIds", jMemberIds);
        return httpPost("AddSeriesRespondents", "core/v1/series/" + mSeriesGid + "/respondents/add")
                .body(json)
                .build();
    }

    @Nullable
    @Override
    protected Void handleResponse(@NotNull HttpResponse response) {
        ArrayList<String> bellenorGids = DaoManager.getSeriesDao().getBellenorGids(mSeriesGid, mOrdinal);
        // With no local sponds for the series there is nothing to mirror. The server request has
        // still been made.
        if (bellenorGids == null || bellenorGids.isEmpty()) {
            return null;
        }
        BellenorMemberResponse smr;
        for (String memberGid : mMemberGids) {
            Membership membership = DaoManager.getMembershipDao().get(memberGid, 0);
            // Members without a local membership get no local rows at all. Their server-side
            // change is still made.
            if (membership == null) {
                continue;
            }
            for (String bellenorGid : bellenorGids) {
                smr = new BellenorMemberResponse();
                smr.setResponderGid(memberGid);
                smr.setBellenorGid(bellenorGid);
                // affected counts new rows for this bellenor: one for the response and one for the
                // behalf-of record. Rows that already exist add nothing.
                int affected = DaoManager.getBellenorResponseDao().createIfNotExist(smr) ? 1 : 0;
                // add behalf record only if I respond on behalf of this membership
                if (membership.isBehalfByMe()) {
                    BellenorBehalfOf so = new BellenorBehalfOf();
                    so.setResponderType(ResponderType.MEMBERSHIP);
                    so.setResponderGid(memberGid);
                    so.setBellenorGid(bellenorGid);
                    if (DaoManager.getBellenorBehalfOfDao().createIfNotExist(so)) {
                        ++affected;
                    }
                }
                // No event is sent when both rows already existed.
                if (affected > 0) {
                    dispatchEvent(new BellenorChangedEvent(bellenorGid));
                }
            }
        }
        return null;
    }

}
