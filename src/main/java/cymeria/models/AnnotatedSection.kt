/*
 * Holds one named section of a book with its text and audio-text mappings; encoding and decoding
 * go through AnnotatedSectionSerializer.
 */
package cymeria.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AnnotatedSectionSerializer::class)
data class AnnotatedSection(val name: String = "", val text: String = "",
                            val audioTextMappings: List<AudioTextMapping> = listOf()) {
  companion object {
    /**
     * Indexed by element position; AnnotatedSectionSerializer reads entry 2 with !!, so it must
     * stay non-null and stay the AudioTextMapping list serializer.
     */
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AudioTextMapping.serializer()) },
    )
  }
}
