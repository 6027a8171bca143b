/*
 * Returns the KSerializer for Category, taken from its Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion {

    public final KSerializer serializer() {
        return Category.Companion.serializer();
    }
}
