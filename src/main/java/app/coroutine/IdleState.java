/*
 * Field-free ResultUtils subtype exposed as one shared INSTANCE.
 */
package app.coroutine;

import util.ResultUtils;

public final class IdleState extends ResultUtils {
    public static final IdleState INSTANCE = new IdleState();
}
