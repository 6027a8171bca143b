/*
 * Returns the shared BookDurationSerializer instance as the duration's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class BookDurationCompanion {

    public final KSerializer serializer() {
        return BookDurationSerializer.INSTANCE;
    }
}
