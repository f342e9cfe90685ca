/*
 * Fetches one place by its id from the location endpoint and turns the reply into a
 * LocationEntity2. That entity is kept for getLocation and also sent out in a LocationResult. An
 * empty or null place id fails at once with code 12 and sends no request. A null, empty or
 * unparsable reply fails with code 8, and transport errors are passed to onRequestFailed.
 */
package com.bellenor.controller.business.commands;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.controller.command.AbstractCommand;
import com.bellenor.controller.command.CommandContext;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.engine.RequestResponse;
import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.controller.engine.RequestTask;
import com.bellenor.controller.events.commands.results.LocationResult;
import com.bellenor.model.ILocation;
import com.bellenor.model.entities.LocationEntity2;
import com.bellenor.utils.JsonUtils;

public class RetrieveLocationCommand extends AbstractCommand {

    private String placeId;
    private ILocation location;

    public RetrieveLocationCommand(int commandId, CommandContext context, String placeId) {
        super(commandId, context);
        this.placeId = placeId;
    }

    /**
     * Null until a reply has been parsed successfully.
     */
    public ILocation getLocation() {
        return location;
    }

    @Override
    protected void onExecute() {
        // Both null and empty ids are rejected here; otherwise the path would end up as location/
        // or location/null.
        if (TextUtils.isEmpty(placeId)) {
            fail(12, "invalid place id");
            return;
        }
        RequestSpec spec = RequestSpec.get("GetLocation", "location/" + placeId);

        RequestTask task = new RequestTask(getContext(), getEngine(), spec, false, 10) {

            @Override
            protected void onResponse(RequestResponse response) {
                LocationResponse jsonResult;
                if (response == null || response.getJson() == null) {
                    jsonResult = null;
                } else {
                    try {
                        jsonResult = JsonUtils.getInstance().fromJson(response.getJson(), LocationResponse.class);
                    } catch (Throwable t) {
                        RetrieveLocationCommand.this.logError("invalid json response", t);
                        jsonResult = null;
                    }
                }
                if (jsonResult != null) {
                    LocationEntity2 location = new LocationEntity2();
                    // The place id comes from the command, not from the reply; name and address
                    // stay null when their keys are absent.
                    location.setPlaceId(placeId);
                    location.setName(jsonResult.featureName);
                    location.setAddress(jsonResult.addressLine);
                    // Latitude and longitude are primitives, so missing keys leave them at 0.0.
                    location.setLatitude(jsonResult.latitude);
                    location.setLongitude(jsonResult.longitude);
                    // Stored before completing, so getLocation already returns it when the result
                    // is delivered.
                    RetrieveLocationCommand.this.location = location;
                    RetrieveLocationCommand.this.completeWithResult(new LocationResult(location));
                } else {
                    RetrieveLocationCommand.this.fail(8, "invalid server response");
                }
            }

            @Override
            protected void onFailure(RequestError error) {
                RetrieveLocationCommand.this.onRequestFailed(error);
            }
        };
        task.start();
    }

    @Keep
    static class LocationResponse {
        public String featureName;
        public String addressLine;
        public double latitude;
        public double longitude;
    }
}
