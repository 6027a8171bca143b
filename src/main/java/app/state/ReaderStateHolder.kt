package app.state

/** A dialog's remembered visibility, under the name the "Highlight" chip (app/net/reader/SuspendBlock kind 9) sets it by. */
typealias ReaderStateHolder = androidx.compose.runtime.MutableState<Boolean>
