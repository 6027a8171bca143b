package app.signal

import android.os.CancellationSignal

// Passes an OS [CancellationSignal] and a callback on to d5.b_2.a.
object CancellationLambda : (CancellationSignal, () -> Unit) -> Unit {
    override fun invoke(signal: CancellationSignal, onCancel: () -> Unit) {
        // Passes both arguments on unchanged.
        d5.b_2.a(signal, onCancel)
    }
}
