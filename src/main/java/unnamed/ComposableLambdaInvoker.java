package unnamed;

import android.content.Context;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.bellenor.ad.AdvanceAd;
import com.bellenor.compose.screens.ActivitiesScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final int caseIndex;
    /**
     * Holds the List in case 0 and the Modifier in case 1; secondArg through fifthArg likewise
     * change type with caseIndex.
     */
    public final Object firstArg;
    public final boolean flagB;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flagC;
    public final Function0 callback;
    public final Object fourthArg;
    public final Object fifthArg;

    public ComposableLambdaInvoker(List firstArg, AdvanceAd secondArg, boolean flagB, Context thirdArg, boolean flagC, Function0 callback, Map fourthArg, State fifthArg) {
        caseIndex = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagB = flagB;
        this.thirdArg = thirdArg;
        this.flagC = flagC;
        this.callback = callback;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
                // Both branches cast arg1 to Composer and unbox arg2 to int, so other argument
                // types fail with a ClassCastException.
                switch (caseIndex) {
                               case 0: {
                        return ActivitiesScreenKt.activitiesListContent(
               (List) firstArg, (AdvanceAd) secondArg, flagB, (Context) thirdArg, flagC, callback, (Map) fourthArg, (State) fifthArg, (Composer) arg1, (int) arg2);

                               }

            default: {
                        return TabKt.d(
               (Modifier) firstArg, flagB, (MutableInteractionSource) secondArg, (IndicationNodeFactory) thirdArg, flagC, callback, (Function2) fourthArg, (Function2) fifthArg, (Composer) arg1, (int) arg2);

                               }
        }
    }

    /**
     * Sets caseIndex to 1, which invoke() handles in its default branch.
     */
    public ComposableLambdaInvoker(Modifier firstArg, boolean flagB, MutableInteractionSource secondArg, IndicationNodeFactory thirdArg, boolean flagC, Function0 callback, Function2 fourthArg, Function2 fifthArg) {
        caseIndex = 1;
        this.firstArg = firstArg;
        this.flagB = flagB;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagC = flagC;
        this.callback = callback;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }
}
