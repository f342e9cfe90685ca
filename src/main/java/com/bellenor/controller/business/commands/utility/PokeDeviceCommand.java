/*
 * Posts the push registration saved in the session properties to the device endpoint: it reads the
 * "push" property, decodes its type and token, and sends both as the JSON body. Any delivered
 * response counts as success, and a request error is passed straight to notifyFailure.
 */
package com.bellenor.controller.business.commands.utility;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.platform.Push;

public class PokeDeviceCommand extends BaseCommand<Void> {

	public PokeDeviceCommand(SessionController controller) {
		super(controller);
	}

	@Override
	protected void onExecute() {
		String push = DaoManager.getSessionPropertyDao().getString("push");
		String pushType = Push.decodeType(push);
		String pushToken = Push.decodeToken(push);

		// Both parts must be present. A missing or empty type or token means no registration was
		// saved, so the command fails with code 11 and makes no request.
		if (TextUtils.isEmpty(pushType) || TextUtils.isEmpty(pushToken)) {
			notifyFailure(11, "push was not registered");
			return;
		}

		SessionController.RequestCallback callback = new SessionController.RequestCallback() {
			@Override
			public void onFailure(BellenorError error) {
				notifyFailure(error);
			}

			@Override
			public void onResponse(HttpResponse response) {
				notifySuccess();
			}
		};

		deliverRequest(httpPost("PokeDevice", "core/v1/device")
				.body(Push.createJsonObject(pushType, pushToken))
				.build(), callback);
	}

}
