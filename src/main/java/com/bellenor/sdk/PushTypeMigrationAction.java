/*
 * Defers building a push-type migration message until invoke, choosing the builder by kind: 0
 * gives the migrating message, 1 the migrated message, and any other value the migration-key
 * message.
 */
package com.bellenor.sdk;

import com.bellenor.sdk.domain.model.push.PushType;

import kotlin.jvm.functions.Function0;

public final class PushTypeMigrationAction implements Function0 {
    public final int kind;
    public final Object argument;

    public PushTypeMigrationAction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                return SpondroidSdk$migrate$1.migratingPushTypeMessage((PushType) argument);
            case 1:
                return SpondroidSdk$migrate$1.migratedPushTypeMessage((PushType) argument);
            // Every kind other than 0 and 1, negative ones too, lands here and needs a String
            // argument.
            default:
                return SpondroidSdk$migrate$1.migrationKeyMessage((String) argument);
        }
    }
}
