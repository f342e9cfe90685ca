/*
 * Fetches the server clock and stores its offset from the local clock as a time correction in
 * milliseconds. ServerTimeChangedEvent is dispatched only when setTimeCorrectionMills returns
 * true, and the task then succeeds. Request errors go to notifyFailure.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.Session;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.common.ServerTimeChangedEvent;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;

public class SyncServerTimeTask extends WorkflowTask {

	public SyncServerTimeTask(SessionController controller) {
		super(controller);
	}

	@Override
	protected void onExecute() {
		Session.RequestCallback callback = new Session.RequestCallback() {
			@Override
			public void onFailure(BellenorError error) {
				notifyFailure(error);
			}

			@Override
			public void onResponse(HttpResponse response) {
				long timeNow = System.currentTimeMillis();
				String timePoint = JsonUtils.parseStringProperty(response.json().getAsJsonObject(), "time");
				// A missing or empty "time" field makes the correction zero, because timeNow minus
				// timeNow is 0. For example, a server timestamp of 1005000 against a local 1000000
				// gives a correction of 5000.
				long timeCorrection = TextUtils.isEmpty(timePoint) ?
						timeNow : DateUtils.utcStringToUtcTimestamp(timePoint);

				if (com.bellenor.Runtime.setTimeCorrectionMills(timeCorrection - timeNow)) {
					dispatchEvent(new ServerTimeChangedEvent());
				}

				notifySuccess();
			}
		};

		deliverRequest(httpGet("GetServerTime", "core/v1/clock").build(), callback);
	}

}
