package q0

/** Compose's RowScope under R8's name: the content scope of a row's slot (fq.f_2 kind 11, a chip's label). */
typealias q1_2 = androidx.compose.foundation.layout.RowScope
