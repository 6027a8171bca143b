package cymeria.models;

import serialization.KSerializer;

public final class SectionMetadataCompanion {

    /**
     * Returns the single shared serializer instance for SectionMetadata.
     */
    public final KSerializer serializer() {
        return SectionMetadataSerializer.INSTANCE;
    }
}
