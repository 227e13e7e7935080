/*
 * A Compose restart lambda that recomposes a circle card by calling HomeScreen.circleCardItem
 * again with the captured card, width and click handler.
 */
package ui.circles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CircleCardContent implements Function2 {
   public final CircleCard card;
   public final float width;
   public final Function0 onClick;
   public final int changed;

   public CircleCardContent(CircleCard card, float width, Function0 onClick, int changed) {
      this.card = card;
      this.width = width;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming flag argument is only unboxed; the captured changed value, with its low bit
      // set and passed through updateChangedFlags, is what the call receives.
      int $force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      HomeScreen.circleCardItem(this.card, this.width, this.onClick, $composer, $force);
      return Unit.INSTANCE;
   }
}
