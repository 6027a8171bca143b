/*
 * Returns the shared SubCategorySerializer instance as its KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class SubCategoryCompanion {

    public final KSerializer serializer() {
        return SubCategorySerializer.INSTANCE;
    }
}
