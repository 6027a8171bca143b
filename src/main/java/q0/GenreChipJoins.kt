// The flow row's scope under its R8 name (q0.m0_2), as a book's genre chips (app/audiobook/ui/
// ComposeLambda2 kind 15) receive it.
@file:Suppress("ClassName")

package q0

typealias m0_2 = androidx.compose.foundation.layout.FlowRowScope
