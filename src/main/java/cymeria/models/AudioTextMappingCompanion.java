/*
 * Returns the shared AudioTextMappingSerializer instance as the mapping's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class AudioTextMappingCompanion {

    public final KSerializer serializer() {
        return AudioTextMappingSerializer.INSTANCE;
    }
}
