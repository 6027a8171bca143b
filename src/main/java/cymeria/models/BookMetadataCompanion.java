/*
 * Returns the shared BookMetadataSerializer instance as the metadata's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class BookMetadataCompanion {

    public final KSerializer serializer() {
        return BookMetadataSerializer.INSTANCE;
    }
}
