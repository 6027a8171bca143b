/*
 * Returns the shared BookCarouselSerializer instance as the carousel's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class BookCarouselCompanion {

    public final KSerializer serializer() {
        return BookCarouselSerializer.INSTANCE;
    }
}
