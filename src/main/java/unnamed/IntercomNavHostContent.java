/*
 * Composable content for the Intercom root navigation host that captures the launching intent, the
 * activity and a padding value. Compose calls it with a Composer and an int, and both are passed
 * along with the captured values to one of two IntercomRootNavHostKt helpers.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.navigation.IntercomRootNavHostKt;

import kotlin.jvm.functions.Function2;

public final class IntercomNavHostContent implements Function2 {
    public final int kind;
    public final ComponentActivity activity;
    public final Intent intent;
    public final int originalPadding;

    /**
     * Kind arrives last and the padding third. Swapping the two int arguments silently changes
     * which branch runs and which padding is used.
     */
    public IntercomNavHostContent(Intent intent, ComponentActivity componentActivity, int i, int i2) {
        this.kind = i2;
        this.intent = intent;
        this.activity = componentActivity;
        this.originalPadding = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.originalPadding;
        ComponentActivity componentActivity = this.activity;
        Intent intent = this.intent;
        Composer composer = (Composer)obj;
        int i3 = (int)((Integer)obj2).intValue();
        switch (i) {
            case 0:
                return IntercomRootNavHostKt.b(intent, componentActivity, i2, composer, i3);
            default:
                return IntercomRootNavHostKt.a(intent, componentActivity, i2, composer, i3);
        }
    }
}
