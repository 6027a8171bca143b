/*
 * Hands out the shared SubCategoryProcessedSerializer instance as this type's serializer.
 */
package app.account;

import sq.KSerializer;

public final class ConfigSerializerProvider {
    public final KSerializer serializer() {
        return SubCategoryProcessedSerializer.INSTANCE;
    }
}
