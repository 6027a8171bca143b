/*
 * Renames data-layer members to the names ReaderViewModel reads them by. Every function and
 * property here only forwards to an existing member, except isSignedIn, which treats an empty
 * current user id as signed out.
 */
package app.fetch

import app.account.UserRepository
import app.book2.BookFullText
import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import app.book2.BookStaticData
import bookmodels.BookId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import cymeria.models.AnnotatedSection
import cymeria.models.BookMetadata

// The data layer's collaborators' members under the names ReaderViewModel calls them by.

fun UserRepository.isSignedIn(): Boolean = currentUserId().isNotEmpty()

/** The id as the user's settings key it (a LibriVox number as text). */
fun BookId.idString(): String = id.toString()

/** Records a request for the book's data, so the repository loads it. */
fun BookRepository.markRequested(book: BookId) = enqueueBookRequest(book)

/**
 * Book data is read through processedMetadata, then metadata; content and audioUrls go through the
 * nullable fullText instead.
 */
val BookStaticData.book: BookProcessedMetadata get() = processedMetadata
val BookProcessedMetadata.details: BookMetadata get() = metadata
val BookMetadata.hasEnhancedAudio: Boolean get() = isEnhancedAudioAvailable
val BookStaticData.content: BookFullText? get() = fullText
val AnnotatedSection.title: String get() = name
val BookFullText.audioUrls: List<String> get() = librivoxUrlForEachSection

/**
 * Progress comes in two parts: completion as a whole percent, and position as an offset in
 * milliseconds.
 */
val BookProgressWithAdditionalData.completion: ProgressData get() = progressData
val ProgressData.percent: Int get() = progressInPercent
val BookProgressWithAdditionalData.position: BookProgress get() = bookProgress
val BookProgress.offset: Long get() = positionInMilliseconds
