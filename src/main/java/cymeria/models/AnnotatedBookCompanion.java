/*
 * Returns the KSerializer for AnnotatedBook, taken from its Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class AnnotatedBookCompanion {

    public final KSerializer serializer() {
        return AnnotatedBook.Companion.serializer();
    }
}
