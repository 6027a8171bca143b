/*
 * Returns the KSerializer for SupplementaryBookMetadata, taken from that class's Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class SupplementaryBookMetadataCompanion {

    public final KSerializer serializer() {
        return SupplementaryBookMetadata.Companion.serializer();
    }
}
