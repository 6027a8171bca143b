/*
 * Captures the arguments of one PlayerSettingsKt.sheet call so that Compose can run that call
 * again later as a two-argument function that receives a Composer. The constructor stores every
 * value unchanged. Each invoke replays the call with Modifier.Companion as the modifier and the
 * stored fields in constructor order.
 */
package app.components;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import q1.ComposerHelpers;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final boolean showSheet;
   public final Function0 onDismiss;
   public final float maxHeight;
   public final Function2 sheetContent;
   public final ComposableLambda layoutDirection;
   /**
    * Flag bits for the sheet call; invoke sets bit 0 before passing them through
    * updateChangedFlags, so 4 becomes 5 and 5 stays 5.
    */
   public final int changed;
   public final int size;

   public ComposeLambda(boolean showSheet,
                 Function0 onDismiss,
                 float maxHeight,
                 Function2 sheetContent,
                 ComposableLambda layoutDirection,
                 int changed,
                 int size) {
      this.showSheet = showSheet;
      this.onDismiss = onDismiss;
      this.maxHeight = maxHeight;
      this.sheetContent = sheetContent;
      this.layoutDirection = layoutDirection;
      this.changed = changed;
      this.size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer compose = (Composer)composerArg;
      // The first argument must be a Composer, or the cast on the line above throws
      // ClassCastException.
      int flags = ComposerHelpers.updateChangedFlags(changed | 1);
      PlayerSettingsKt.sheet(Modifier.Companion, showSheet, onDismiss, maxHeight, sheetContent, layoutDirection, compose, flags, size);
      return Unit.INSTANCE;
   }
}
