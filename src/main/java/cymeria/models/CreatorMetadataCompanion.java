/*
 * Returns the shared CreatorMetadataSerializer instance as the metadata's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class CreatorMetadataCompanion {

    public final KSerializer serializer() {
        return CreatorMetadataSerializer.INSTANCE;
    }
}
