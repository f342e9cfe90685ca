/*
 * Creates SubscriptionViewModel.SubscriptionErrorHandler through its no-argument constructor. The
 * factory is stateless and unscoped: create returns one shared factory, while each get builds a
 * new handler.
 */
package com.bellenor.feature.subscription.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewModel_SubscriptionErrorHandler_Factory implements Factory<SubscriptionViewModel.SubscriptionErrorHandler> {
  @Override
  public SubscriptionViewModel.SubscriptionErrorHandler get() {
    return newInstance();
  }

  public static SubscriptionViewModel_SubscriptionErrorHandler_Factory create() {
    // The instance lives in a nested holder class, so it is created on first use without locking.
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionViewModel.SubscriptionErrorHandler newInstance() {
    // Takes no dependencies, so no providers are needed and the result cannot be null.
    return new SubscriptionViewModel.SubscriptionErrorHandler();
  }

  private static final class InstanceHolder {
    private static final SubscriptionViewModel_SubscriptionErrorHandler_Factory INSTANCE = new SubscriptionViewModel_SubscriptionErrorHandler_Factory();
  }
}
