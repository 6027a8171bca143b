package app.book2;

public final class SerializerProvider {

    /**
     * Always returns the BookFullTextSerializer singleton.
     */
    public final sq.b_2 serializer() {
        return BookFullTextSerializer.INSTANCE;
    }
}
