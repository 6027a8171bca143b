package app.sources

/** The catalogue's API client that the data layer hands the book repository: the app's HTTP service. */
typealias LibrivoxClient = services.HttpService
