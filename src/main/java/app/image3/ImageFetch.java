/*
 * Declares one fetch operation that takes a coroutine continuation and returns an untyped result.
 */
package app.image3;

import kotlin.coroutines.Continuation;

public interface ImageFetch {
    Object fetch(Continuation continuation);
}
