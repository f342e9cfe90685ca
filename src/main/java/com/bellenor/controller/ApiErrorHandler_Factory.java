/*
 * Supplies ApiErrorHandler objects to dagger. create() hands back one shared factory, built lazily
 * in a nested holder class. get() and newInstance() each construct a new handler with its
 * no-argument constructor.
 */
package com.bellenor.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiErrorHandler_Factory implements Factory<ApiErrorHandler> {
  @Override
  public ApiErrorHandler get() {
    return newInstance();
  }

  public static ApiErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiErrorHandler newInstance() {
    return new ApiErrorHandler();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the factory is
   * built once, on first use.
   */
  private static final class InstanceHolder {
    private static final ApiErrorHandler_Factory INSTANCE = new ApiErrorHandler_Factory();
  }
}
