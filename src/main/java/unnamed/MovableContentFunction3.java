/*
 * Adapts a MovableContent to a three-argument function. The caller supplies the parameter, a
 * Composer and a boxed Integer, and the stored kind chooses between two MovableContentKt calls
 * that receive all four values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class MovableContentFunction3 implements Function3 {
  public final MovableContent content;

  public final int kind;

  public MovableContentFunction3(MovableContent content, int kind) {
    this.kind = kind;
    this.content = content;
  }

  @Override
  public final Object invoke(Object parameter, Object composerObject, Object flagsObject) {
    int kind = this.kind;
    MovableContent movableContent = this.content;
    Composer composer = (Composer)composerObject;
    // Unboxing happens before the switch, so a null or non-Integer flags value throws before
    // either target is chosen.
    int flags = ((Integer)flagsObject).intValue();
    switch (kind) {
      default:
        return MovableContentKt.g(movableContent, parameter, composer, flags);
      case 0:
        break;
    } 
    // Only kind 0 gets here; every other kind has already returned through g.
    return MovableContentKt.b(movableContent, parameter, composer, flags);
  }
}
