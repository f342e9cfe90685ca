/*
 * Declares the Hilt entry point installed in the fragment component; calling its one method
 * injects dependencies into a given HomePaymentPostsFragment instance.
 */
package com.bellenor.view.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomePaymentPostsFragment.class
)
public interface HomePaymentPostsFragment_GeneratedInjector {
  void injectHomePaymentPostsFragment(HomePaymentPostsFragment homePaymentPostsFragment);
}
