/*
 * Dagger factory that supplies a CampaignApi from the module's provideCampaignApi on every get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.CampaignApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideCampaignApiFactory
    implements Factory<CampaignApi> {
  private final ApiModule module;

  public ApiModule_ProvideCampaignApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CampaignApi get() {
    return provideCampaignApi(module);
  }

  public static ApiModule_ProvideCampaignApiFactory create(ApiModule module) {
    return new ApiModule_ProvideCampaignApiFactory(module);
  }

  /**
   * Static path usable with just the module; get() delegates here, so both apply the same null
   * check.
   */
  public static CampaignApi provideCampaignApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCampaignApi());
  }
}
