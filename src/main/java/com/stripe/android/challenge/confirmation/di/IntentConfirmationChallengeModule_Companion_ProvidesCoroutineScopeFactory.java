/*
 * Supplies the CoroutineScope from IntentConfirmationChallengeModule.Companion as a stateless
 * Dagger Factory. create returns the one instance held by InstanceHolder, and get delegates to
 * providesCoroutineScope.
 */
package com.stripe.android.challenge.confirmation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The FireAndForgetScope qualifier keeps this binding apart from any other CoroutineScope in the
 * graph, and no scope is recorded, so every request reaches the module method.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.android.challenge.confirmation.di.FireAndForgetScope")
@DaggerGenerated
public final class IntentConfirmationChallengeModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
    @Override // javax.inject.Provider
    public CoroutineScope get() {
        return providesCoroutineScope();
    }

    public static IntentConfirmationChallengeModule_Companion_ProvidesCoroutineScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope providesCoroutineScope() {
        // A null from the module method throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(IntentConfirmationChallengeModule.Companion.providesCoroutineScope());
    }

    public static final class InstanceHolder {
        static final IntentConfirmationChallengeModule_Companion_ProvidesCoroutineScopeFactory INSTANCE = new IntentConfirmationChallengeModule_Companion_ProvidesCoroutineScopeFactory();

        private InstanceHolder() {
        }
    }
}
