/*
 * Hands out the shared GenresHierarchyProcessedSerializer instance as this type's serializer.
 */
package app.account;

import sq.KSerializer;

public final class CacheEntrySerializerProvider {
    public final KSerializer serializer() {
        return GenresHierarchyProcessedSerializer.INSTANCE;
    }
}
