package com.bellenor.view.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component that Hilt uses to inject BellenorPageActivity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BellenorPageActivity.class
)
public interface BellenorPageActivity_GeneratedInjector {
  void injectBellenorPageActivity(BellenorPageActivity bellenorPageActivity);
}
