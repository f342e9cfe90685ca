/*
 * Adds memberships as respondents to a series from a given ordinal onward. The member gids go to
 * the series respondents/add endpoint, and after a successful response the local bellenor tables
 * are updated to match. For each member with a locally stored membership, every bellenor of the
 * series from that ordinal gets an unanswered respondent row when it has none. A behalf-of row is
 * also added when membership.isBehalfByMe() holds and the row is missing. containsRecipient serves
 * the duplicate check, and change events go out only for bellenors that gained rows.
 */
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
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf;
import com.bellenor.sdk.data.database.model.DbBellenorRespondent;
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorMemberResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddSeriesRespondentsCommand extends SimpleHttpCommand<Void> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mMemberGids;

    public AddSeriesRespondentsCommand(SessionController sessionController, String seriesGid, int ordinal, Collection<String> memberGids) {
        super(sessionController);
        mSeriesGid = seriesGid;
        mOrdinal = ordinal;
        // The gids are copied into a new list, so the request body and the local writes use the
        // same fixed set.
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
        // The path matches the one used for adding series hosts; here the body carries memberIds
        // instead of ownerIds.
        json.add("memberIds", jMemberIds);
        return httpPost("AddSeriesRespondents", "core/v1/series/" + mSeriesGid + "/respondents/add")
                .body(json)
                .build();
    }

    @Nullable
    @Override
    protected Void handleResponse(@NotNull HttpResponse response) {
        BellenorDao bellenorDao = KoinDelegate.getSdkMainDatabase().bellenorDao();
        List<String> bellenorGids = bellenorDao.getSeriesBellenorIds(mSeriesGid, mOrdinal);
        // A null or empty list means there are no local bellenors to update, so the member loop is
        // skipped entirely.
        if (bellenorGids == null || bellenorGids.isEmpty()) {
            return null;
        }
        for (String memberGid : mMemberGids) {
            // Members without a stored membership are skipped, because the respondent row is built
            // from its profile gid, alias names, image URL, phone number and email.
            Membership membership = DaoManager.getMembershipDao().get(memberGid, 0);
            if (membership == null) {
                continue;
            }
            for (String bellenorGid : bellenorGids) {
                // affected counts new rows for this bellenor: one for the response and one for the
                // behalf-of record. Rows that already exist add nothing.
                int affected = 0;
                if (!containsRecipient(bellenorDao.getBellenorRespondents(bellenorGid), memberGid)) {
                    // New respondent rows start as UNANSWERED with recipient type MEMBERSHIP.
                    bellenorDao.upsertBellenorRespondents(Collections.singletonList(new DbBellenorRespondent(bellenorGid, memberGid,
                            BellenorRecipientType.MEMBERSHIP, BellenorResponseType.UNANSWERED, null, 0, null, null, membership.getProfileGid(),
                            membership.getAliasFirstName(), membership.getAliasLastName(), membership.getImageUrl(),
                            membership.getPhoneNumber(), membership.getEmail())));
                    ++affected;
                }
                // add behalf record only if I respond on behalf of this membership
                if (membership.isBehalfByMe()) {
                    DbBellenorBehalfOf so = new DbBellenorBehalfOf(bellenorGid, memberGid, BellenorRecipientType.MEMBERSHIP);
                    // The check for an existing behalf-of row relies on DbBellenorBehalfOf
                    // equality against the list stored for this bellenor.
                    if (!bellenorDao.getBellenorBehalfOfs(bellenorGid).contains(so)) {
                        bellenorDao.upsertBellenorBehalfOfs(Collections.singletonList(so));
                        ++affected;
                    }
                }
                if (affected > 0) {
                    dispatchEvent(new BellenorChangedEvent(bellenorGid));
                }
            }
        }
        return null;
    }

    /**
     * Linear scan by recipient id; returns false for an empty list.
     */
    private static boolean containsRecipient(List<DbBellenorRespondent> respondents, String recipientGid) {
        for (DbBellenorRespondent respondent : respondents) {
            if (respondent.getRecipientId().equals(recipientGid)) {
                return true;
            }
        }
        return false;
    }

}
