/*
 * Returns the shared CreatorsMetadataSerializer instance as the metadata's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class CreatorsMetadataCompanion {

    public final KSerializer serializer() {
        return CreatorsMetadataSerializer.INSTANCE;
    }
}
