package app.book2;

public final class SerializerHolder {

    /**
     * Always returns the BookProcessedMetadataSerializer singleton.
     */
    public final sq.b_2 serializer() {
        return BookProcessedMetadataSerializer.INSTANCE;
    }
}
