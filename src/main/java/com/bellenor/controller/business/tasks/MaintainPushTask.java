/*
 * Keeps the server-side push registration in step with the device's preferred push type. onExecute
 * compares the saved "push" property with the preferred type and that type's current token. With
 * no saved token it registers. With a differing type or token it first unregisters the saved
 * token, then registers. Otherwise it succeeds at once. A confirmed register saves the encoded
 * type and token and sets the profile's contact method to APP. A confirmed unregister deletes the
 * property and sets the method to PHONE or EMAIL.
 */
package com.bellenor.controller.business.tasks;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bellenor.app.AppConfig;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.Session;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.SystemService;
import com.bellenor.controller.events.profiles.ProfileChangedEvent;
import com.bellenor.db.schema.type.ContactMethod;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Profile;
import com.bellenor.platform.Push;

public class MaintainPushTask extends WorkflowTask {

	private SystemService.PushService getPushService() {
		return getController().getSystemService().getPushService();
	}

	private void registerDevice(final Push.Type pushType) {
		final String pushToken = Push.getToken(pushType);

		// With no token yet, the push service is asked to fetch one for this protocol, and the
		// task succeeds without registering anything.
		if (TextUtils.isEmpty(pushToken)) {
			getPushService().retrieveToken(pushType.protocol());

			notifySuccess();
		}
		else {
			registerDevice(pushType.protocol(), pushToken, (error) -> {
				if (error != null) {
					notifyFailure(error);
				}
				else {
					// The preferred type is read again here. If it changed while the request was
					// in flight, onExecute runs again to reconcile against the new type.
					if (pushType == Push.getPreferredType()) {
						notifySuccess();
					}
					else {
						onExecute();
					}
				}
			});
		}
	}

	private void unregisterDevice(String pushToken, final CompletionListener listener) {
		Session.RequestCallback callback = new Session.RequestCallback() {
			@Override
			public void onFailure(BellenorError error) {
				logw("unregister device failed, error: " + error);

				if (listener != null) {
					listener.onCompleted(error);
				}
			}

			@Override
			public void onResponse(HttpResponse response) {
				// The property is deleted only after the server confirms. A failed unregister
				// therefore leaves the old token stored, and the next onExecute still sees the
				// mismatch.
				DaoManager.getSessionPropertyDao().delete("push");
				updateSelfContactMethod(null);

				if (listener != null) {
					listener.onCompleted(null);
				}
			}
		};

		deliverRequest(httpDelete("UnregisterDevice", "core/v1/device/" + pushToken).build(), callback);
	}

	private void registerDevice(final String pushType, String pushToken, final CompletionListener listener) {
		Session.RequestCallback callback = new Session.RequestCallback() {
			@Override
			public void onFailure(BellenorError error) {
				logw("register device failed, error: " + error);

				if (listener != null) {
					listener.onCompleted(error);
				}
			}

			@Override
			public void onResponse(HttpResponse response) {
				DaoManager.getSessionPropertyDao().save("push",
						Push.encode(pushType, pushToken));

				updateSelfContactMethod(ContactMethod.APP);

				if (listener != null) {
					listener.onCompleted(null);
				}
			}
		};

		deliverRequest(httpPost("RegisterDevice", "core/v1/device")
				.body(Push.createJsonObject(pushType, pushToken))
				.build(), callback);
	}

	/**
	 * A null argument picks a fallback: EMAIL when the profile has an email but no phone number,
	 * otherwise PHONE. The in-memory profile is changed only when the method differs.
	 * ProfileChangedEvent is dispatched only if the database update touched at least one row.
	 * Without a profile, nothing happens.
	 */
	private void updateSelfContactMethod(ContactMethod contactMethod) {
		Profile profile = Self.getProfile();

		if (profile != null) {
			if (contactMethod == null) {
				if (TextUtils.isEmpty(profile.getPhoneNumber()) && !TextUtils.isEmpty(profile.getEmail())) {
					contactMethod = ContactMethod.EMAIL;
				}
				else {
					contactMethod = ContactMethod.PHONE;
				}
			}

			if (profile.getContactMethod() != contactMethod) {
				profile.setContactMethod(contactMethod);

				ContentValues values = new ContentValues(1);

				values.put("contact_method", contactMethod.name());

				if (DaoManager.getProfileDao().update(profile.getGid(), values) > 0) {
					dispatchEvent(new ProfileChangedEvent(profile.getGid()));
				}
			}
		}
	}

	public MaintainPushTask(SessionController controller) {
		super(controller);
	}

	@Override
	public void onExecute() {
		// Auto-test builds skip all push handling and report success.
		if (AppConfig.FOR_AUTO_TEST) {
			notifySuccess();
			return;
		}

		Push.Type preferredType = Push.getPreferredType();
		String push = DaoManager.getSessionPropertyDao().getString("push");
		String pushType = Push.decodeType(push);
		String pushToken = Push.decodeToken(push);

		if (TextUtils.isEmpty(pushToken)) {
			registerDevice(preferredType);
		}
		else if (!preferredType.equalsProtocol(pushType) || !TextUtils.equals(pushToken,
				Push.getToken(preferredType))) {
			// This path is taken when the saved type differs from the preferred one, or when the
			// type matches but the preferred type now yields a different token. If removal fails,
			// the task fails and no new registration is attempted.
			unregisterDevice(pushToken, (error) -> {
				if (error != null) {
					notifyFailure(error);
				}
				else {
					registerDevice(preferredType);
				}
			});
		}
		else {
			notifySuccess();
		}
	}

}
