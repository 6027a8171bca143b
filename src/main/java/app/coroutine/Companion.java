/*
 * Supplies CountryResponseSerializer.INSTANCE to callers that ask for a KSerializer.
 */
package app.coroutine;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return CountryResponseSerializer.INSTANCE;
    }
}
