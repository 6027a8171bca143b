package app.compose

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.utils.SmartList
*/

// kind 0: updates the highlight's bookmark, 1: builds a type parameter's default type,
// otherwise: substitutes the overridden descriptors of a function
class ReaderCallback : () -> Any? {
    val kind: Int
    val argument: Any?
    val target: Any?

    constructor(viewModel: ReaderViewModel, highlight: HighlightState) {
        // The ViewModel goes in argument and the highlight in target, matching the casts in branch
        // 0 of invoke.
        kind = 0
        argument = viewModel
        target = highlight
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * Caller picks kind; descriptor is stored in target and argument must fit the cast of that
     * branch: a TypeSubstitutor in the else branch.
     */
    constructor(descriptor: rn.n_2, argument: Any?, kind: Int) {
        this.kind = kind
        target = descriptor
        this.argument = argument
    }
*/

    /**
     * Each branch casts argument and target blindly, so a mismatched kind throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = argument as ReaderViewModel
                val bookmark = (target as HighlightState).bookmark // Use the highlight's bookmark
                // Passes false as the last flag and returns Unit, so callers get no result from
                // this branch.
                viewModel.dataLayer.statsStore.updateBookmark(viewModel.repository.asString(), bookmark, false)
                Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                val typeParameter = target as AbstractTypeParameterDescriptor
                KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
                    TypeAttributes.Empty,
                    typeParameter.typeConstructor,
                    Collections.emptyList(),
                    false,
                    LazyScopeAdapter(LockBasedStorageManager.NO_LOCKS, m1.a2_2(this, 2))
                )
            }
            else -> {
                // Keeps one substituted entry per overridden descriptor in the same order,
                // including any null the substitution yields.
                val result = SmartList<FunctionDescriptor?>()
                for (descriptor in (target as FunctionDescriptorImpl).overriddenDescriptors) {
                    result.add(descriptor.substitute(argument as TypeSubstitutor))
                }
                result
            }
*/
            else -> Unit
        }
    }
}
