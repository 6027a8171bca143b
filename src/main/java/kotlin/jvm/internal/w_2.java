/*
 * A mutable int box that is shared by reference, so a lambda's writes reach the code that created
 * it.
 */
package kotlin.jvm.internal;

/**
 * Kotlin's Ref.IntRef under R8's name: a local Int that a lambda captures and may change
 * ({@code a}, its element), as app/components/ActionRunner variant 1 reads the chapters sheet's
 * chosen section.
 */
public final class w_2 {
    /**
     * Holds 0 until something writes it.
     */
    public int a;
}
