/*
 * Wraps an AdaptableIcon as a two-argument composable callback that takes a Composer and a changed
 * value. The variant fixed at construction chooses the render routine: 0 picks the icon content
 * and any other value picks the themed content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.AdaptableIcon;

import kotlin.jvm.functions.Function2;

public final class AdaptableIconDispatcher implements Function2 {
  public final AdaptableIcon icon;
  public final int variant;

  public AdaptableIconDispatcher(AdaptableIcon icon, int variant) {
    this.variant = variant;
    this.icon = icon;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The Object arguments are cast to Composer and int, so a ClassCastException follows if the
    // caller passes other types.
    switch(this.variant) {
      case 0:
        return AdaptableIcon.renderIconContent(this.icon, (Composer)composer, (int)changed);
      default:
        return AdaptableIcon.renderThemedContent(this.icon, (Composer)composer, (int)changed);
    }
  }
}
