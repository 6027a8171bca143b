/*
 * Wraps the genre hierarchy as a list of categories. It has no default, so the serializer the
 * plugin generates requires categories to be present.
 */
package cymeria.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

/*
 * Genre hierarchy, given as a list of categories.
 **/

@Serializable
public data class GenresHierarchy(public val categories: List<Category>) {
  public companion object {

    /**
     * Lazily builds a list serializer for Category under PUBLICATION mode.
     */
    public val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf<Lazy<KSerializer<*>>>(
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Category.serializer()) })
  }
}
