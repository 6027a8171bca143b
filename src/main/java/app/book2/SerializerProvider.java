/*
 * serializer() returns the shared BookFullTextSerializer.INSTANCE as a kotlinx KSerializer.
 */
package app.book2;

public final class SerializerProvider {

    public final kotlinx.serialization.KSerializer serializer() {
        return BookFullTextSerializer.INSTANCE;
    }
}
