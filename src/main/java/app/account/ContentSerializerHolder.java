/*
 * serializer() always returns the single BookCategoryProcessedSerializer.INSTANCE object.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder {

    public KSerializer serializer() {
        return BookCategoryProcessedSerializer.INSTANCE;
    }
}
