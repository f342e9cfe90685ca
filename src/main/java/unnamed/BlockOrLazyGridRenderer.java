/*
 * Packages the arguments of one of two composable calls into a Function2 that takes a Composer and
 * an Integer of flags, so the call can run later with the stored values. The constructor that is
 * used fixes classId: the block constructor sets 0 and the grid constructor sets 1. In invoke,
 * classId decides which target receives the stored fields. Both constructors write into the same
 * slots, first through seventh, so what each slot holds depends on classId, and invoke casts each
 * slot back to the type its branch expects.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.survey.block.SuffixText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockOrLazyGridRenderer implements Function2 {
    /**
     * Set only by the constructors, to 0 for block data or 1 for grid arguments; invoke treats any
     * value other than 0 the same as 1.
     */
    public final int classId;
    public final Function1 callback;
    public final boolean conversationIsLastAndTyping;
    /**
     * One of seven untyped slots shared by both constructors. For example, first holds a
     * BlockRenderData when classId is 0 and a LazyGridState when classId is 1, so a slot can only
     * be read safely together with classId.
     */
    public final Object first;
    public final Object fourth;
    public final int fromId;
    public final Object fifth;
    public final int index;
    public final boolean isNotLast;
    public final boolean isPlayed;
    public final Modifier modifier;
    public final Object second;
    public final Object sixth;
    public final Object seventh;
    public final Object third;
    public final int transactionBytes;

    /**
     * Stores the block arguments in slot order: render data in first, suffix in second, text in
     * third, image type in fourth, the Function0 in fifth, and the two extra callbacks in sixth
     * and seventh.
     */
    public BlockOrLazyGridRenderer(Modifier modifier, BlockRenderData blockRenderData, boolean conversationIsLastAndTyping, SuffixText suffixText, boolean isNotLast, String text, ImageRenderType imageRenderType, Function0 action, Function1 callback, boolean isPlayed, Function1 secondCallback, Function1 thirdCallback, int index, int fromId, int transactionBytes) {
        this.classId = 0;
        this.modifier = modifier;
        this.first = blockRenderData;
        this.conversationIsLastAndTyping = conversationIsLastAndTyping;
        this.second = suffixText;
        this.isNotLast = isNotLast;
        this.third = text;
        this.fourth = imageRenderType;
        this.fifth = action;
        this.callback = callback;
        this.isPlayed = isPlayed;
        this.sixth = secondCallback;
        this.seventh = thirdCallback;
        this.index = index;
        this.fromId = fromId;
        this.transactionBytes = transactionBytes;
    }

    /**
     * Stores the grid arguments: state, slots provider and padding in first to third, fling
     * behaviour in fourth, overscroll in fifth, and the vertical and horizontal arrangements in
     * sixth and seventh. The boolean and int fields are filled from the grid arguments in the same
     * positions, so their names describe the block case, not this one.
     */
    public BlockOrLazyGridRenderer(Modifier modifier, LazyGridState lazyGridState, LazyGridSlotsProvider lazyGridSlotsProvider, PaddingValues paddingValues, boolean conversationIsLastAndTyping, boolean isNotLast, FlingBehavior flingBehavior, boolean isPlayed, OverscrollEffect overscrollEffect, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Function1 callback, int index, int fromId, int transactionBytes) {
        this.classId = 1;
        this.modifier = modifier;
        this.first = lazyGridState;
        this.second = lazyGridSlotsProvider;
        this.third = paddingValues;
        this.conversationIsLastAndTyping = conversationIsLastAndTyping;
        this.isNotLast = isNotLast;
        this.fourth = flingBehavior;
        this.isPlayed = isPlayed;
        this.fifth = overscrollEffect;
        this.sixth = vertical;
        this.seventh = horizontal;
        this.callback = callback;
        this.index = index;
        this.fromId = fromId;
        this.transactionBytes = transactionBytes;
    }

    @Override
    public final Object invoke(Object composer, Object flagsArg) {
        int id = this.classId;
        // The flags argument must be a non-null Integer. Unboxing null throws
        // NullPointerException, and any other type throws ClassCastException.
        int flags = ((Integer)flagsArg).intValue();
        Object seventhValue = this.seventh;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Modifier modifier = this.modifier;
        // Only classId 0 takes the block branch; every other value passes the switch and reaches
        // the grid call.
        switch (id) {
            case 0: {
                BlockRenderData blockRenderData = (BlockRenderData)firstValue;
                SuffixText suffixText = (SuffixText)secondValue;
                String text = (String)thirdValue;
                ImageRenderType imageRenderType = (ImageRenderType)fourthValue;
                Function0 action = (Function0)fifthValue;
                Function1 secondCallback = (Function1)sixthValue;
                Function1 thirdCallback = (Function1)seventhValue;
                // Passes the stored values back in the constructor's order, followed by the
                // Composer and flags, and returns whatever BlockViewKt.c returns.
                return BlockViewKt.c(modifier, blockRenderData, this.conversationIsLastAndTyping, suffixText, this.isNotLast, text, imageRenderType, action, this.callback, this.isPlayed, secondCallback, thirdCallback, this.index, this.fromId, this.transactionBytes, (Composer)composer, flags);
            }
            default: 
        }
        LazyGridState lazyGridState = (LazyGridState)firstValue;
        LazyGridSlotsProvider lazyGridSlotsProvider = (LazyGridSlotsProvider)secondValue;
        PaddingValues paddingValues = (PaddingValues)thirdValue;
        FlingBehavior flingBehavior = (FlingBehavior)fourthValue;
        OverscrollEffect overscrollEffect = (OverscrollEffect)fifthValue;
        Arrangement.Vertical vertical = (Arrangement.Vertical)sixthValue;
        Arrangement.Horizontal horizontal = (Arrangement.Horizontal)seventhValue;
        // The grid branch follows the same pattern, casting the seven slots back in the order the
        // second constructor stored them; a slot that holds the wrong type throws
        // ClassCastException here.
        return LazyGridKt.a(modifier, lazyGridState, lazyGridSlotsProvider, paddingValues, this.conversationIsLastAndTyping, this.isNotLast, flingBehavior, this.isPlayed, overscrollEffect, vertical, horizontal, this.callback, this.index, this.fromId, this.transactionBytes, (Composer)composer, flags);
    }
}
