/*
 * Supplies a feature-toggle log line on demand: kind 0 expects a FeatureToggleContext and any
 * other kind a Map, and each is turned into text by string concatenation.
 */
package com.bellenor.sdk.data.featuretoggle;

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleContext;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FeatureToggleAction implements Function0 {
    public final int kind;
    public final Object argument;

    public FeatureToggleAction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Concatenation uses the argument's toString, and a null argument prints as
                // "null".
                return "update feature toggle context: " + (FeatureToggleContext) argument;
            default:
                return "Feature toggles: " + (Map) argument;
        }
    }
}
