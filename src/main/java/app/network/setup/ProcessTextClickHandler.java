/*
 * Menu click action: it starts the process-text launch for one resolved activity, then closes the
 * menu scope it was invoked with.
 */
package app.network.setup;

import android.content.Context;
import android.content.pm.ResolveInfo;

import menu.CloseableScope;

import km.Unit;

import p3.TextRange;

import zm.Function1;

public final class ProcessTextClickHandler implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final String text;
    /**
     * Packed selection value. Each invoke wraps it in a new TextRange before handing it to the
     * launcher.
     */
    public final long selection;

    public ProcessTextClickHandler(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = z;
        this.text = str;
        this.selection = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The launch through ProcessTextMenu.processTextHandler runs before the scope is closed.
        // If starting the activity throws, close is skipped and the exception reaches the caller.
        CloseableScope closeableScope = (CloseableScope) obj;
        ProcessTextMenu.processTextHandler.invoke(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), this.text, new TextRange(this.selection));
        closeableScope.close();
        return Unit.a;
    }
}
