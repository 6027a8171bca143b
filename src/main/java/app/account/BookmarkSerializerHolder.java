/*
 * Gives SearchResult.INSTANCE as the KSerializer each time serializer() is called.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BookmarkSerializerHolder {

    public KSerializer serializer() {
        return SearchResult.INSTANCE;
    }
}
