/*
 * A five-argument function whose behaviour is chosen by the id given at construction. With id 0 it
 * builds an explicit android.intent.action.PROCESS_TEXT intent that carries the selected part of a
 * text, and starts the activity described by a ResolveInfo; ProcessTextMenu holds one such
 * instance, which ProcessTextClickHandler reaches. Any other id treats the arguments as a scope, a
 * layout scope, a callback, a Composer and a packed flag int. It completes the flags for the first
 * three values, then either calls ProcessTextComposable.render or calls T on the composer.
 */
package app.network.setup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import menu.CloseableScope;

import app.ui.compose.ProcessTextComposable;

import km.Unit;

import p3.TextRange;

import q1.Composer;

import layout.LayoutScope;

import zm.Function0;
import zm.Function5;

public final class ProcessTextLauncher implements Function5 {
    /**
     * Picks the branch in invoke. Every id other than 0 runs the same rendering code.
     */
    public final int id;

    public ProcessTextLauncher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.id) {
            case 0:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                CharSequence charSequence = (CharSequence) obj4;
                TextRange textRange = (TextRange) obj5;
                // Only the text between the two offsets taken from textRange.a is sent, converted
                // to a String. subSequence throws if those offsets fall outside the text or are
                // reversed.
                String obj6 = charSequence.subSequence(TextRange.f(textRange.a), TextRange.e(textRange.a)).toString();
                // The read-only flag goes in as an extra so the receiving activity can tell
                // whether it may hand back replacement text.
                Intent intentPutExtra = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name makes the intent explicit. It then goes to exactly the
                // activity the menu entry was built for, not to any handler of the action.
                intentPutExtra.setClassName(activityInfo.packageName, activityInfo.name);
                intentPutExtra.putExtra("android.intent.extra.PROCESS_TEXT", obj6);
                context.startActivity(intentPutExtra);
                return Unit.a;
            case 1:
                CloseableScope closeableScope = (CloseableScope) obj;
                LayoutScope layoutScope = (LayoutScope) obj2;
                Function0 function0 = (Function0) obj3;
                Composer composeComposer = (Composer) obj4;
                int iIntValue = ((Integer) obj5).intValue();
                // The mask-6 field describes the first argument. When that field is zero, the
                // result of g or i (bit 8 picks which) sets 4 if true and 2 if false. Bits that
                // are already set are kept because i2 starts from the incoming value.
                int i = iIntValue & 6;
                int i2 = iIntValue;
                if (i == 0) {
                    i2 = iIntValue | ((((iIntValue & 8) == 0 ? composeComposer.g(closeableScope) : composeComposer.i(closeableScope)) ? 4 : 2) | iIntValue);
                }
                int i3 = i2;
                // The second argument follows the same scheme one field higher: mask 48, with bit
                // 64 choosing between g and i, recording 32 or 16.
                if ((iIntValue & 48) == 0) {
                    i3 = i2 | ((((iIntValue & 64) == 0 ? composeComposer.g(layoutScope) : composeComposer.i(layoutScope)) ? 32 : 16) | i2);
                }
                // The callback only ever goes through i and records 256 or 128 in the mask-384
                // field.
                if ((iIntValue & 384) == 0) {
                    i3 |= composeComposer.i(function0) ? 256 : 128;
                }
                // Mask 1171 keeps the 1, 2, 16, 128 and 1024 bits. It equals 1170 only when 2, 16,
                // 128 and 1024 are all set and bit 1 is clear. Example: incoming 0 with every
                // check false gives i3 = 2|16|128 = 146; 146 & 1171 = 146, which is not 1170, so
                // true is passed to Q.
                if (composeComposer.Q(i3 & 1, (i3 & 1171) != 1170)) {
                    // Masking with 1022 drops the value-1 bit and everything from 1024 up, so
                    // render gets only the per-argument fields. In the example, 146 is passed
                    // unchanged.
                    ProcessTextComposable.render(closeableScope, layoutScope, function0, composeComposer, i3 & 1022);
                } else {
                    composeComposer.T();
                }
                return Unit.a;
            default:
                // These are the same steps as case 1 with separate locals. Every id other than 0
                // and 1 ends up here.
                CloseableScope closeableScope2 = (CloseableScope) obj;
                LayoutScope layoutScope2 = (LayoutScope) obj2;
                Function0 function02 = (Function0) obj3;
                Composer composeComposer2 = (Composer) obj4;
                int iIntValue2 = ((Integer) obj5).intValue();
                int i4 = iIntValue2 & 6;
                int i5 = iIntValue2;
                if (i4 == 0) {
                    i5 = iIntValue2 | ((((iIntValue2 & 8) == 0 ? composeComposer2.g(closeableScope2) : composeComposer2.i(closeableScope2)) ? 4 : 2) | iIntValue2);
                }
                int i6 = i5;
                if ((iIntValue2 & 48) == 0) {
                    i6 = i5 | ((((iIntValue2 & 64) == 0 ? composeComposer2.g(layoutScope2) : composeComposer2.i(layoutScope2)) ? 32 : 16) | i5);
                }
                if ((iIntValue2 & 384) == 0) {
                    i6 |= composeComposer2.i(function02) ? 256 : 128;
                }
                if (composeComposer2.Q(i6 & 1, (i6 & 1171) != 1170)) {
                    ProcessTextComposable.render(closeableScope2, layoutScope2, function02, composeComposer2, i6 & 1022);
                } else {
                    composeComposer2.T();
                }
                return Unit.a;
        }
    }
}
