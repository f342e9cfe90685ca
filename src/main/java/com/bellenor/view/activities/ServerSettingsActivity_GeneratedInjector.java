/*
 * Declares the Hilt entry point, installed in the activity component, whose single method injects
 * members into a given ServerSettingsActivity instance.
 */
package com.bellenor.view.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ServerSettingsActivity.class
)
public interface ServerSettingsActivity_GeneratedInjector {
  void injectServerSettingsActivity(ServerSettingsActivity serverSettingsActivity);
}
