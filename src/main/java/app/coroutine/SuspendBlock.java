package app.coroutine;



import androidx.media3.session.MediaSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.reviews.ReviewsState;
import app.reviews.ReviewsViewModel;
import util.ResultUtils;

/**
 * One suspend-lambda class that holds fourteen unrelated blocks; label picks the block and target
 * is the object that block acts on, so each label must match the cast used for target.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the blocks below this instance runs.
    public final int label;

    public final Object target;

    /**
     * The 2 passed to super is the lambda arity: a receiver plus a continuation.
     */
    public SuspendBlock(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 2:
                return new SuspendBlock((Function0) this.target, continuation, 2);
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 3:
                return new SuspendBlock((ValuePair) this.target, continuation, 3);
            case 4:
                // Label 4 reuses the controller type that label 5 builds.
                return new SuspendBlock((q8.x_2) this.target, continuation, 4);
            case 5:
                return new SuspendBlock((SearchManager) this.target, continuation, 5);
            case 6:
                return new SuspendBlock((ScopeLauncher) this.target, continuation, 6);
            case 7:
                return new SuspendBlock((StateValue) this.target, continuation, 7);
*/
            case 8:
                return new SuspendBlock((ReviewsViewModel) this.target, continuation, 8);
            case 10:
                return new SuspendBlock((MediaSession) this.target, continuation, 10);
            default:
                // The other labels' blocks are in this file's comment blocks, out of the build.
                throw new IllegalStateException("SuspendBlock label " + this.label);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch is the same create-then-run step; only label 7 casts its receiver to
        // StateValue instead of CoroutineScope.
        switch (this.label) {
            case 2:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 3:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendBlock) create((StateValue) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
*/
            case 8:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure, before the block touches its target.
                ResultUtils.throwOnFailure(obj);
                ((BookRepository) this.target).start();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((DismissAction) this.target).invoke();
                return Unit.INSTANCE;
*/
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ValuePair valuePair = (ValuePair) this.target;
                // Stores the merged value on the pair and also returns it as the coroutine result,
                // not Unit.
                return valuePair.combined = Combiner.combine(valuePair.first, valuePair.second);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((q8.x_2) this.target).c();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Logged before the controller is built, so the trace entry marks when the build
                // starts.
                PerfLog.log("initMediaController", StartupTrace.PLAYER_SOURCE);
                SearchManager searchManager = (SearchManager) this.target;
                Context context = (Context) searchManager.context;
                q8.x3_2 token = (q8.x3_2) searchManager.sessions;
                token.getClass();
                Bundle defaultHints = Bundle.EMPTY;
                jg.d0_2 listener = new jg.d0_2(18);
                Looper looper = k6.m0_2.t();
                Bundle hints = new Bundle();
                hints.putString("com.welnorio.connection_hint", "sampleapp-in-app-player");
                Bundle connectionHints = new Bundle(hints);
                q8.y_2 holder = new q8.y_2(looper);
                // A bitmap loader is built only when the session token reports support; otherwise
                // the controller receives null.
                if (token.a.f()) {
                    bitmapLoader = new r8.p0_2(new n6.i_2(new go.c_2(context)), 26);
                } else {
                    bitmapLoader = null;
                }
                q8.x_2 controller = new q8.x_2(context, token, connectionHints, listener, looper, holder, bitmapLoader);
                // Posts the controller setup to a handler on the controller's own looper rather
                // than running it on the calling thread.
                k6.m0_2.L(new Handler(looper), new q8.u_2(holder, controller, 0));
                // The callback is registered on the holder, so it receives the controller once the
                // posted setup completes.
                holder.a(new ControllerCallback(holder, searchManager, 2), xg.q_2.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((ScopeLauncher) this.target).launch();
                return Unit.INSTANCE;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the target itself as the result; the receiver passed to invoke is not
                // used.
                return (StateValue) this.target;
*/
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ReviewsViewModel reviewsViewModel = (ReviewsViewModel) this.target;
                String userName = reviewsViewModel.reviewRepository.getUserName();
                // An empty name is treated like a missing one, so both cases fall back to "User".
                if (userName.length() <= 0) {
                    userName = null;
                }
                if (userName == null) {
                    userName = "User";
                }
                MutableStateFlow mutableStateFlow = reviewsViewModel.reviewsFlow;
                // Retries until compareAndSet succeeds, so a concurrent update is never
                // overwritten; only the user name field changes.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // The mask 32751 is 0x7FEF, which leaves bit 4 clear, so only the fifth field,
                    // the user name, takes the given value.
                    if (mutableStateFlow.compareAndSet(value, ReviewsState.copy((ReviewsState) value, null, null, false, userName, null, null, 0, false, null, 0, false, null, null, 32751))) {
                        return Unit.INSTANCE;
                    }
                }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AppLog.debug("expandedDebug", "Expanded set to true");
                ((SearchViewModel) this.target).setLoading(true);
                return Unit.INSTANCE;
*/
            case 10:
                // The media session's player is prepared (Android Auto's play, app.player.session.SessionCoroutine).
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((MediaSession) this.target).getPlayer().prepare();
                return Unit.INSTANCE;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                WriteReviewViewModel writeReviewViewModel = (WriteReviewViewModel) this.target;
                MutableStateFlow mutableStateFlow2 = writeReviewViewModel.state;
                String reviewerName = writeReviewViewModel.dataLayer.profile.getUserName();
                // Both branches do the same retried update; only the name differs, and an empty
                // profile name becomes "User".
                if (reviewerName.length() > 0) {
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        // The mask 125 is 0b1111101, which leaves bit 1 clear, so only the
                        // reviewer name is replaced.
                        if (mutableStateFlow2.compareAndSet(value2, WriteReviewState.copy((WriteReviewState) value2, reviewerName, null, 0.0d, null, 0, 125))) {
                            break;
                        }
                    }
                } else {
                    while (true) {
                        Object value3 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(value3, WriteReviewState.copy((WriteReviewState) value3, "User", null, 0.0d, null, 0, 125))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                WordNetDictionary wordNetDictionary = (WordNetDictionary) this.target;
                wordNetDictionary.getClass();
                // Any failure while creating the directory is logged and swallowed, so this block
                // always finishes with Unit.
                try {
                    qq.b_2 dictPath = qq.c_2.a(wordNetDictionary.dictionaryDir.concat("/wordnet/dict"));
                    jg.c0_2 fileSystem = qq.a_2.a;
                    fileSystem.getClass();
                    // The directory is created only when the path does not already exist.
                    if (!dictPath.a.exists()) {
                        jg.c0_2.p(fileSystem, dictPath);
                    }
                } catch (Throwable th) {
                    AppLog.error("DICTIONARY", "createDictDir failed: " + th.getMessage());
                }
                return Unit.INSTANCE;
*/
            default:
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                y9.d_2 cache = (y9.d_2) this.target;
                // The whole step runs under the cache lock, and only when y is set and z_2 is not.
                synchronized (cache.t) {
                    if (cache.y && !cache.z_2) {
                        // L() and N() declare no checked exceptions; the dead throw lets the catch compile.
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.L();
                        } catch (IOException unused) {
                            // A failed L() sets A but still lets the N() step run.
                            cache.A = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // N() runs only once v reaches 2000.
                            if (cache.v >= 2000) {
                                i = 1;
                            }
                            if (i != 0) {
                                cache.N();
                            }
                        } catch (IOException unused2) {
                            // If N() fails, B is set and w is replaced with a new value.
                            cache.B = true;
                            cache.w = er.b_2.b(new er.f_2());
                        }
                    }
                }
                return Unit.INSTANCE;
*/
                throw new IllegalStateException("SuspendBlock label " + this.label);
        }
    }
}
