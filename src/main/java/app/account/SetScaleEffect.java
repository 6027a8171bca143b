/*
 * A coroutine body that applies a new scale to the opened media player. It reads the repository's
 * state flow and acts only while the state is OpenedState. It swaps in a copy of the player state
 * that carries the new scale, using a compare-and-set loop, and then hands a ScaleUpdateLambda
 * with that scale and the search manager's scope to vp.f0_2.z. Any other state leaves everything
 * as it was and returns Unit.
 */
package app.account;

import app.coroutines2.PlaybackMode;
import app.effects.ScaleUpdateLambda;
import app.flow3.BookRepository;
import app.search.SearchManager;
import ie.ResultUtils;
import km.Unit;
import om.Continuation;
import pm.CoroutineSingletons;
import qm.SuspendLambda;
import vp.CoroutineScope;
import yp.b1_2;
import zm.Function2;

public final class SetScaleEffect extends SuspendLambda implements Function2 {
    public final BookRepository state;
    public final float scale;

    public SetScaleEffect(BookRepository bookRepository, float scale, Continuation continuation) {
        super(2, continuation);
        this.state = bookRepository;
        this.scale = scale;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetScaleEffect(this.state, this.scale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once,
        // so every run starts from the captured repository and scale.
        return ((SetScaleEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is read.
        ResultUtils.throwOnFailure(obj);
        BookRepository repository = this.state;
        Object value = ((b1_2) repository.stateFlow).getValue();
        if (value instanceof OpenedState) {
            OpenedMediaPlayerState openedMediaPlayerState = ((OpenedState) value).openedMediaPlayerState;
            // Playback status is taken from the snapshot read before the update.
            boolean isPlaying = openedMediaPlayerState.mediaPlayerStatus == PlaybackStatus.PLAYING;
            b1_2 stateFlow = (b1_2) repository.stateFlow;
            Object current;
            // Retry until the new scale is stored atomically.
            do {
                // Each pass re-reads the value so that the copy starts from the newest state.
                // compareAndSet fails if another writer changed the value in between, and the loop
                // then repeats. If the state stops being OpenedState meanwhile, the method returns
                // without writing anything or handing off the ScaleUpdateLambda.
                current = stateFlow.getValue();
                if (!(current instanceof OpenedState)) {
                    return Unit.INSTANCE;
                }
            } while (!stateFlow.compareAndSet(current, new OpenedState(OpenedMediaPlayerState.copy(((OpenedState) current).openedMediaPlayerState, null, false, 0, null, this.scale, null, 447))));
            SearchManager searchManager = (SearchManager) repository.searchManager;
            CoroutineScope scope = (CoroutineScope) searchManager.scope;
            dq.e_2 dispatcher = vp.q0_2.a;
            // This step runs only after the state write succeeded, so the flow already holds the
            // new scale.
            vp.f0_2.z(scope, bq.o_2.a, new ScaleUpdateLambda(searchManager, this.scale, null, 2), 2);
            if (!isPlaying) {
                PlaybackMode[] modes = PlaybackMode.values();
            }
        }
        return Unit.INSTANCE;
    }
}
