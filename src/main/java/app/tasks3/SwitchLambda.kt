/*
 * Packs one of six deferred actions into a single no-argument function, where the three untyped
 * slots first, second and third are read according to kind. Kinds 0 to 2 schedule a TaskRunnable
 * of the same kind on an executor to hand a credential result or error to a callback. Kind 3
 * decodes a byte stream with the config of a helper's parser host, and kind 4 detaches a listener
 * from a view. Any other kind looks up the generic form of a Java class's supertype. Every branch
 * casts its slots with as, so callers must fill each slot with the expected type or the call fails
 * with ClassCastException.
 */
package app.tasks3

import android.util.Log
import android.view.View

import app.credentials.CredentialCallback
import app.decoding.DecodeConfig
import app.decoding.Decoder
import app.decoding.StreamDecoder
import app.listeners.ViewListener
import app.location.LocationUpdateHelper
import app.parsing.ParserHost
import app.reflect.ClassHolder
import app.reflect.ReflectUtils
import app.reflect.ReflectionError
import app.reflect.TypeOwner
import app.reflect.descriptors.ClassInfo
import app.reflect.types.KotlinTypeRef
import app.views.AttachListener
import app.views.HostView
import app.viewtags.ViewTags

import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Shortcut for kind 1 that reorders the arguments, putting the executor in first, the callback
     * in second and the exception in third.
     */
    constructor(e: Exception, executor: Executor, callback: CredentialCallback) : this(executor, callback, e, 1)

    override fun invoke() : Any? {
        return when (kind) {
            0 -> {
                (first as Executor).execute(TaskRunnable(second as CredentialCallback, third as Ref.ObjectRef<*>, 0))
                Unit
            }
            1 -> {
                val error = third as Exception
                Log.w("PlayServicesImpl", "During clear credential sign out failed with ${error}")
                (first as Executor).execute(TaskRunnable(second as CredentialCallback, error, 1))
                Unit
            }
            2 -> {
                (first as Executor).execute(TaskRunnable(second as CredentialCallback, third, 2))
                Unit
            }
            3 -> {
                val decoder = first as Decoder
                val input = second as ByteArrayInputStream

                val helper = third as LocationUpdateHelper

                val config: DecodeConfig = (helper.binding.host as ParserHost).config

                val decoded = (decoder as StreamDecoder).decode(input, config)
                decoded;
            }
            4 -> {
                val view: View = first as HostView
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val listener = third as ViewListener
                ViewTags.holderFor(view).listeners.remove(listener)
                Unit
            }
            else -> {
                val type = second as TypeOwner
                val holder = third as ClassHolder
                val classifier = (first as KotlinTypeRef).typeConstructor().declaredClassifier()
                if (classifier !is ClassInfo) {
                    throw ReflectionError("Supertype not a class: $classifier")
                }
                val superClass = ReflectUtils.toJavaClass(classifier)
                    ?: throw ReflectionError("Unsupported superclass of $type: $classifier")
                val jClass = holder.jClass
                val genericSuperclass: Type
                // The direct superclass is checked first; otherwise the matching interface's index
                // in interfaces selects the same index in genericInterfaces, which keeps type
                // arguments such as List<String>.
                if (jClass.superclass == superClass) {
                    genericSuperclass = jClass.genericSuperclass!!
                } else {
                    val interfaces = jClass.interfaces
                    val index = interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionError("No superclass of $type in Java reflection for $classifier")
                    }
                    genericSuperclass = jClass.genericInterfaces[index]!!
                }
                genericSuperclass
            }
        }
    }
}
