/*
 * Adds process-text actions to a text menu. Unless TextRange.c is true for the selection or the
 * text is empty, it asks queryActivities for matching activities and appends one entry per
 * activity between two separators. Each entry's handler is a ProcessTextClickHandler that captures
 * the context, activity, read-only flag, text and selection, and later goes through
 * processTextHandler to start that activity.
 */
package app.network.setup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import builder.ChangeContainer;

import menu.ChangeBatch;
import menu.ItemIndex;
import menu.MenuEntry;

import collection.ChangeList;

import java.util.List;

import p3.TextRange;

public abstract class ProcessTextMenu {
    public static final ConfigBlockDispatcher queryActivities = new ConfigBlockDispatcher(0);
    public static final ProcessTextLauncher processTextHandler = new ProcessTextLauncher(0);

    public static final void addMenuItems(ChangeContainer changeContainer, Context context, boolean z, String str, long j) {
        // On either early return the container is left untouched.
        if (TextRange.c(j) || str.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        // The result is cast to List with no check, so queryActivities must return a List of
        // ResolveInfo for this context.
        List list = (List) queryActivities.invoke(context);
        if (list.isEmpty()) {
            return;
        }
        // Both locals point to the same changes list, so the separators and entries land in one
        // sequence. Example: two matching activities give separator, entry 0, entry 1, separator.
        ChangeList changeList = changeContainer.changes;
        ChangeList changeList2 = changeContainer.changes;
        ChangeBatch changeBatch = ChangeBatch.SEPARATOR;
        changeList.add(changeBatch);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            // The index is the activity's position in the query result. The label is loaded from
            // the activity through the PackageManager.
            ItemIndex itemIndex = new ItemIndex(i);
            String string = resolveInfo.loadLabel(packageManager).toString();
            changeList2.add(new MenuEntry(itemIndex, string, 0, new ProcessTextClickHandler(context, resolveInfo, z, str, j)));
        }
        changeList2.add(changeBatch);
    }
}
