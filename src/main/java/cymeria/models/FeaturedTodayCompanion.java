/*
 * Returns the shared FeaturedTodaySerializer instance as its KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class FeaturedTodayCompanion {

    public final KSerializer serializer() {
        return FeaturedTodaySerializer.INSTANCE;
    }
}
