/*
 * Runs location autocomplete searches and keeps a local store of chosen places. createRequest
 * builds the query from the keyword and adds the device's last GPS fix when location access is
 * granted. parseResponse maps each reply item to a LocationEntity2. The two static helpers write
 * to the location store in an AsyncTask background step. They post a LocationsChangedEvent from
 * onPostExecute, on the main thread, only when the write changed a row.
 */
package com.bellenor.controller.searchers;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.bellenor.app.Permissions;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.controller.bus.location.LocationsChangedEvent;
import com.bellenor.model.ILocation;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.LocationEntity;
import com.bellenor.model.entities.LocationEntity2;
import com.bellenor.model.orm.EntityStore;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import shared.core.AppContext;

import java.util.ArrayList;
import java.util.List;

public class LocationSearcher extends BaseSearcher<ILocation> {

    /**
     * Gson fills these fields by name from each element of the reply array.
     */
    @Keep
    static class LocationResponse {
		public String addressLine;
		public String featureName;
		public String placeId;
    }

	/**
	 * Supplies the LocationManager below, while the permission check uses the application context
	 * instead.
	 */
	private Context context;

    public LocationSearcher(Context context, String id, Uri broadcast, ResultListener<ILocation> resultListener) {
		super(id, broadcast, resultListener);

		this.context = context;
	}

	@Override
    protected RequestSpec createRequest(final String keyword) {
		RequestSpec request = RequestSpec.create("SearchLocation", "locations/autocomplete");
        request.addParam("keyword", keyword);
        
        // This local shadows the field; only the permission check reads it.
        Context context = AppContext.getContext();
        if (Permissions.hasLocationAccess(context)) {
            LocationManager lm = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

            Location location = null;

            // getLastKnownLocation returns null when no fix is cached, and the request then
            // carries the keyword only.
            try {
                location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (location != null) {
                    double latitude = location.getLatitude();
                    request.addNumberParam("lat", latitude);
                    double longitude = location.getLongitude();
                    request.addNumberParam("lng", longitude);
                }
            } catch (IllegalArgumentException e) {
                Log.i("LocationSearcher", "No GPS unit available: " + e.getMessage());
            }
        }
        
        return request;
	}

	@Override
	protected List<ILocation> parseResponse(String data) {
        // The reply must be a JSON array; an empty array yields an empty list.
        LocationResponse[] responses = JsonUtils.getGson().fromJson(data, LocationResponse[].class);
        ArrayList<ILocation> result = new ArrayList<ILocation>(responses.length);
		
		for (int i = 0; i < responses.length; i++) {
            LocationResponse item = responses[i];
			LocationEntity2 location = new LocationEntity2();
			location.setFeatureName(item.featureName);
			location.setAddressLine(item.addressLine);
			location.setPlaceId(item.placeId);
			result.add(location);
		}

		return result;
	}

	public static void saveLocation(final LocationEntity entity) {
		// Place id and feature name are both required, and updateCoordinates later finds rows by
		// place_id.
		if (TextUtils.isEmpty(entity.getPlaceId()) || TextUtils.isEmpty(entity.getFeatureName())) {
			Logger.warn("LocationSearcher", "invalid location: " + entity);
			return;
		}
		
		// The timestamp is set on the clone, and the clone is what gets stored, not the passed
		// entity.
		final LocationEntity clone = (LocationEntity) entity.clone();
		clone.setTimestamp(System.currentTimeMillis());

		new AsyncTask<Void, Void, Boolean>() {

			@SuppressLint("WrongThread")
			@Override
			protected Boolean doInBackground(Void... params) {
				EntityStore es = DaoManager.getLocationStore();

				boolean updated;
				// Works as an upsert: the entity is updated when the store already has it and
				// inserted otherwise. A failure in either branch is logged and returns false.
				if (es.exists(clone)) {
					updated = es.updateEntity(clone);
					if (!updated) {
						Logger.warn("LocationSearcher", "failed to update location: " + clone);
					}
				} else {
					updated = es.insertEntity(clone);
					if (!updated) {
						Logger.warn("LocationSearcher", "failed to create location: " + clone);
					}
				}
				
				return updated;
			}
			
			@Override
			protected void onPostExecute(Boolean ok) {
				super.onPostExecute(ok);
				
				// The event is posted only after a successful write, so listeners never reload
				// after a failed one.
				if (ok) {
					EventBus.getInstance().post(new LocationsChangedEvent());
				}
			}
		}.execute(new Void[] { });
	}

	/**
	 * A null latitude or longitude is written as a null column value.
	 */
	public static void updateCoordinates(final String placeId, final Double latitude, final Double longitude) {
		if (TextUtils.isEmpty(placeId)) {
			Logger.warn("LocationSearcher", "invalid placeId");
			return;
		}
		
		new AsyncTask<Void, Void, Boolean>() {

			@SuppressLint("WrongThread")
			@Override
			protected Boolean doInBackground(Void... params) {
				ContentValues values = new ContentValues(2);
				values.put("latitude", latitude);
				values.put("longitude", longitude);
				
				// Updates every row whose place_id matches. Success means at least one row
				// changed, so an unknown place id posts no event.
				int updated = DaoManager.getLocationStore().updateWhere(values, "place_id=?", new String[] { placeId }, false);
				
				return updated > 0;
			}
			
			@Override
			protected void onPostExecute(Boolean ok) {
				super.onPostExecute(ok);
				
				if (ok) {
					EventBus.getInstance().post(new LocationsChangedEvent());
				}
			}
		}.execute(new Void[] { });
	}
}
