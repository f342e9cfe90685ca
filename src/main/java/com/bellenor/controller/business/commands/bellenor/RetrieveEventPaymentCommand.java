/*
 * Fetches one event's payment details with a GET to core/v1/sponds/{eventGid}/paymentDetails and
 * parses the JSON body into an EventPayment. A subclass stores the payment through savePayment.
 * The result is then reported through the base command's notify methods. On success the calls run
 * in this order: notifyBeforeSave, savePayment, notifyCallback with the payment, then
 * notifySuccess. A parse or save failure stops the sequence with notifyFailure and error code 8.
 */
package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.commands.BaseFetcherCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.EventPayment;

/**
 * GetEventPayment 요청으로 payment 정보를 얻는 command 이다.
 */
public abstract class RetrieveEventPaymentCommand extends BaseFetcherCommand<EventPayment> {
	
	/**
	 * Created once in the constructor; each onExecute builds a fresh request from it.
	 */
	private final HttpRequest.Builder mRequest;

	public RetrieveEventPaymentCommand(SessionController controller, String eventGid) {
		super(controller);
		mRequest = httpGet("GetEventPayment", "core/v1/sponds/" + eventGid + "/paymentDetails");
	}

	/**
	 * Runs after notifyBeforeSave; returning false turns an otherwise valid response into a
	 * failure, and the payment is never passed to notifyCallback.
	 */
	protected abstract boolean savePayment(HttpResponse response, EventPayment payment);
	
	@Override
	protected void onExecute() {
		new SessionWork.SessionTransaction(mRequest.build()) {

			@Override
			protected void onResponseError(BellenorError e) {
				RetrieveEventPaymentCommand.this.notifyFailure(e);
			}

			@Override
			protected void onResponseOk(HttpResponse response) {
				final EventPayment payment =  EventPayment.fromJson(response.json());
				// A null result from fromJson is treated as a malformed body rather than an empty
				// payment.
				if (payment == null) {
					RetrieveEventPaymentCommand.this.notifyFailure(new BellenorError(8, "server response invalid json"));
					return;
				}
				
				RetrieveEventPaymentCommand.this.notifyBeforeSave();
				if (!RetrieveEventPaymentCommand.this.savePayment(response, payment)) {
					RetrieveEventPaymentCommand.this.notifyFailure(new BellenorError(8, "failed to save payment"));
					return;
				}
				RetrieveEventPaymentCommand.this.notifyCallback(payment);
				RetrieveEventPaymentCommand.this.notifySuccess();
			}
		}.deliver();
	}
	
}
