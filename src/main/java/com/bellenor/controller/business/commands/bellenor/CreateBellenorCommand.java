/*
 * Runs in three stages: onExecute checks the composed bellenor, launches PrepareBellenorCommand on
 * it, and only on its success postBellenor sends the create request. The response is parsed into a
 * bellenor and saved; after a successful save the callback records it as seen, stores payment
 * details, starts a profile sync, marks any linked availability request dirty, completes a group
 * to-do and reports a result before sending the created event. Every failure path ends the command
 * with notifyFailure and sends no event.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonBellenor;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorCreatedEvent;
import com.bellenor.controller.results.CreateBellenorResult;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.persist.BellenorPaymentStorage;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;
import com.bellenor.sdk.domain.usecase.usertodo.CompleteGroupTodoUseCase;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Validates the bellenor, prepares it, posts it, then saves the result and starts follow-up work.
 */
public class CreateBellenorCommand extends ComposeBellenorCommand<CreateBellenorResult> {

    public CreateBellenorCommand(SessionController controller, Bellenor bellenor) {
        super(controller, bellenor);
    }

    /**
     * Serializes mBellenor at send time, so the body reflects the bellenor as it stands after
     * preparation.
     */
    private HttpRequest buildRequest() {
        JsonObject json = JsonBellenor.toJsonObject(mBellenor);
        return httpPost("CreateBellenor", "core/v1/sponds")
                .body(json)
                .build();
    }

    /**
     * True when the current profile has created no other stored bellenor. The new bellenor, already
     * saved by this point (in the SDK's database, where the sponds table moved), is not counted.
     */
    private boolean isFirstCreation(String bellenorGid) {
        // The DAO is pulled from the SDK's Koin container rather than from DaoManager.
        BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
        // Example: a stored count of 1 gives 0, so true; a count of 3 gives 2, so false.
        int count = bellenorDao.getBellenorCountCreatedBy(Self.getProfileGid()) - 1;
        return count < 1;
    }

    private void postBellenor() {
        HttpRequest request = buildRequest();
        // The request is enqueued asynchronously; both callbacks end the command, either with the
        // sender's error or from onResponse.
        enqueue(request, new AsyncHttpSender.HttpCallback() {

            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                // The response is parsed before saving, so an unreadable body fails with code 7
                // and nothing is stored.
                Bellenor bellenor = JsonBellenor.toEntity(response.json());
                if (bellenor == null) {
                    notifyFailure(7, "server response invalid bellenor");
                } else if (SaveSpondsProcess.smartSaveBellenor(response.json())) {

                    // The new bellenor is recorded as seen by the own profile at the current time.
                    new SeenDetail(bellenor.getGid(), System.currentTimeMillis(), new String[] {
                            Self.getProfileGid()
                    }).saveForBellenor();

                    // Payment details come from the composed bellenor, with total and currency
                    // overwritten by the server's values before they are stored under the new gid.
                    EventPayment payment = mBellenor.getPayment();
                    // An absent or invalid payment on the composed bellenor means nothing is
                    // stored.
                    if (payment != null && payment.isValid()) {
                        payment.setTotal(bellenor.getPaymentTotal());
                        payment.setCurrency(bellenor.getPaymentCurrency());
                        BellenorPaymentStorage.getInstance().save(bellenor.getGid(), payment.toJson());
                    }

                    // Profiles referenced by the new bellenor are marked on the use case before it
                    // is launched, as in the recipients command.
                    SyncMissingProfilesUseCase useCase = new SyncMissingProfilesUseCase();
                    MarkDirtyProfilesProcess.mark(useCase, bellenor);
                    launch(useCase);

                    // The linked availability request is queued as a dirty entry by its id and a
                    // dirty-sponds sync is triggered right away.
                    if (bellenor.getAvailabilityRequestId() != null) {
                        BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
                        bellenorDao.insertDirtyBellenorId(new DbDirtyBellenorEntry(0L, bellenor.getAvailabilityRequestId()));
                        SyncManager.trigger("SyncDirtySponds");
                    }

                    // The group to-do is completed only for bellenors tied to a group.
                    if (!TextUtils.isEmpty(bellenor.getGroupGid())) {
                        getController().launchUseCase(new CompleteGroupTodoUseCase(CompleteGroupTodoUseCase.CompleteType.EVENT_CREATED, bellenor.getGroupGid()));
                    }

                    // The last result field is the inverse of isAllGroupMembersInvited;
                    // isFirstCreation queries the DAO here, after the save, so the new bellenor is
                    // already in the count.
                    notifySuccess(
                            new CreateBellenorResult(
                                    bellenor.getId(),
                                    bellenor.getGid(),
                                    isFirstCreation(bellenor.getGid()),
                                    bellenor.isAdhocBellenor(),
                                    !bellenor.isAllGroupMembersInvited()
                            )
                    );
                    // The created event follows the success callback.
                    dispatchEvent(new BellenorCreatedEvent(bellenor));
                } else {
                    // A parsed bellenor that smartSaveBellenor did not save fails with code 8, and
                    // none of the follow-up work above runs.
                    notifyFailure(8, "failed to save bellenor: " + bellenor);
                }
            }
        });
    }

    @Override
    protected void onExecute() {
        // Validation runs before preparation, so an invalid bellenor fails with nothing sent.
        if (!isValidBellenor(mBellenor)) {
            notifyFailure(12, "invalid bellenor");
            return;
        }

        CompletionCallback<Void> callback = new CompletionCallback<Void>() {

            @Override
            public void onFailure(@NonNull BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(Void result) {
                postBellenor();
            }
        };
        // The bellenor is posted only after preparation succeeds. A preparation error is passed
        // through unchanged.
        launch(new PrepareBellenorCommand(getController(), mBellenor), callback);
    }
}
