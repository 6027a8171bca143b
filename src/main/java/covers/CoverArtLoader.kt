package covers

import services.HttpService

/**
 * Loads a LibriVox book's cover art URL from the catalogue's feed (bringintoview/BookTasks'
 * loadCoverArtTask) over its HTTP service.
 */
class CoverArtLoader(val httpService: HttpService)
