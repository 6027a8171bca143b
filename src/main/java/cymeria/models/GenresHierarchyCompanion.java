/*
 * Returns the shared GenresHierarchySerializer instance as its KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class GenresHierarchyCompanion {

    public final KSerializer serializer() {
        return GenresHierarchySerializer.INSTANCE;
    }
}
