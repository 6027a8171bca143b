/*
 * Singleton FlowCollector that logs each emitted PlayerState under LogCategory.PLAYER and returns
 * Unit without suspending. A value of any other type fails the cast.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.billing.reflect.PerfLog;
import logging.LogCategory;

public final class PlayerStateLogger implements FlowCollector  {
    public static final PlayerStateLogger INSTANCE = new PlayerStateLogger();

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        PlayerState t = (PlayerState) obj;

        PerfLog.log("New MediaPlayerState: " +
                        t,
                        LogCategory.PLAYER);
        return Unit.INSTANCE;
    }
}
