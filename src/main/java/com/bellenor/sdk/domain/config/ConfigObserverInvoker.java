/*
 * Holds a source object and a mode so one Kotlin Function0 can return the result of any of three
 * static describeChange methods, for fundraising availability, remote preferences or server
 * changes.
 */
package com.bellenor.sdk.domain.config;

import androidx.datastore.preferences.core.Preferences;

import com.bellenor.sdk.domain.model.Server;
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability;

import kotlin.jvm.functions.Function0;

// Adapter — single class serving three ConfigManager observer methods, selected by `mode`.
public final class ConfigObserverInvoker implements Function0<Object> {
    public final Object source;
    public final int mode;

    public ConfigObserverInvoker(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 match exactly, and others reach the server branch; a source of the wrong
        // type throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                return ConfigManager$fundraisingAvailabilityObserver$1.describeChange((FundraisingAvailability) source);
            case 1:
                return ConfigManager$remoteConfigObserver$1.describeChange((Preferences) source);
            default:
                return ConfigManager$serverObserver$1.describeChange((Server) source);
        }
    }
}
