/*
 * serializer() hands out the shared ModelSerializer.INSTANCE on every call.
 */
package app.book2;

public final class ModelCompanion {

    public final sq.b_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
