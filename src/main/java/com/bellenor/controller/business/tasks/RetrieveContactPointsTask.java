/*
 * Fetches the account's contact points from core/v1/contactPoints and stores them through
 * ContactPointStorage. Each JSON entry becomes a ContactPoint of type EMAIL or PHONE, and entries
 * with neither value are dropped. ContactPointsChangedEvent is dispatched only when
 * saveContactPoints returns true. A request error fails the task, while unparsable or null JSON
 * ends it successfully without touching storage.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.profiles.ContactPointsChangedEvent;
import com.bellenor.model.persist.ContactPointStorage;
import com.bellenor.model.pojo.ContactPoint;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;

public class RetrieveContactPointsTask extends WorkflowTask {
    public RetrieveContactPointsTask(SessionController controller) {
        super(controller);
    }

    @Override
    public void onExecute() {
        logi("start retrieving contact points...");
        final HttpRequest.Builder builder = httpGet("GetContactPoints", "core/v1/contactPoints");
        final HttpRequest request = builder.build();

        deliverRequest(request, new SessionController.RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                RetrieveContactPointsTask.this.notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                JsonContactPoint[] jsonContactPoints;
                try {
                    jsonContactPoints = JsonUtils.gson().fromJson(response.json(), JsonContactPoint[].class);
                } catch (Throwable e) {
                    RetrieveContactPointsTask.this.loge("invalid json", e);
                    jsonContactPoints = null;
                }

                // A parse failure and a JSON null both end here, so the stored contact points stay
                // as they were and the task still reports success.
                if (jsonContactPoints == null) {
                    RetrieveContactPointsTask.this.notifySuccess();
                    return;
                }

                ArrayList<ContactPoint> contactPoints = new ArrayList<>(jsonContactPoints.length);
                for (JsonContactPoint jsonContactPoint : jsonContactPoints) {
                    String value;
                    ContactPoint.Type type;
                    // Email wins when an entry has both values, so an entry with an email and a
                    // phone becomes one EMAIL point. An entry with neither is left out, which can
                    // make the list shorter than the response, or empty.
                    if (!TextUtils.isEmpty(jsonContactPoint.emailAddress)) {
                        value = jsonContactPoint.emailAddress;
                        type = ContactPoint.Type.EMAIL;
                    } else if (!TextUtils.isEmpty(jsonContactPoint.phoneNumber)) {
                        value = jsonContactPoint.phoneNumber;
                        type = ContactPoint.Type.PHONE;
                    } else {
                        value = null;
                        type = null;
                    }

                    if (value != null) {
                        contactPoints.add(new ContactPoint(value, type, jsonContactPoint.primary
                                , jsonContactPoint.verified, jsonContactPoint.fromRegistration));
                    }
                }

                // An empty list is still passed on to storage.
                if (ContactPointStorage.getInstance().saveContactPoints(contactPoints)) {
                    RetrieveContactPointsTask.this.dispatchEvent(new ContactPointsChangedEvent());
                }

                RetrieveContactPointsTask.this.logi("finish retrieving contact points...");
                RetrieveContactPointsTask.this.notifySuccess();
            }
        });
    }

    /**
     * Gson target for one response entry; a flag missing from the JSON stays false.
     */
    @Keep
    static class JsonContactPoint {
        public String emailAddress;
        public String phoneNumber;
        public boolean primary;
        public boolean verified;
        public boolean fromRegistration;
    }
}
