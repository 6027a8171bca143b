/*
 * Field-free ResultUtils subtype exposed as one shared INSTANCE.
 */
package app.coroutine;

import util.ResultUtils;

public final class StoppedState extends ResultUtils {
    public static final StoppedState INSTANCE = new StoppedState();
}
