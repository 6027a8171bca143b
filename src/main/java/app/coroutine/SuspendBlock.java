package app.coroutine;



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
            case 8:
                return new SuspendBlock((ReviewsViewModel) this.target, continuation, 8);
            default:
                // The other labels' blocks are in SuspendBlockOut.java, out of the build.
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
            case 8:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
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
            default:
                throw new IllegalStateException("SuspendBlock label " + this.label);
        }
    }
}
