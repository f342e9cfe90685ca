/*
 * Supplies a BoundsTransform whose animation spec comes from one of three static functions, each
 * given the initial and target bounds. Index 0 uses AnimateBoundsModifierKt, 1 uses
 * SharedBoundsNode, and any other value uses SharedTransitionDefaults.
 */
package unnamed;

import androidx.compose.animation.AnimateBoundsModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedBoundsNode;
import androidx.compose.animation.SharedTransitionDefaults;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class SharedBoundsTransform implements BoundsTransform {
/**
 * This is the only state. With nothing captured, two instances with the same index behave
 * identically.
 */
public final int caseIndex;

public SharedBoundsTransform(int caseIndex) {
this.caseIndex = caseIndex;
}

@Override
public final FiniteAnimationSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
FiniteAnimationSpec result;
switch(this.caseIndex) {
case 0:
result = AnimateBoundsModifierKt.a(initialBounds, targetBounds);
break;
case 1:
result = SharedBoundsNode.a(initialBounds, targetBounds);
break;
default:
result = SharedTransitionDefaults.a(initialBounds, targetBounds);
}

return result;
}
}
