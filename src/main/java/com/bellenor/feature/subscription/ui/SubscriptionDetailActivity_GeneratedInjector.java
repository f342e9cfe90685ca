/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which
 * SubscriptionDetailActivity has its members injected.
 */
package com.bellenor.feature.subscription.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionDetailActivity.class
)
public interface SubscriptionDetailActivity_GeneratedInjector {
  void injectSubscriptionDetailActivity(SubscriptionDetailActivity subscriptionDetailActivity);
}
