/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which
 * SubscriptionListActivity has its members injected.
 */
package com.bellenor.feature.subscription.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionListActivity.class
)
public interface SubscriptionListActivity_GeneratedInjector {
  void injectSubscriptionListActivity(SubscriptionListActivity subscriptionListActivity);
}
