/*
 * A one-argument lambda that switches on kind to run one of many unrelated bodies. Each body casts
 * the captured context, and the argument passed to invoke, to the types that branch expects, then
 * returns that branch's result or Unit. Kind 0 walks a class's declared methods, constructors and
 * fields by reflection, builds their descriptors and passes their annotations to loaders created
 * from one Token. Other kinds set graphics layer properties, close flow resources, build URL query
 * pairs, filter reflected methods and pick registry entries. Any kind outside 0 to 22 runs the
 * pointer-input cleanup branch.
 */
package app.lambdas

import app.bridge.MultiTypeHandler
import ag.ScreenKeys
import c0.AppLogger
import e3.ListeningState
import app.network.relativeFqName
import ek.restoreState
import fp.TypeHelper
import fp.TypeSignature
import fp.TypeUtils
import fp.Variance
import hj.CodecParams
import i2.ScaleParams
import app.flow.FlowFailure
import app.flow.FlowResource
import app.flow.FlowSession
import app.flow.Tab
import kl.CodecRegistry
import km.FoldPair
import kotlin.jvm.internal.Lambda
import app.graphics.GraphicsLayer
import app.graphics.GraphicsState
import ln.ModuleRef
import ln.TypeKey
import app.ui2.DispatchingLambda
import m3.FontKey
import m3.FontSource
import m3.TypefaceResolver
import md.Log2
import n2.SessionContext
import nn.ReportContext
import o2.QueryTask
import descriptors.Declaration
import descriptors.ParamWriter
import descriptors.TypeHolder
import oo.FqName
import oo.NameRef
import oo.SpecialNames
import op.Collector
import org.json.JSONObject
import pn.EmptyList
import pn.NonEmptyList
import pn.Reporter
import q0.Formatter
import r2.ChunkEvent
import r2.ChunkSink
import app.dispatch5.SessionHolder
import rn.LazyPackageView
import rn.ModuleId
import rn.PackageHolder
import rn.ScreenRetryLambda
import app.billing.reflect.PerfLog
import tl.SessionHandle
import tn.AnnotationSource
import tn.KotlinClassInfo
import u0.FloatProvider
import app.reflect.ReflectClass
import app.reflect.ReflectUtils
import vp.Subscriber
import app.account.Token
import xn.KnownTypes
import y2.PointerInputScope
import zg.ArrayUtils
import zm.Continuation2
import java.io.File
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Context is the value captured for one kind, and kind selects the body in invoke. A context whose
 * type does not match its kind throws ClassCastException at that branch's cast.
 */
