/*
 * Returns the KSerializer for SectionMetadata, taken from its Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class SectionMetadataCompanion {

    public final KSerializer serializer() {
        return SectionMetadata.Companion.serializer();
    }
}
