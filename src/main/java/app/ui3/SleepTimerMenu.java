/*
 * Composable callback with two modes bound to one ReaderViewModel. The one-argument constructor
 * selects the menu mode, which emits eight sleep-timer option items, each with a click action
 * built from the view model and a fixed code. The two-argument constructor sets the footer mode,
 * which hands the view model to PlayerScreens.showFooter. In menu mode each action is cached in
 * the composer and rebuilt only when the view model instance changes.
 */
package app.ui3;

import app.dictionary.ui.ReaderViewModelAction;
import app.reader.ReaderViewModel;
import app.widgets.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import q1.m_2;
import androidx.compose.runtime.Composer;
import q1.r_2;

public final class SleepTimerMenu implements Function2 {

    public final ReaderViewModel viewModel;
    /**
     * 0 runs the footer branch. Any other value, as set by the one-argument constructor, runs the
     * option list.
     */
    public final int kind;

    public SleepTimerMenu(ReaderViewModel readerViewModel, int i) {
        // kind is set to 0 here whatever i holds.
        this.kind = 0;
        this.viewModel = readerViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags for showFooter come from r_2.G(1). The incoming int is still unboxed,
                // so a null second argument throws NullPointerException.
                int changedFlags = r_2.G(1);
                PlayerScreens.showFooter(this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low flag bit, and whether the two low bits differ from 2, go to Q. For flags
                // 2, the second argument is false.
                if (q1.r_2.Q(composer, intValue & 1, (intValue & 3) != 2)) {
                    ReaderViewModel viewModel = this.viewModel;
                    // Each option repeats the same pattern. If changedInstance reports a different
                    // view model, or the remembered value is m_2.a, a new ReaderViewModelAction is
                    // created and stored with updateRememberedValue; otherwise the cached action
                    // is reused. Remembered slots are read by position, so the eight reads must
                    // keep this order, and inserting or removing an item shifts which slot every
                    // later item reads.
                    boolean changed = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The m_2.a value is read once and used for all eight comparisons below.
                    Object object = m_2.a;
                    if (changed || rememberedValue == object) {
                        // Code 20 goes with the end-of-chapter option. The codes then run 21
                        // through 27 in the order the items are listed, so "in 5 minutes" gets 21
                        // and "Turn off timer" gets 27.
                        rememberedValue = new ReaderViewModelAction(viewModel, 20);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Every item receives its label, 0L, the cached action cast to Function0, and
                    // the same trailing 6.
                    LazyKt.SleepOptionItem("at the end of the chapter", 0L, (Function0) rememberedValue, composer, 6);
                    boolean changed2 = composer.changedInstance(viewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == object) {
                        rememberedValue2 = new ReaderViewModelAction(viewModel, 21);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    LazyKt.SleepOptionItem("in 5 minutes", 0L, (Function0) rememberedValue2, composer, 6);
                    boolean changed3 = composer.changedInstance(viewModel);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == object) {
                        rememberedValue3 = new ReaderViewModelAction(viewModel, 22);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    LazyKt.SleepOptionItem("in 10 minutes", 0L, (Function0) rememberedValue3, composer, 6);
                    boolean changed4 = composer.changedInstance(viewModel);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == object) {
                        rememberedValue4 = new ReaderViewModelAction(viewModel, 23);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    LazyKt.SleepOptionItem("in 15 minutes", 0L, (Function0) rememberedValue4, composer, 6);
                    boolean changed5 = composer.changedInstance(viewModel);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == object) {
                        rememberedValue5 = new ReaderViewModelAction(viewModel, 24);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    LazyKt.SleepOptionItem("in 30 minutes", 0L, (Function0) rememberedValue5, composer, 6);
                    boolean changed6 = composer.changedInstance(viewModel);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == object) {
                        rememberedValue6 = new ReaderViewModelAction(viewModel, 25);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    LazyKt.SleepOptionItem("in 45 minutes", 0L, (Function0) rememberedValue6, composer, 6);
                    boolean changed7 = composer.changedInstance(viewModel);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == object) {
                        rememberedValue7 = new ReaderViewModelAction(viewModel, 26);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    LazyKt.SleepOptionItem("in 1 hour", 0L, (Function0) rememberedValue7, composer, 6);
                    boolean changed8 = composer.changedInstance(viewModel);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed8 || rememberedValue8 == object) {
                        rememberedValue8 = new ReaderViewModelAction(viewModel, 27);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    LazyKt.SleepOptionItem("Turn off timer", 0L, (Function0) rememberedValue8, composer, 6);
                } else {
                    // When the flag check fails, skipToGroupEnd skips the whole list, and no
                    // action is read or rebuilt.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind 1 selects the branch that lists the sleep options.
     */
    public SleepTimerMenu(ReaderViewModel readerViewModel) {
        this.kind = 1;
        this.viewModel = readerViewModel;
    }
}
