// The media service's scope (FMediaLibraryService.serviceScope), as app/data/BookViewModel kind 15 takes it.
package service

typealias ServiceScope = kotlinx.coroutines.CoroutineScope
