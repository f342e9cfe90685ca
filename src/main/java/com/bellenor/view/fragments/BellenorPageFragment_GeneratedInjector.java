package com.bellenor.view.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component that Hilt uses to inject BellenorPageFragment's members.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BellenorPageFragment.class
)
public interface BellenorPageFragment_GeneratedInjector {
  void injectBellenorPageFragment(BellenorPageFragment bellenorPageFragment);
}
