/*
 * Cancels its CancellationSignal when invoked. Kind 0 does so only if the argument is a non-null
 * Throwable, while any other kind cancels on every call, and every call returns Unit.
 */
package editor.layout

import android.os.CancellationSignal

class CancelOnCompletion(
    val signal: CancellationSignal,
    val kind: Int
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    override operator fun invoke(p1: kotlin.Any?): kotlin.Any {
        when (kind) {
            // Cancels only when completed with an error
            0 -> if (p1 as Throwable? != null) {
                signal.cancel()
            }
            else -> signal.cancel()
        }
        return Unit
    }
}
