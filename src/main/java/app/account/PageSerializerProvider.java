/*
 * Hands out the shared BooksProgressVectorSerializer instance as this type's serializer.
 */
package app.account;

import sq.KSerializer;

public final class PageSerializerProvider {
    public final KSerializer serializer() {
        return BooksProgressVectorSerializer.INSTANCE;
    }
}
