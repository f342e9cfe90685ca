/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which
 * SubscriptionListFragment has its members injected.
 */
package com.bellenor.feature.subscription.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionListFragment.class
)
public interface SubscriptionListFragment_GeneratedInjector {
  void injectSubscriptionListFragment(SubscriptionListFragment subscriptionListFragment);
}
