/*
 * Replays one of two PlayerSettingsKt section calls for Compose, chosen by the stored variant,
 * always with the same MutableState, ReaderViewModel and AppNavigator. invoke casts its first
 * argument to a Composer and passes it, with the stored values and adjusted flags, to the chosen
 * section function.
 */
package app.components;

import kotlin.Unit;
import app.navigation.AppNavigator;
import app.reader.ReaderViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import q1.ComposerHelpers;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
   /**
    * Final, so a given instance renders the same section on every invoke.
    */
   public final int variant;
   public final MutableState context;
   public final ReaderViewModel state;
   public final AppNavigator scope;
   public final int changed;

   /**
    * variant comes last among the constructor arguments even though it is the first field.
    */
   public SwitchLambda(MutableState context,
                ReaderViewModel viewModel,
                AppNavigator navigator,
                int changed,
                int variant) {
      this.variant = variant;
      this.context = context;
      this.state = viewModel;
      this.scope = navigator;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int variant = this.variant;
      Composer compose = (Composer)composerArg;
      // variant 0 renders the chapter section, any other value the sleep timer section
      switch (variant) {
         case 0: {
            // Both branches derive flags the same way: changed with bit 0 forced on (2 becomes 3),
            // then passed through updateChangedFlags.
            int flags = ComposerHelpers.updateChangedFlags(changed | 1);
            PlayerSettingsKt.chapterSection(context, state, scope, compose, flags);
            break;
         }
         default: {
            int flags = ComposerHelpers.updateChangedFlags(changed | 1);
            PlayerSettingsKt.sleepTimerSection(context, state, scope, compose, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
