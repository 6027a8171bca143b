package app.audiobook.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.m9_2;

import com.welnorio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The home screen's fixed composable lambdas (BookScreens' fields). Kinds 0 and 1 (showCategory's
 * restart, SheetContent.show) are in ComposableContentKinds.java (out of the build). The kinds built
 * with the byte form exist nowhere: written from their fields' names. Kind 17 is the top bar's title
 * (the app's name); kind 18, the bar's icon slot, has no art in the source and draws nothing.
 */
public final class ComposableContent implements Function2 {
    public final int kind;

    public ComposableContent(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 17:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    m9_2.b(context.getString(R.string.app_name), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
