/*
 * Lets the user pick a location and hands it back to the caller. The choices are the typed text, a
 * recently used location or a place from a search. Recent locations load from the database, are
 * wrapped as RecentLocation and kept in recentLocations. Each text change and GPS fix re-runs
 * filterLocations, which narrows that list by substring and, for non-empty text, starts a
 * LocationSearcher query whose results arrive in onSearchResults. A pick is returned as a
 * LocationEntity under the "LOCATION" extra with RESULT_OK. onDestroy releases the searcher,
 * unregisters from ControllerHub, stops GPS updates and nulls the adapter and editor that the
 * async callbacks check first.
 */
package com.bellenor.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.PermissionUtils;
import com.bellenor.controller.ControllerHub;
import com.bellenor.controller.engine.SearchContext;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.controller.searchers.BaseSearcher;
import com.bellenor.controller.searchers.LocationSearcher;
import com.bellenor.model.ILocation;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.LocationEntity;
import com.bellenor.model.entities.LocationEntity2;
import com.bellenor.model.orm.query.MultiQueryListener;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ListSectionHeaderView;

import modules.common.view.adapters.LocationListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Used to create a new location.
 */
public class ComposeBellenorNewLocationActivity extends BaseActivity2
        implements ControllerEventListener, BaseSearcher.ResultListener<ILocation> {

    private EditText nameEditor;
    private e.c.a.a.a_2 adapter;
    private LocationListAdapter recentAdapter;
    private LocationListAdapter placesAdapter;
    /**
     * Non-null only while GPS updates are requested; startGpsUpdates uses it as a guard against
     * registering twice, and the listener clears it once it stops itself.
     */
    private LocationListener gpsListener;

    private View customLocationRow;
    private TextView addressText;
    private ListSectionHeaderView recentHeader;
    private ListSectionHeaderView placesHeader;

    private LocationSearcher searcher;
    /**
     * Makes the "Location searched" analytics event fire at most once per activity instance, on
     * the first text change.
     */
    private boolean hasTypedSearch;

    /**
     * Full, unfiltered set of RecentLocation copies; filterLocations builds its filtered view from
     * this list, so it is only cleared and refilled, never replaced.
     */
    private ArrayList<ILocation> recentLocations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_new_location);

        setHomeAsUpEnabled(true);

        nameEditor = findViewById(R.id.location_name);

        // Inflated against the list view without attaching, so it gets list layout params but
        // enters the list only through the adapter; tapping it returns the typed text rather than
        // a stored location.
        customLocationRow = LayoutInflater.from(this).inflate(R.layout.custom_location, getContentListView(), false);
        addressText = customLocationRow.findViewById(R.id.address_text);
        customLocationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTypedLocation();
            }
        });

        recentHeader = (ListSectionHeaderView) LayoutInflater.from(this)
                .inflate(R.layout.list_section_header_view, getContentListView(), false);
        recentHeader.setTitle(R.string.place_recent);
        recentHeader.setDividerVisible(true);

        placesHeader = (ListSectionHeaderView) LayoutInflater.from(this)
                .inflate(R.layout.list_section_header_view, getContentListView(), false);
        placesHeader.setTitle(R.string.place_places);
        placesHeader.setDividerVisible(true);

        SearchContext searchContext = ControllerHub.getInstance().getSearchContext();
        // The activity implements BaseSearcher.ResultListener, and its onSearchResults fills the
        // places section.
        searcher = new LocationSearcher(this, searchContext.getApiClient(), searchContext.getExecutor(), this);

        recentAdapter = new LocationListAdapter(this);
        placesAdapter = new LocationListAdapter(this);

        adapter = new e.c.a.a.a_2();
        adapter.b(customLocationRow);
        adapter.f(customLocationRow, false);
        adapter.b(recentHeader);
        adapter.f(recentHeader, false);
        adapter.a(recentAdapter);
        adapter.b(placesHeader);
        adapter.f(placesHeader, false);
        adapter.a(placesAdapter);
        setContentAdapter(adapter);

        nameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deletions. The action button is refreshed first,
                // then the trimmed text drives both the local filter and the remote search.
                refreshActionButton();
                String searchText = s.toString().trim();
                filterLocations(searchText);
                if (!hasTypedSearch) {
                    hasTypedSearch = true;
                    BellenorAnalytics.getInstance().trackEvent("Location searched");
                }
            }
        });

        // Without location permission, GPS starts later in onRequestPermissionsResult if the user
        // grants it; with permission it starts at once. The rationale dialog asks only after the
        // user confirms.
        if (!PermissionUtils.hasLocationPermission(this)) {
            if (PermissionUtils.shouldShowLocationRationale(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.h(R.string.location_permission_rationale);
                builder.o(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.requestLocationPermission(ComposeBellenorNewLocationActivity.this);
                    }
                });
                builder.u();
            } else {
                // Directly ask for the permission.
                PermissionUtils.requestLocationPermission(this);
            }
        } else {
            startGpsUpdates();
        }

        // Registration lets REUSABLE_LOCATIONS_CHANGED events reload the recent list; onDestroy
        // removes this listener again.
        ControllerHub.getInstance().addListener(this);

        loadRecentLocations();
    }

    /**
     * Returns an empty string once onDestroy has nulled the editor, so late callbacks see no
     * search text.
     */
    private String getSearchText() {
        return nameEditor != null ? nameEditor.getText().toString().trim() : "";
    }

    /**
     * Loads stored locations asynchronously, most recently used first. The callback drops the
     * result if the activity is finishing or already destroyed, which is when adapter is null.
     */
    private void loadRecentLocations() {
        QueryBuilder<LocationEntity> qb = DaoManager.getInstance().createLocationQuery();
        qb.orderBy("last_used DESC");
        qb.limit(-1);

        qb.execute(new MultiQueryListener<LocationEntity>() {
            @Override
            public void onQueried(ArrayList<LocationEntity> locations) {
                if (!isFinishing() && adapter != null) {
                    showRecentLocations(locations);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (searcher != null) {
            searcher.release();
        }

        ControllerHub.getInstance().removeListener(this);
        if (gpsListener != null) {
            // removeUpdates is only called while the permission is still held; the reference is
            // cleared either way.
            if (PermissionUtils.hasLocationPermission(this)) {
                LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
                lm.removeUpdates(gpsListener);
            }
            gpsListener = null;
        }

        // Nulling these is what the loadRecentLocations callback, onSearchResults and the GPS
        // listener test for, so they stop touching views after destruction.
        adapter = null;
        nameEditor = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                if (PermissionUtils.isGranted(grantResults)) {
                    startGpsUpdates();
                }
                // Whatever the outcome, the keyboard is forced visible again so the user can keep
                // typing after the permission dialog.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Object o = l.getItemAtPosition(position);
        // Only positions whose item is an ILocation act; anything else is ignored and the screen
        // stays open.
        if (o != null && o instanceof ILocation) {
            ILocation loc = (ILocation) o;
            LocationEntity le = new LocationEntity();
            le.copyFrom(loc);
            // Recent picks came from the stored location table, so only other picks (search
            // results) go to saveLocation before being returned.
            if (!(loc instanceof RecentLocation)) {
                LocationSearcher.saveLocation(le);
            }

            Intent intent = new Intent();
            intent.putExtra("LOCATION", le);
            setResult(RESULT_OK, intent);
            hideKeyboard();
            finish();
        }
    }

    @Override
    public void onControllerEvent(ControllerEvent event) {
        if (event.getType() == ControllerEvent.Type.REUSABLE_LOCATIONS_CHANGED) {
            loadRecentLocations();
        }
    }

    /**
     * Does nothing if updates are already running. A missing GPS provider, or an
     * IllegalArgumentException while looking it up, is logged and leaves gpsListener null.
     */
    private void startGpsUpdates() {
        if (gpsListener == null) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            try {
                if (locationManager.getProvider(LocationManager.GPS_PROVIDER) == null) {
                    Log.i(ComposeBellenorNewLocationActivity.class.getSimpleName(), "GPS not available");
                    return;
                }
            } catch (IllegalArgumentException ex) {
                Log.i(ComposeBellenorNewLocationActivity.class.getSimpleName(), "GPS not available: " + ex.getMessage());
                return;
            }

            // Each fix re-runs the filter with the current text. Once a fix reports accuracy under
            // 100 meters, the listener unregisters itself and clears gpsListener so later calls
            // can start again.
            gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (nameEditor != null) {
                        String typedText = nameEditor.getText().toString().trim();
                        filterLocations(typedText);
                    }
                    if (location.getAccuracy() < 100) {
                        locationManager.removeUpdates(this);
                        gpsListener = null;
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Asks for fixes at most every 1000 ms and after at least 1 meter of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
        }
    }

    /**
     * Blank or whitespace-only text is ignored. Otherwise the returned entity carries only the
     * typed name and is not passed to saveLocation.
     */
    private void returnTypedLocation() {
        String typedName = getSearchText();
        if (TextUtils.isEmpty(typedName)) {
            // Ignore.
            return;
        }

        LocationEntity location = new LocationEntity();
        location.setName(typedName);
        Intent intent = new Intent();
        intent.putExtra("LOCATION", location);
        setResult(RESULT_OK, intent);
        hideKeyboard();
        finish();
    }

    /**
     * Each stored entity is copied into a new RecentLocation so onListItemClick can recognise
     * recent picks. A null result yields an empty list, and the current search text is then
     * re-applied.
     */
    private void showRecentLocations(ArrayList<LocationEntity> locations) {
        recentLocations.clear();
        if (locations != null) {
            for (LocationEntity location : locations) {
                LocationEntity2 loc = new RecentLocation();
                loc.copyFrom(location);
                recentLocations.add(loc);
            }
        }
        filterLocations(getSearchText());
    }

    /**
     * For non-empty text, a recent location is kept when its feature name or address line contains
     * the text, compared in lower case. For example, "park" keeps "Central Park" but drops "Main
     * St". Empty text shows every recent location. The header call receives false when nothing
     * survives the filter.
     */
    private void filterLocations(String searchText) {
        ArrayList<ILocation> recent;
        if (!TextUtils.isEmpty(searchText)) {
            searcher.search(searchText);
            addressText.setText(searchText);
            adapter.f(customLocationRow, true);

            searchText = searchText.toLowerCase(Locale.ENGLISH);
            recent = new ArrayList<>();
            for (ILocation location : recentLocations) {
                if ((location.getFeatureName() != null && location.getFeatureName().toLowerCase(Locale.ENGLISH).contains(searchText)) ||
                        (location.getAddressLine() != null && location.getAddressLine().toLowerCase(Locale.ENGLISH).contains(searchText))) {
                    recent.add(location);
                }
            }
        } else {
            adapter.f(customLocationRow, false);
            recent = recentLocations;
        }
        adapter.f(recentHeader, !recent.isEmpty());
        recentAdapter.setItems(recent);
    }

    @Override
    public void onSearchResults(String query, List<ILocation> locations) {
        // Ignores results that arrive after finishing or destruction; the places header call
        // receives whether the adapter has any items.
        if (!isFinishing() && adapter != null) {
            placesAdapter.setItems(locations);
            adapter.f(placesHeader, placesAdapter.getCount() > 0);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    /** Marks a location taken from the recently used list. */
    static class RecentLocation extends LocationEntity2 {
    }
}
