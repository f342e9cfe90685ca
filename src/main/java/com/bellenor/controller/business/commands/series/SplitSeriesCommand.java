/*
 * Splits a stored series at an ordinal on the server and applies the series that comes back. The
 * request body carries only the fields that differ from the locally stored copy. onExecute loads
 * that stored copy into mBackup, along with its payment when it has a total, then runs
 * PrepareSeriesCommand on the edited copy; if that succeeds, postSeries builds and sends the
 * request. mBackup is assigned only in onExecute and is read by buildRequest and by the response
 * handler, so neither may run before it. On a good response the split is saved and events are
 * dispatched. The original series is then deleted locally when the ordinal is below 1; otherwise
 * it is queued for a dirty-series sync.
 */
package com.bellenor.controller.business.commands.series;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonSeries;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesDeletedEvent;
import com.bellenor.controller.events.series.SeriesSplitEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorPaymentChangedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.model.DbBellenor;
import com.bellenor.sdk.data.database.model.DbDirtySeriesEntry;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.SeriesHost;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.persist.SeriesPaymentStorage;
import com.bellenor.model.persist.BellenorPaymentStorage;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class SplitSeriesCommand extends BaseCommand<Series> {

    /**
     * Holds the value returned by series.clone(): the edited values that buildRequest compares
     * field by field against mBackup.
     */
    private final Series mSeries;
    /**
     * The stored series loaded in onExecute; null until then, and also the source of the gid used
     * in the request path and in the split events.
     */
    private Series mBackup;
    private final int mOrdinal;
    private final boolean mClearResponse;
    private final boolean mNotifyRecipients;

    public SplitSeriesCommand(final SessionController controller, final Series series, final int ordinal,
            final boolean clearResponse, final boolean notifyRecipients) {
        super(controller);

        mSeries = (Series) series.clone();
        mOrdinal = ordinal;
        mClearResponse = clearResponse;
        mNotifyRecipients = notifyRecipients;
    }

    /**
     * Each changed field is added to the body and increments count; the ordinal is added
     * afterwards and never counts. When count stays 0 the method returns null, and postSeries
     * treats that as success with no request sent.
     */
    private HttpRequest buildRequest() {
        final JsonObject json = new JsonObject();
        int count = 0;

        if (!StringUtils.equals(mBackup.getHeading(), mSeries.getHeading())) {
            json.addProperty("heading", mSeries.getHeading());
            count++;
        }
        if (!StringUtils.equals(mBackup.getDescription(), mSeries.getDescription())) {
            json.addProperty("description", mSeries.getDescription());
            count++;
        }
        if (!StringUtils.equals(mBackup.getImageUrl(), mSeries.getImageUrl())) {
            json.addProperty("picture", mSeries.getImageUrl());
            count++;
        }
        if (mBackup.getLastStartTimestamp() != mSeries.getLastStartTimestamp()) {
            // A last-start time of 0 or below is sent as JSON null, which clears it; a positive
            // time is sent as a UTC date string.
            json.addProperty("lastStart", mSeries.getLastStartTimestamp() > 0l
                    ? DateUtils.utcTimestampToUtcString(mSeries.getLastStartTimestamp()) : null);
            count++;
        }
        if (mBackup.getInviteOffset() != mSeries.getInviteOffset()) {
            json.addProperty("inviteOffset", mSeries.getInviteOffset());
            count++;
        }
        if (mBackup.getDeadlineOffset() != mSeries.getDeadlineOffset()) {
            json.addProperty("rsvpOffset", mSeries.getDeadlineOffset());
            count++;
        }
        if (mBackup.getMeetPriorMinutes() != mSeries.getMeetPriorMinutes()) {
            json.addProperty("meetupPrior", mSeries.getMeetPriorMinutes());
            count++;
        }
        if (mBackup.getDuration() != mSeries.getDuration()) {
            json.addProperty("duration", mSeries.getDuration());
            count++;
        }
        if (mBackup.getMaxJoinCount() != mSeries.getMaxJoinCount()) {
            json.addProperty("maxAccepted", mSeries.getMaxJoinCount());
            count++;
        }
        if (mSeries.isParticipantsHidden() != mBackup.isParticipantsHidden()) {
            json.addProperty("participantsHidden", mSeries.isParticipantsHidden());
            count++;
        }
        // autoReminderType and visibility are sent only when the edited value is non-null, so a
        // null on the edited series never clears the stored value.
        if (mSeries.getAutoReminderType() != null
                && mSeries.getAutoReminderType() != mBackup.getAutoReminderType()) {
            json.addProperty("autoReminderType", mSeries.getAutoReminderType().name());
            count++;
        }
        if (mSeries.getVisibility() != null && mBackup.getVisibility() != mSeries.getVisibility()) {
            json.addProperty("visibility", mSeries.getVisibility().toProtocol());
            count++;
        }
        if (mSeries.isCommentsDisabled() != mBackup.isCommentsDisabled()) {
            json.addProperty("commentsDisabled", mSeries.isCommentsDisabled());
            count++;
        }
        // The start time is compared with the bellenor at the split ordinal, not with the stored
        // series. If no such bellenor exists, the comparison is against 0, so any positive time is
        // sent.
        final long firstTime = mSeries.getFirstStartTimestamp();
        final BellenorDao bellenorDao = KoinDelegate.getSdkMainDatabase().bellenorDao();
        final String bellenorId = bellenorDao.getSeriesBellenorIdAtOrdinal(mBackup.getGid(), mOrdinal);
        final DbBellenor bellenor = bellenorId != null ? bellenorDao.getBellenorById(bellenorId) : null;
        // Example: the bellenor at the ordinal starts at 1000. A firstTime of 1000 adds nothing,
        // and 2000 adds startTime. A firstTime of 0 is never sent, even though it differs.
        if ((bellenor != null ? bellenor.getStartTimestamp() : 0l) != firstTime && firstTime > 0l) {
            json.addProperty("startTime", DateUtils.utcTimestampToUtcString(firstTime));
            count++;
        }

        // A location change counts once either way; when the edited series has no location,
        // location is sent as JSON null to remove it.
        if (!Location.equals(mBackup.getLocation(), mSeries.getLocation())) {
            count++;
            if (mSeries.hasLocation()) {
                final Location location = mSeries.getLocation();
                final JsonSeries.JsonLocation jsonLocation = new JsonSeries.JsonLocation();

                jsonLocation.id = location.getGid();
                jsonLocation.feature = location.getFeatureName();
                jsonLocation.address = location.getAddressLine();
                jsonLocation.postalCode = location.getPostalCode();
                jsonLocation.country = location.getCountry();
                jsonLocation.locality = location.getLocality();
                jsonLocation.administrativeAreaLevel1 = location.getAdministrativeAreaLevel1();
                jsonLocation.administrativeAreaLevel2 = location.getAdministrativeAreaLevel2();
                // Latitude and longitude are left unset on the JSON object unless the location has
                // both.
                if (location.hasLatLon()) {
                    jsonLocation.latitude = location.getLatitude();
                    jsonLocation.longitude = location.getLongitude();
                } // if

                json.add("location", JsonUtils.gson().toJsonTree(jsonLocation));
            } else {
                json.add("location", null);
            }
        }

        // A null or invalid payment on the edited series is sent as an object with amount 0, not
        // omitted.
        if (isPaymentChanged(mSeries, mBackup)) {
            EventPayment payment = mSeries.getPayment();
            if (payment != null && payment.isValid()) {
                json.add("payment", payment.toJsonObject());
            } else {
                final JsonObject paymentObject = new JsonObject();
                paymentObject.addProperty("amount", 0);
                json.add("payment", paymentObject);
            }
            count++;
        }

        // ownerIds
        if (isHostsChanged(mBackup.getHosts(), mSeries.getHosts())) {
            // The whole host list is sent in mSeries order whenever the set of profile gids
            // differs, not just the added or removed hosts.
            count++;
            final JsonArray ownerIds = new JsonArray();
            for (final SeriesHost host : mSeries.getHosts()) {
                ownerIds.add(host.getProfileGid());
            }
            json.add("ownerIds", ownerIds);
        }

        if (count < 1) {
            return null;
        } // if

        json.addProperty("ordinal", mOrdinal);
        final HttpRequest.Builder builder = httpPost("SplitSeries", "core/v1/series/" + mBackup.getGid() + "/split");
        // Both flags travel as the literal strings "true" or "false"; includeSponds is set so the
        // response carries the sponds that onResponseOk walks afterwards.
        builder.header("X-Bellenor-ClearResponses", mClearResponse ? "true" : "false");
        builder.header("X-Bellenor-SendUpdate", mNotifyRecipients ? "true" : "false");
        builder.param("includeSponds", Boolean.TRUE);
        builder.body(json);
        return builder.build();
    }

    /**
     * Compares hosts as sets of profile gids, so order and duplicates are ignored. A null new list
     * means no change, and a null old list counts as empty. Example: old [A, B] against new [B, A]
     * gives false; against new [A] gives true.
     */
    private boolean isHostsChanged(final ArrayList<SeriesHost> oldHosts, final ArrayList<SeriesHost> newHosts) {
        if (newHosts == null) {
            return false;
        } // if

        HashSet<String> oldSet;
        if (oldHosts != null) {
            oldSet = new HashSet<>(oldHosts.size());
            for (SeriesHost host : oldHosts) {
                oldSet.add(host.getProfileGid());
            }
        } else {
            oldSet = new HashSet<>(0);
        } // if

        final HashSet<String> newSet = new HashSet<>(newHosts.size());
        for (SeriesHost host : newHosts) {
            newSet.add(host.getProfileGid());
        }

        return !oldSet.equals(newSet);
    }

    /**
     * Called as (mSeries, mBackup), so current is the edited series. When the edited series has a
     * positive total but no payment object, the comparison is skipped so that an amount of 0 is
     * not sent; otherwise EventPayment.equals decides.
     */
    private boolean isPaymentChanged(final Series current, final Series original) {
        final EventPayment oldPayment = current.getPayment();
        if (current.getPaymentTotal() > 0l && oldPayment == null) {
            // Payment value not loaded, do not submit data change.
            return false;
        } // if

        return !EventPayment.equals(oldPayment, original.getPayment());
    }

    @Override
    protected void onExecute() {
        // Error code 8 is used here and in the response handling for an invalid or unsavable
        // series.
        mBackup = SeriesProcess.getSeries(mSeries.getGid());
        if (mBackup == null) {
            notifyFailure(8, "invalid series");
            return;
        }

        // The stored payment is loaded only when the total is positive; without it
        // isPaymentChanged would compare the edited payment against null and report a change.
        if (mBackup.getPaymentTotal() > 0l) {
            mBackup.setPayment(SeriesPaymentStorage.getInstance().loadValue(mSeries.getGid()));
        }

        // A PrepareSeriesCommand failure is passed straight to this command's failure, and no
        // request is built.
        launch(new PrepareSeriesCommand(getController(), mSeries), new CompletionCallback<Void>() {
            @Override
            public void onFailure(@NonNull final BellenorError error) {
                SplitSeriesCommand.this.onFailure(error);
            }

            @Override
            public void onSuccess(Void aVoid) {
                SplitSeriesCommand.this.postSeries();
            }
        });
    }

    private void onFailure(@NonNull final BellenorError error) {
        notifyFailure(error);
    }

    /**
     * A null request means nothing differed: success is reported without a series, and no server
     * call, local save or event happens.
     */
    private void postSeries() {
        final HttpRequest httpRequest = buildRequest();
        if (httpRequest == null) {
            notifySuccess();
            return;
        }

        new SessionTransaction(httpRequest) {

            @Override
            protected void onResponseError(final BellenorError error) {
                SplitSeriesCommand.this.onFailure(error);
            }

            @Override
            protected void onResponseOk(final HttpResponse response) {
                final Series series = JsonSeries.toEntity(response.json());
                if (series == null) {
                    SplitSeriesCommand.this.onFailure(new BellenorError(8, "server response invalid series"));
                    return;
                } // if

                // The split is saved under the original gid and ordinal; if saving fails, failure
                // is reported before any event is dispatched.
                if (!SeriesProcess.splitSeries(mBackup.getGid(), mOrdinal, series, response.json())) {
                    SplitSeriesCommand.this.onFailure(new BellenorError(8, "failed to save series: " + series));
                    return;
                } // if

                dispatchEvent(new SeriesSplitEvent(mBackup.getGid(), series.getGid()));
                dispatchEvent(new SpondsChangedEvent());

                // At an ordinal below 1 the original series is deleted locally, and
                // SeriesDeletedEvent fires only if a row was actually removed. Otherwise the
                // original gid is queued in the dirty-series table and a sync is triggered, so the
                // original series is fetched again.
                if (mOrdinal < 1) {
                    if (KoinDelegate.getSdkMainDatabase().seriesDao().deleteSeries(mBackup.getGid()) > 0) {
                        dispatchEvent(new SeriesDeletedEvent(mBackup.getGid(), true));
                    }
                } else {
                    KoinDelegate.getSdkMainDatabase().seriesDao().insertDirtySeriesId(new DbDirtySeriesEntry(0, mBackup.getGid()));
                    SyncManager.trigger("SyncDirtySeries");
                } // if

                // If the backup total was 100 and the new total is 0, the total is removed and
                // stored bellenor payments are deleted. Going from 100 to 150 is a change and
                // dispatches payment events instead.
                final boolean paymentTotalRemoved = mBackup.getPaymentTotal() > 0l
                        && series.getPaymentTotal() <= 0l;
                // This is also true when the total was removed, but the removal branch below is
                // checked first, so a removal deletes storage and dispatches no payment event.
                final boolean paymentTotalChanged = mBackup.getPaymentTotal() != series.getPaymentTotal();

                // BellenorChangedEvent is dispatched for every returned bellenor, whatever happened to
                // the payment.
                if (series.getSponds() != null) {
                    for (final Bellenor bellenor : series.getSponds()) {
                        if (paymentTotalRemoved) {
                            BellenorPaymentStorage.getInstance().delete(bellenor.getGid());
                        } else if (paymentTotalChanged) {
                            dispatchEvent(new BellenorPaymentChangedEvent(bellenor.getGid()));
                        }
                        dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));
                    }
                } // if

                // Success carries the series parsed from the response, not mSeries.
                notifySuccess(series);
            }
        }.deliver();
    }

}
