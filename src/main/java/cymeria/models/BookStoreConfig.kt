/*
 * Holds the book store configuration as two lists, both empty by default, encoded by
 * BookStoreConfigSerializer.
 */
package cymeria.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

/*
 *
 * Book store configuration
 **/

@Serializable(with = BookStoreConfigSerializer::class)
public data class BookStoreConfig(
  public val bookCarousels: List<BookCarousel> = emptyList(),
  public val bookIdsToDuration: List<BookDuration> = emptyList(),
) {
  public companion object {

    /**
     * Each list serializer is built lazily on first use. Under PUBLICATION mode, concurrent
     * callers may each build one, but only the first result is kept.
     */
    public val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf<Lazy<KSerializer<*>>>(
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BookCarousel.serializer()) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BookDuration.serializer()) })
  }
}
