/*
 * A coroutine body that starts work for one media item. It hands a CoroutineBody, built from the
 * search manager and the media data and settings, to vp.f0_2.z with that manager's scope. It then
 * installs the reset callback as the repository's error listener and hands a PlaybackStarter to
 * vp.f0_2.z with the app scope. Last, it runs the optional completion callback.
 */
package app.account;

import app.coroutine.MediaData;
import app.coroutine.PlayerSettings;
import app.coroutines2.CoroutineBody;
import app.flow3.BookRepository;
import app.player.ResetLambda;
import app.search.SearchManager;
import ie.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookRepository store;
    public final MediaData request;
    public final PlayerSettings options;
    public final boolean animate;
    public final ResetLambda callback;
    /**
     * Optional; when it is null, no completion call is made.
     */
    public final Function0 onDone;

    public StartLoadEffect(BookRepository bookRepository, MediaData mediaData, PlayerSettings playerSettings, boolean animate, ResetLambda resetLambda, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.store = bookRepository;
        this.request = mediaData;
        this.options = playerSettings;
        this.animate = animate;
        this.callback = resetLambda;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into the new instance, so a re-created body runs with the
        // same request and callbacks.
        return new StartLoadEffect(this.store, this.request, this.options, this.animate, this.callback, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartLoadEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any step runs.
        ResultUtils.throwOnFailure(obj);
        BookRepository bookRepository = this.store;
        // The search manager comes from the repository's source, and its scope carries the first
        // step.
        SearchManager searchManager = (SearchManager) bookRepository.getSource();
        CoroutineScope coroutineScope = (CoroutineScope) searchManager.getScope();
        MediaData mediaData = this.request;
        PlayerSettings playerSettings = this.options;
        // CoroutineBody gets the same media data and settings that PlaybackStarter gets below.
        vp.f0_2.z(coroutineScope, null, new CoroutineBody(searchManager, mediaData, playerSettings, null, 27), 3);
        // The error listener is set between the two hand-offs, so it is already in place when
        // PlaybackStarter is handed off.
        bookRepository.setErrorListener(this.callback);
        // This step uses the app scope, not the search manager's, and it is the only one that
        // receives the animate flag.
        vp.f0_2.z((CoroutineScope) bookRepository.getAppScope(), null, new PlaybackStarter(bookRepository, mediaData, playerSettings, this.animate, null), 3);
        Function0 done = this.onDone;
        // onDone runs after both hand-offs; a null onDone is skipped.
        if (done != null) {
            done.invoke();
        }
        return Unit.INSTANCE;
    }
}
