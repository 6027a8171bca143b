/*
 * serializer() returns the shared BookProcessedMetadataSerializer.INSTANCE as a kotlinx
 * KSerializer.
 */
package app.book2;

public final class SerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return BookProcessedMetadataSerializer.INSTANCE;
    }
}
