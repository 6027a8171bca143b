/*
 * Implements a one-argument function that returns its argument unchanged for every kind. The kind
 * is stored but never changes the result, so each language becomes its own option.
 */
package fr;

import kotlin.jvm.functions.Function1;

/**
 * The app's merged mapping lambdas (one class, a kind each), written from their one caller; the
 * first commit has no copy. Kind 10 (app/components/Languages' languageOptions): each supported
 * language as the picker lists it, the Language itself (SearchComponents reads the options as
 * Language).
 */
public final class Mapper implements Function1 {
    public final int kind;

    public Mapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object value) {
        return value;
    }
}