class DispatchFunction(
    @JvmField val context: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Continuation2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The store, methods and fields maps are created fresh on each call and handed to a
            // new Token, so one call's results never mix with another's.
            0 -> {
                val owner = value as KotlinClassInfo
                val params = context as CodecParams
                val store = HashMap<Any?, Any?>()
                val methods = HashMap<Any?, Any?>()
                val fields = HashMap<Any?, Any?>()
                val loaderCtx = Token(params, store, methods)
                for (method in owner.klass.declaredMethods) {
                    val name = NameRef.of(method.name)
                    // The descriptor is each parameter type's descriptorOf result inside
                    // parentheses, then the return type's; a method with parameters p1 and p2
                    // returning r gives (p1p2)r.
                    val desc = buildString {
                        append("(")
                        for (pt in method.parameterTypes) {
                            append(ReflectUtils.descriptorOf(pt))
                        }
                        append(")")
                        append(ReflectUtils.descriptorOf(method.returnType))
                    }
                    val binding = loaderCtx.createLoader(name, desc)
                    for (ann in method.declaredAnnotations) {
                        Log2.addAnnotation(binding, ann)
                    }
                    val groups = method.parameterAnnotations
                    // Index i is passed to resolveArg as the parameter position; when resolveArg
                    // returns null, that annotation is skipped.
                    for (i in groups.indices) {
                        for (ann in groups[i]) {
                            val annClass = PerfLog.javaClassOf(PerfLog.annotationType(ann))
                            val annBinding = binding.resolveArg(i, ReflectUtils.classIdOf(annClass), AnnotationSource(ann))
                            if (annBinding != null) {
                                Log2.addArgAnnotation(annBinding, ann, annClass)
                            }
                        }
                    }
                    // finish runs once per method, after all of that method's annotations are
                    // added and before the next createLoader.
                    binding.finish()
                }
                for (ctor in owner.klass.declaredConstructors) {
                    val desc = buildString {
                        append("(")
                        for (pt in ctor.parameterTypes) {
                            append(ReflectUtils.descriptorOf(pt))
                        }
                        // Constructors have no reflected return type, so the descriptor always
                        // ends in V and the name is SpecialNames.INIT.
                        append(")V")
                    }
                    val binding = loaderCtx.createLoader(SpecialNames.INIT, desc)
                    for (ann in ctor.declaredAnnotations) {
                        Log2.addAnnotation(binding, ann)
                    }
                    val groups = ctor.parameterAnnotations
                    // An empty annotation array skips both the offset computation and the loop.
                    if (groups.isNotEmpty()) {
                        // Parameter annotations may cover only the trailing parameters
                        val offset = ctor.parameterTypes.size - groups.size
                        // With 3 parameter types and 2 annotation arrays the offset is 1, so array
                        // 0 is reported as parameter 1 and array 1 as parameter 2.
                        for (i in groups.indices) {
                            for (ann in groups[i]) {
                                val annClass = PerfLog.javaClassOf(PerfLog.annotationType(ann))
                                val annBinding = binding.resolveArg(i + offset, ReflectUtils.classIdOf(annClass), AnnotationSource(ann))
                                if (annBinding != null) {
                                    Log2.addArgAnnotation(annBinding, ann, annClass)
                                }
                            }
                        }
                    }
                    binding.finish()
                }
                for (field in owner.klass.declaredFields) {
                    val name = NameRef.of(field.name)
                    val desc = ReflectUtils.descriptorOf(field.type)
                    // The store key is the field name and its descriptor joined by '#'.
                    val key = Composer(name.asString() + "#" + desc)
                    val annValues = ArrayList<Any?>()
                    for (ann in field.declaredAnnotations) {
                        val annClass = PerfLog.javaClassOf(PerfLog.annotationType(ann))
                        // Field annotations go straight to the CodecParams callback, which may
                        // append to annValues; no loader or finish call is used for fields.
                        val annBinding = (loaderCtx.params as CodecParams).onAnnotation(
                            ReflectUtils.classIdOf(annClass),
                            AnnotationSource(ann),
                            annValues
                        )
                        if (annBinding != null) {
                            Log2.addArgAnnotation(annBinding, ann, annClass)
                        }
                    }
                    // Only fields that collected at least one annotation value get a store entry.
                    if (annValues.isNotEmpty()) {
                        (loaderCtx.store as HashMap<Any?, Any?>)[key] = annValues
                    }
                }
                return SearchQuery(store, methods, fields)
            }
            // The action runs first and the state is disposed after it. There is no try/finally,
            // so if the action throws, dispose is skipped.
            1 -> {
                val binding = value as ListeningState
                val action = context as DispatchingLambda
                action(binding)
                binding.dispose()
                return Unit
            }
            2 -> {
                val layer = value as GraphicsLayer
                val scale = context as ScaleParams
                // Translation Y is density times scale.scale; for example, a density of 2.0 and a
                // scale of 4 give 8.
                layer.setTranslationY(layer.delegate.density() * scale.scale)
                layer.setShape(scale.shape)
                layer.setClip(scale.clip)
                layer.setTranslation(scale.translation)
                layer.setTransformOrigin(scale.transformOrigin)
                return Unit
            }
            3 -> {
                val failure = value as Throwable?
                val session = context as FlowSession
                val lazy = session.lazy
                if (failure != null) {
                    session.channel.send(FlowFailure(failure))
                }
                // Checking isInitialized first means the resource is never created just so it can
                // be closed.
                if (lazy.isInitialized()) {
                    (lazy.value as FlowResource).close()
                }
                return Unit
            }
            4 -> {
                val result = value as File
                // Pairs the handle's key with the produced file in a new Tab.
                val fileName = context as SessionHandle
                return Tab(fileName.key, result)
            }
            5 -> {
                val layer = value as GraphicsLayer
                // Copies the state's properties onto the layer, and always clears the color filter
                // to null.
                val state = context as GraphicsState
                layer.setScaleX(state.scaleX)
                layer.setScaleY(state.scaleY)
                layer.setAlpha(state.alpha)
                layer.setTranslationY(state.translationY)
                val cameraDistance = state.cameraDistance
                // Setting the flag only on a real change leaves dirtyFlags untouched when the same
                // distance is assigned again.
                if (layer.cameraDistance != cameraDistance) {
                    // Mark the camera distance as changed
                    val dirty = layer.dirtyFlags
                    layer.dirtyFlags = dirty or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.setSize(state.size)
                layer.setShape(state.shape)
                layer.setClip(state.clip)
                layer.setColorFilter(null)
                layer.setTranslation(state.translation)
                layer.setTransformOrigin(state.transformOrigin)
                val strategy = state.compositingStrategy
                // This uses the same change check as camera distance; OR-ing in the bit keeps any
                // flags already set.
                if (layer.compositingStrategy != strategy) {
                    // Mark the compositing strategy as changed
                    val dirty = layer.dirtyFlags
                    layer.dirtyFlags = dirty or 0x80000
                    layer.compositingStrategy = strategy
                }
                return Unit
            }
            6 -> {
                val className = value as String
                val counter = (context as Token).store as AtomicInteger
                // getAndIncrement returns the value before the increment: a counter at 5 returns 5
                // and is left at 6.
                return counter.andIncrement
            }
            7 -> {
                val typefaceResolver = value as FontSource
                val fontKey = context as FontKey
                // The result of resolve is discarded, and the branch returns Unit.
                TypefaceResolver.resolve(typefaceResolver, fontKey.family)
                return Unit
            }
            8 -> {
                val dst = value as MutableList<Any?>
                val holder = context as FloatProvider
                // Appends the provider's current value and returns true.
                dst += holder()
                return true
            }
            9 -> {
                val startElement = value as FoldPair
                val startDeclaration = startElement.first as String
                val endDeclaration = startElement.second as String
                // Reports a message that the List member named by the pair's first element is
                // redundant, with the second element plus "()" as the suggested replacement text.
                val mappedElement =
                    Reporter.report(
                        (context as ReportContext).reporter.module,
                        Formatter.concat("'", startDeclaration, "()' member of List is redundant in Kotlin and might be removed soon. Please use '", endDeclaration, "()' stdlib extension instead"),
                        "$endDeclaration()",
                        4
                    )
                val list = ArrayUtils.collect(mappedElement)
                // An empty result becomes the shared EmptyList instead of a new NonEmptyList.
                return if (list.isEmpty()) EmptyList.instance else NonEmptyList(0, list)
            }
            10 -> {
                val sessionContext = value as SessionContext
                val result = context as QueryTask
                val delegation = result.lock
                // The task runs inside the registry's begin and restore bracket only when it is
                // enabled, is active and holds a non-null lock.
                if (result.enabled && result.active && delegation != null) {
                    val multiHandler = sessionContext.registry()
                    val actualize = multiHandler.lockId()
                    multiHandler.store().begin()
                    try {
                        val codecRegistryLoader = (multiHandler.handler as MultiTypeHandler).target as CodecRegistry
                        codecRegistryLoader.store().save(delegation)
                        result.execute(sessionContext)
                    } finally {
                        // The finally block restores the saved lock id even if save or execute
                        // throws.
                        multiHandler.restoreState(actualize)
                    }
                } else {
                    // In every other case the task executes directly, and the registry is never
                    // touched.
                    result.execute(sessionContext)
                }
                return Unit
            }
            11 -> {
                val classBuilderMode = value as ParamWriter
                val moduleRef = classBuilderMode.moduleRef()
                val variance = Variance.INVARIANT
                // Resolves the captured module's default type through the argument's module
                // reference.
                return moduleRef.resolve((context as ModuleRef).defaultType())
            }
            12 -> {
                val result = value as String
                // Builds one URL-encoded key=value pair: key "a b" with value 1 gives a+b=1. A key
                // that opt does not find, or an exception while encoding, gives null.
                return (context as JSONObject).opt(result)?.let {
                    try {
                        URLEncoder.encode(result, "UTF-8") + "=" + URLEncoder.encode(it.toString(), "UTF-8")
                    } catch (_: Exception) {
                        null
                    }
                }
            }
            13 -> {
                val event = value as ChunkEvent
                val context = context as ChunkSink
                // The event is recorded before the optional listener is called, so the listener
                // sees it already recorded.
                context.record(event)
                context.listener?.invoke(event)
                return Unit
            }
            14 -> {
                val typeSignature: TypeHelper = value as TypeSignature
                val typeSource = (context as ModuleId)
                // True only when the signature is not excluded and its declaration's owner is a
                // TypeHolder whose reference differs from the captured module id.
                return !TypeUtils.isExcluded(typeSignature) && typeSignature.declaration().owner().let { owner ->
                    owner is TypeHolder && owner.reference() != typeSource
                }
            }
            15 -> {
                val fqName = value as FqName
                val declarationDescriptor = context as PackageHolder
                // Builds a new package view on each call; every view shares the holder's storage.
                return LazyPackageView(declarationDescriptor, fqName, declarationDescriptor.storage)
            }
            16 -> {
                val element = context as Collector
                // value!! throws NullPointerException on null, so the collector never receives
                // null.
                element.add(value!!)
                return Unit
            }
            17 -> {
                val descriptor = value as ParamWriter
                val deviceType = context as TypeKey
                return descriptor.moduleRef().lookup(deviceType)
            }
            18 -> {
                val descriptor = value as ParamWriter
                // Returns the captured helper whatever the argument is.
                return context as TypeHelper
            }
            19 -> {
                val method = value as Method
                val classReference = context as ReflectClass
                // Keeps non-synthetic methods, but on an enum drops values() with no parameters
                // and valueOf(String). A valueOf(int) on an enum is still kept.
                return !method.isSynthetic && !(classReference.klass.isEnum &&
                            ((method.name == "values" && method.parameterTypes.isEmpty()) ||
                                    (method.name == "valueOf" && method.parameterTypes.contentEquals(arrayOf<Class<*>>(
                                        String::class.java
                                    )))))
                }
            20 -> {
                val right = value as FoldPair
                val left = context as Float
                // The pair's first element is passed as the first argument and the captured float
                // as the second.
                return AppLogger.compareFloat(right.first as Float, left)
            }
            21 -> {
                val klass = value as Declaration
                val ktLambda = context as ScreenRetryLambda
                // The result depends only on whether the key taken from the captured lambda is in
                // KnownTypes.table.
                return KnownTypes.table.containsKey(ScreenKeys.keyOf(ktLambda))
            }
            22 -> {
                val fqName = value as FqName
                val registry = (context as SessionHolder).value as Map<FqName, Any?>
                // Entries registered for this package or its direct parent; the closest one wins
                val targets = registry.filterKeys { key -> fqName == key || fqName.takeIf { !fqName.isRoot() }?.parent() == key }
                // Among the matches, the key with the shortest relative name wins; when nothing
                // matches, the result is null.
                return targets.takeIf { it.isNotEmpty() }?.minBy { entry ->
                    entry.key.relativeFqName(fqName).asString().length
                }?.value
            }
            else -> {
                // Passes the cause, which may be null, to the current subscriber if there is one.
                // The subscriber is then cleared, so a later call forwards nothing.
                val cause = value as Throwable?
                val scope = context as PointerInputScope
                val disposable = scope.subscriber
                disposable?.onError(cause)
                scope.subscriber = null
                return Unit
            }
        }
    }

}
