/*
 * Returns the shared ReviewSerializer instance as the review's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class ReviewCompanion {

    public final KSerializer serializer() {
        return ReviewSerializer.INSTANCE;
    }
}
