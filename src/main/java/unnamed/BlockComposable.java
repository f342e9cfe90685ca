/*
 * Wraps one of two static functions as a Function2, so the Block, its Modifier and four further
 * values are captured now and passed on once the Composer and int arrive. The constructor used
 * fixes the mode: the one taking the Block first gives mode 0 and BlockViewKt.f, and the one
 * taking the Modifier first gives mode 1 and LinkListBlockKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.survey.block.LinkListBlockKt;

import kotlin.jvm.functions.Function2;

public final class BlockComposable implements Function2 {
  public final Block block;
  public final int count;
  public final int index;
  public final int mode;
  public final Modifier modifier;
  public final long seed;
  public final String text;

  /**
   * Only the parameter order differs from the other constructor. Both store the same six values,
   * and invoke passes them in one fixed order whichever mode is set.
   */
  public BlockComposable(Block block, long seed, Modifier modifier, String text, int index, int count) {
    this.mode = 0;
    this.block = block;
    this.seed = seed;
    this.modifier = modifier;
    this.text = text;
    this.index = index;
    this.count = count;
  }

  public BlockComposable(Modifier modifier, Block block, long seed, String text, int index, int count) {
    this.mode = 1;
    this.modifier = modifier;
    this.block = block;
    this.seed = seed;
    this.text = text;
    this.index = index;
    this.count = count;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    int mode = this.mode;
    switch (mode) {
      case 0:
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return BlockViewKt.f(this.modifier, this.block, this.seed, this.text, this.index, this.count, composer, intValue);
      default:
        Composer composer2 = (Composer) composerArg;
        int intValue2 = ((Integer) changedArg).intValue();
        return LinkListBlockKt.a(this.modifier, this.block, this.seed, this.text, this.index, this.count, composer2, intValue2);
    }
  }
}
