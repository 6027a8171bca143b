/*
 * Returns the shared BookStoreConfigSerializer instance as the config's KSerializer.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class BookStoreConfigCompanion {

    public final KSerializer serializer() {
        return BookStoreConfigSerializer.INSTANCE;
    }
}
