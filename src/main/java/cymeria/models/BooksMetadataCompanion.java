/*
 * Returns the KSerializer for BooksMetadata, taken from its Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class BooksMetadataCompanion {

    public final KSerializer serializer() {
        return BooksMetadata.Companion.serializer();
    }
}
