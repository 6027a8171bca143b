package cymeria.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

/*
 *
 * Metadata for a book.
 * Includes Book Id, Title, Author and Duration.
 **/

@Serializable(with = BookMetadataSerializer::class)
public data class BookMetadata(
   /* Unique identifier of the book. */
  public val bookId: String = "",
   /* Duration in seconds of the book */
  public val durationInSeconds: Long = 0L,
   /* Title of the book */
  public val title: String = "",
   /* Author of the book */
  public val author: String = "",
   /* Average rating of the book. -1.0 if there is no rating. */
  public val averageRating: Double = -1.0,
   /* Number of ratings for the book. */
  public val numberOfRatings: Int = 0,
  /* A list of narrators IDs. */
  public val narratorsIds: List<String> = emptyList(),
   /* True if Enhanced Audio is available for this book */
  public val isEnhancedAudioAvailable: Boolean = false,
   /* True if this is a contest book */
  public val isContestBook: Boolean = false,
   /* Score of the book. */
  public val score: Int = 0,
  /* A list of sub-category IDs. */
  public val subCategoryIds: List<String> = emptyList(),
   /* Type of the book */
  public val type: BookType = BookType.REGULAR,
   /* Optional cover designer name. */
  public val coverDesigner: String = "",
   /* An index used to sort books in their natural order. */
  public val naturalOrderIndex: Int = 100000,
) {
  /*
   * Creates metadata from the id, duration, title and author, with both flags set
   * and a score of 1.
   */
  public constructor(durationInSeconds: Long, bookId: String, title: String, author: String) :
      this(bookId = bookId, durationInSeconds = durationInSeconds, title = title, author = author,
      averageRating = -1.0, numberOfRatings = 0, narratorsIds = emptyList(), isEnhancedAudioAvailable
      = true, isContestBook = true, score = 1, subCategoryIds = emptyList(), type = BookType.REGULAR,
      coverDesigner = "", naturalOrderIndex = 100000)

  /**
   * This table is indexed by element position; null marks a primitive or String field whose
   * serializer is named directly in BookMetadataSerializer.
   */
  public companion object {

    // The indexes 6, 10 and 11 must stay in line with narratorsIds, subCategoryIds and type;
    // moving a field requires updating this table.
    public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
      null, null, null, null, null, null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
      null, null, null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
      lazy(LazyThreadSafetyMode.PUBLICATION) { BookType.serializer() },
      null, null)
  }
}
