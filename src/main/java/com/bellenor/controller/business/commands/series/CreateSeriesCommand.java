package com.bellenor.controller.business.commands.series;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonSeries;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesCreatedEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.results.CreateSeriesResult;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.persist.SeriesPaymentStorage;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.sdk.domain.usecase.usertodo.CompleteGroupTodoUseCase;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class CreateSeriesCommand extends BaseCommand<CreateSeriesResult> {

    private final Series mSeries;
    private final Set<String> mRespondents;

    public CreateSeriesCommand(SessionController sessionController, Series series, Collection<String> respondents) {
        super(sessionController);
        // The cloned series is what onExecute checks and what PrepareSeriesCommand, buildRequest
        // and the payment handling read.
        mSeries = (Series) series.clone();
        if (respondents != null) {
            // The LinkedHashSet drops duplicate respondent gids but keeps their order; a null
            // collection stays null, so buildRequest leaves the respondents field out.
            mRespondents = new LinkedHashSet<>(respondents);
        } else {
            mRespondents = null;
        }
    }

    @Override
    protected void onExecute() {
        // Code 12 is reported when the series is missing or has no group gid, and no request is
        // made.
        if (mSeries == null || TextUtils.isEmpty(mSeries.getGroupGid())) {
            notifyFailure(12, "invalid parameters");
            return;
        }
        // pre-process
        launch(new PrepareSeriesCommand(getController(), mSeries), new CompletionCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                postSeries();
            }

            @Override
            public void onFailure(@NonNull BellenorError error) {
                CreateSeriesCommand.this.notifyFailure(error);
            }
        });
    }

    private HttpRequest buildRequest() {
        JsonObject json = JsonSeries.toJson(mSeries).toJsonObject();
        EventPayment eventPayment = mSeries.getPayment();
        // The payment is added to the body only when it exists and isValid returns true.
        if (eventPayment != null && eventPayment.isValid()) {
            json.add("payment", eventPayment.toJsonObject());
        }
        if (mRespondents != null) {
            JsonArray jsonArray = new JsonArray();
            for (String gid : mRespondents) {
                jsonArray.add(gid);
            }
            json.add("respondents", jsonArray);
        }
        // includeSponds is set to true, and the response handler reads the returned bellenors from
        // series.getSponds().
        HttpRequest request = httpPost("CreateSeries", "core/v1/series")
                .param("includeSponds", Boolean.TRUE)
                .body(json)
                .build();
        return request;
    }

    private void postSeries() {
        enqueue(buildRequest(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                CreateSeriesCommand.this.notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                Series series = JsonSeries.toEntity(response.json());
                // A response that does not parse into a Series fails with code 7, and nothing is
                // saved.
                if (series == null) {
                    CreateSeriesCommand.this.notifyFailure(7, "server response invalid series");
                    return;
                }
                // When saveSeries returns false the command fails with code 8, and none of the
                // steps below run.
                if (SeriesProcess.saveSeries(series, response.json())) {
                    EventPayment eventPayment = mSeries.getPayment();
                    if (eventPayment != null && eventPayment.isValid()) {
                        // store the payment locally with the total and currency of the saved series
                        eventPayment.setTotal(series.getPaymentTotal());
                        eventPayment.setCurrency(series.getPaymentCurrency());
                        SeriesPaymentStorage.getInstance().save(series.getGid(), eventPayment.toJson());
                    }
                    // Stays null unless the first returned bellenor has series ordinal 0. In that
                    // case it becomes that bellenor's invite timestamp.
                    Long timestamp = null;
                    if (series.getSponds() != null && !series.getSponds().isEmpty()) {
                        // Every returned bellenor gets its own change event before the first one
                        // is checked for ordinal 0.
                        for (Bellenor bellenor : series.getSponds()) {
                            dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));
                        }
                        BaseBellenor bellenor = series.getSponds().get(0);
                        if (bellenor.getSeriesOrdinal() == 0) {
                            timestamp = bellenor.getInviteTimestamp();
                        }
                    }
                    if (!TextUtils.isEmpty(series.getGroupGid())) {
                        getController().launchUseCase(new CompleteGroupTodoUseCase(
                                CompleteGroupTodoUseCase.CompleteType.EVENT_CREATED,
                                series.getGroupGid()));
                    }
                    // Success is reported before the created event is dispatched; the event
                    // carries the series gid, the group gid and the timestamp found above.
                    CreateSeriesCommand.this.notifySuccess(new CreateSeriesResult(series.getGid()));
                    dispatchEvent(new SeriesCreatedEvent(series.getGid(), series.getGroupGid(), timestamp));
                    return;
                }
                CreateSeriesCommand.this.notifyFailure(8, "failed to save series: " + series);
            }
        });
    }

}
