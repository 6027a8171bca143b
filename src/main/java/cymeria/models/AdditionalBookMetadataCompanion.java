/*
 * Returns the KSerializer for AdditionalBookMetadata, taken from that class's Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class AdditionalBookMetadataCompanion {

    public final KSerializer serializer() {
        return AdditionalBookMetadata.Companion.serializer();
    }
}
