/*
 * Base activity for calendar settings screens that keeps a working CalendarSettings copy and a
 * cache from calendar id to display name. loadCalendarSettings asks for calendar permission; once
 * it is granted, a background task reads the device calendars and the stored settings for the
 * current profile and hands both to the activity, which marks them loaded and asks the subclass to
 * redraw. Before that, getCalendarSettings loads synchronously or falls back to an empty object. A
 * listener registered in onCreate and removed in onDestroy replaces the copy whenever settings
 * change, but only after the initial load. Subclasses render in onCalendarSettingsUpdated and
 * persist edits through saveCalendarSettings.
 */
package com.bellenor.view.activities;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.bellenor.Runtime;
import com.bellenor.app.Permissions;
import com.bellenor.calendar.CalendarSettings;
import com.bellenor.calendar.SystemCalendar;
import com.bellenor.calendar.model.Calendar;
import com.bellenor.model.Self;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Logger;
import com.bellenor.utils.WeakAsyncTask;
import com.bellenor.view.helper.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The abstract base calendar settings activity.
 *
 */
public abstract class AbstractCalendarSettingsActivity extends AbstractBellenorActivity {

    /**
     * Set true only in onCalendarSettingsLoaded; it gates listener updates, the synchronous
     * fallback load and the refresh after saving.
     */
    private boolean settingsLoaded;
    private CalendarSettings settings;
    /**
     * Null until the background load finishes, so getCalendarName returns the none text until
     * then.
     */
    private Map<Long, String> calendarMap;
    private String textNone;

    /**
     * Queries the calendar provider for a single id. Non-empty names are cached so repeat lookups
     * skip the query; any exception is logged and yields null. Called only after calendarMap has
     * been set.
     */
    private String loadCalendarName(long calendarId) {
        String name = null;
        Uri uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId);
        try (Cursor cursor = getContentResolver().query(uri, new String[]{ CalendarContract.Calendars.CALENDAR_DISPLAY_NAME }, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            if (!TextUtils.isEmpty(name)) {
                calendarMap.put(calendarId, name);
            }
        } catch (Exception e) {
            Logger.loge(getClass().getSimpleName(), "fail to load calendar name", e);
        }
        return name;
    }

    /**
     * Broadcasts that arrive before the initial load are ignored; the background load supplies the
     * settings instead.
     */
    private void onCalendarSettingsChanged(CalendarSettings settings) {
        if (settingsLoaded) {
            this.settings = settings;
            onCalendarSettingsUpdated();
        }
    }

    private void onCalendarSettingsLoaded(CalendarSettings settings, Map<Long, String> calendarMap) {
        this.settings = settings;
        this.calendarMap = calendarMap;
        settingsLoaded = true;
        onCalendarSettingsUpdated();
    }

    /**
     * Example: id 7 missing from the map triggers a provider query; if that finds nothing, the
     * none text is returned. A null id, or a call made before loading, gives the none text
     * directly.
     */
    protected String getCalendarName(Long calendarId) {
        String name = null;
        if (calendarId != null && calendarMap != null) {
            name = calendarMap.get(calendarId);
            if (name == null) {
                name = loadCalendarName(calendarId);
            }
        }
        return name != null ? name : getTextNone();
    }

    /**
     * Before loading, this reads stored settings synchronously on the calling thread. After
     * loading, a null copy is not read again. In both cases a new empty CalendarSettings is the
     * last resort, so callers never receive null.
     */
    protected CalendarSettings getCalendarSettings() {
        if (settings == null) {
            if (!settingsLoaded) {
                settings = CalendarSettings.load(this, Self.getProfileGid());
            }
            if (settings == null) {
                settings = new CalendarSettings();
            }
        }
        return settings;
    }

    protected String getTextNone() {
        return textNone;
    }

    protected boolean isCalendarSettingsLoaded() {
        return settingsLoaded;
    }

    protected abstract void onCalendarSettingsUpdated();

    /**
     * When permission is denied, the screen shows a toast and closes itself.
     */
    protected void loadCalendarSettings() {
        Permissions.requestCalendarPermission(this,
                getString(R.string.privacy_need_calendar_permission_to_update_group_calendar_setting),
                () -> new LoadCalendarSettingsTask(this).execute(),
                () -> {
                    ToastHelper.toastText(this, R.string.privacy_calendar_permission_denied_group_calendar_setting, Toast.LENGTH_LONG);
                    finish();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once here because getCalendarName falls back to it on every lookup.
        textNone = getString(R.string.general_none);
        CalendarSettings.addListener(settingsChangedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CalendarSettings.removeListener(settingsChangedListener);
    }

    /**
     * Once loading is done, the refresh after a save is left to listener broadcasts. Before that,
     * broadcasts are ignored, so the subclass is refreshed here instead. Nothing happens while the
     * copy is still null.
     */
    protected void saveCalendarSettings() {
        if (settings != null) {
            CalendarSettings.save(this, settings);
            if (!settingsLoaded) {
                onCalendarSettingsUpdated();
            }
        }
    }

    private final CalendarSettings.SettingsChangedListener settingsChangedListener = new CalendarSettings.SettingsChangedListener() {
        @Override
        public void onSettingsChanged(CalendarSettings settings) {
            // Broadcasts can arrive on any thread, so handling is moved to the main thread before
            // any UI is touched.
            if (Runtime.isMainThread()) {
                onCalendarSettingsChanged(settings);
            } else {
                Runtime.postToMainThread(() -> onCalendarSettingsChanged(settings));
            }
        }
    };

    // region LoadCalendarSettingsTask

    static class LoadCalendarSettingsTask extends WeakAsyncTask<Void, AbstractCalendarSettingsActivity> {

        /**
         * Written in doInBackground and read in onPostExecute on the main thread.
         */
        private CalendarSettings mSettings;
        private Map<Long, String> mCalendarMap;

        public LoadCalendarSettingsTask(AbstractCalendarSettingsActivity target) {
            super(target);
        }

        @Override
        protected Void doInBackground() {
            Context context = Runtime.getApplicationContext();
            Map<Long, String> map = new HashMap<>();
            // Without calendar access the map stays empty, and every name lookup falls through to
            // loadCalendarName.
            if (Permissions.hasCalendarAccess(context)) {
                List<Calendar> calendars = SystemCalendar.getInstance().getCalendars(context.getContentResolver());
                for (Calendar calendar : calendars) {
                    map.put(calendar.getId(), calendar.getName());
                }
            }
            mCalendarMap = map;
            mSettings = CalendarSettings.load(context, Self.getProfileGid());
            return null;
        }

        @Override
        protected void onPostExecute(AbstractCalendarSettingsActivity target, Void result) {
            // Results are dropped if the activity is already closing.
            if (!target.isFinishing()) {
                target.onCalendarSettingsLoaded(mSettings, mCalendarMap);
            }
        }
    }

    //endregion
}
