/*
 * Suspend lambda whose switching_field picks one of four player steps on a BookRepository. Variant
 * 0 cancels the current playback session's job, then sends a PlaybackReportAction of kind 0.
 * Variant 1 sends kind 1 only while the repository state is an OpenedState, and variants 2 and 3
 * send PlaybackSearchAction kinds 0 and 1. Each action goes to vp.f0_2.z with the scope of the
 * repository's BookFinder; no step suspends, and each returns Unit.
 */
package app.account;

import actions.CancelableJob;
import app.flow3.BookRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import playback.PlaybackReportAction;
import playback.PlaybackSearchAction;
import search.BookFinder;

public final class PlayerLifecycleLambda extends SuspendLambda implements Function2  {
    /**
     * 0 to 2 select their own steps; create turns every other value into 3, which invokeSuspend
     * runs as its default branch.
     */
    public final int switching_field;

    public final BookRepository owner;

    public PlayerLifecycleLambda(BookRepository setDefaultValueProcessor, Continuation continuation2, int sw) {
        super(2, continuation2);
        this.switching_field = sw;
        this.owner = setDefaultValueProcessor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.switching_field) {
            case 0:
                return new PlayerLifecycleLambda(owner, continuation2, 0);
            case 1:
                return new PlayerLifecycleLambda(owner, continuation2, 1);
            case 2:
                return new PlayerLifecycleLambda(owner, continuation2, 2);
            default:
                return new PlayerLifecycleLambda(owner, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return ((PlayerLifecycleLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerLifecycleLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PlayerLifecycleLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerLifecycleLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int sw = this.switching_field;
        Unit unit = Unit.INSTANCE;
        switch (sw) {
            case 0: {
                ie.b_2.U(obj);

                PlaybackSession playbackSession = (PlaybackSession) this.owner.playbackSession;
                // With no session held, the cancel is skipped but the report is still sent.
                if (playbackSession != null) {
                    ((CancelableJob) playbackSession.job).cancel();
                }
                BookFinder songSearch = (BookFinder) this.owner.searchManager;

                // The action gets the finder and a null second argument. It is then passed to
                // vp.f0_2.z with the finder's scope, bq.o_2.a and 2.
                vp.f0_2.z((CoroutineScope) songSearch.scope,
                    bq.o_2.a, new PlaybackReportAction(songSearch, null, 0), 2);
                break;
            }
            case 1: {
                ie.b_2.U(obj);

                // For any state other than OpenedState this variant does nothing and still returns
                // Unit.
                if (((yp.b1_2) this.owner.stateFlow).getValue() instanceof OpenedState) {

                    BookFinder songSearch = (BookFinder) this.owner.searchManager;

                    vp.f0_2.z((CoroutineScope) songSearch.scope,
                        bq.o_2.a, new PlaybackReportAction(songSearch, null, 1), 2);
                }
                break;
            }
            case 2: {
                ie.b_2.U(obj);

                BookFinder songSearch = (BookFinder) this.owner.searchManager;

                // Variants 2 and 3 differ only in the kind number given to PlaybackSearchAction.
                vp.f0_2.z((CoroutineScope) songSearch.scope,
                    bq.o_2.a, new PlaybackSearchAction(songSearch, null, 0), 2);
                break;
            }
            default: {
                ie.b_2.U(obj);

                BookFinder songSearch = (BookFinder) this.owner.searchManager;

                vp.f0_2.z((CoroutineScope) songSearch.scope,
                    bq.o_2.a, new PlaybackSearchAction(songSearch, null, 1), 2);
                break;
            }
        }

        return unit;
    }
}
