/*
 * A Compose restart lambda that redraws the title image by calling HomeScreen.titleImage with the
 * captured width and resource id.
 */
package ui.circles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TitleContent implements Function2 {
   public final int resId;
   public final float width;
   public final int changed;

   /**
    * Takes width before resId, the reverse of the field order.
    */
   public TitleContent(float width, int resId, int changed) {
      this.resId = resId;
      this.width = width;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The incoming argument only gets a getClass null check; titleImage receives the captured
      // changed value, with its low bit set and passed through updateChangedFlags.
      int $force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      HomeScreen.titleImage(this.width, this.resId, $composer, $force);
      return Unit.INSTANCE;
   }
}
