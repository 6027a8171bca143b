/*
 * Wraps one of several one-argument callbacks behind Function1. The integer kind, given at
 * construction together with the target it acts on, picks the callback. invoke switches on kind,
 * casts target (and usually the argument) to the type that branch expects, and performs a single
 * action: an index lookup, disposing a handle, cancelling a job, call or continuation, resolving a
 * built-in class descriptor, reading a lazily stored type substitution, resuming a subscriber,
 * collecting a descriptor, or rendering a color matrix. The creator must pair each kind with a
 * matching target type, or the cast throws ClassCastException.
 */
package app.compose;

import node.MatrixSurface;
import node.SurfaceRenderer;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;

import types.TypeSubstitution;

import app.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import builtins.BuiltIns;
import builtins.ModuleProvider;

import okhttp3.internal.connection.RealCall;

import names.ClassId;
import names.NameRef;

import runtime.CancellableContinuation;

import reflect.typesystem.TypeSystemEmpty;

import modules.ModuleDescriptor;
import modules.PackageViewDescriptor;
import modules.TypeProvider;

import coroutines.JobImpl;
import coroutines.ScopeHandle;
import coroutines.Subscriber;

import lookup.LookupLocation;

import resolve.DescriptorCollector;

import scopes.MemberScope;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function1 {

    /**
     * Selects the branch of invoke; values 0 to 8 each have their own branch and every other value
     * falls through to the color-matrix branch.
     */
    public final int kind;
    public final Object target;

    public FunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The argument is a list index; an index outside the target list makes
                // ArrayList.get throw IndexOutOfBoundsException, and this branch returns null
                // rather than Unit.
                int index = ((Number) value).intValue();
                ((ArrayList) this.target).get(index);
                return null;
            case 1:
                ((ScopeHandle) this.target).dispose();
                return Unit.INSTANCE;
            case 2:
                Throwable cause = (Throwable) value;
                // A null cause leaves the job untouched; otherwise the job is cancelled with a
                // CancellationException that carries the cause's message but not the cause itself.
                if (cause != null) {
                    ((JobImpl) this.target).cancel(new CancellationException(cause.getMessage()));
                }
                return Unit.INSTANCE;
            case 3:
                ((RealCall) this.target).cancel();
                return Unit.INSTANCE;
            case 4:
                NameRef nameRef = (NameRef) value;
                ModuleDescriptor module = ((ModuleProvider) this.target).getModule();
                ClassId classId = BuiltIns.fqName;
                MemberScope memberScope = ((PackageViewDescriptor) module.getPackage(classId)).memberScope;
                if (memberScope == null) {
                    // throw null ends the branch with a NullPointerException even if fail returns,
                    // so a missing member scope never reaches the lookup below.
                    ModuleProvider.fail(11);
                    throw null;
                }
                // The name is looked up among the built-ins package's classifiers; a miss and a
                // non-class result each raise an AssertionError that names what was asked for.
                ClassifierDescriptor classifier = memberScope.getClassifier(nameRef, LookupLocation.FROM_BUILTINS);
                if (classifier == null) {
                    throw new AssertionError("Built-in class " + classId.asClassName(nameRef) + " is not found");
                }
                if (!(classifier instanceof ClassDescriptor)) {
                    throw new AssertionError("Must be a class descriptor " + nameRef + ", but was " + classifier);
                }
                return (ClassDescriptor) classifier;
            case 5:
                ((CancellableContinuation) this.target).cancel();
                return Unit.INSTANCE;
            // The cast and getClass call reject a null or wrongly typed argument by throwing
            // before the lazy value is read; the argument is otherwise unused.
            case 6:
                ((TypeSystemEmpty) value).getClass();
                return (TypeSubstitution) ((TypeProvider) this.target).storage.lazyValue.invoke();
            case 7:
                ((Subscriber) this.target).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) value;
                if (declarationDescriptor == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                }
                DescriptorCollector descriptorCollector = (DescriptorCollector) this.target;
                // Each non-null descriptor passed in is added to the target's collector, so a
                // series of calls gathers them all there.
                descriptorCollector.collector.add(declarationDescriptor);
                return Unit.INSTANCE;
            default:
                float[] matrix = ((ColorMatrix) value).values;
                MatrixSurface matrixSurface = (MatrixSurface) this.target;
                // Rendering happens only when the surface reports ready; otherwise the matrix is
                // dropped and the call still returns Unit.
                if (matrixSurface.isReady()) {
                    SurfaceRenderer.forSurface(matrixSurface).render(matrixSurface, matrix);
                }
                return Unit.INSTANCE;
        }
    }
}
