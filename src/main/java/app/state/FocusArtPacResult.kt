// Exists nowhere: written from its caller, AsyncSuspendLambda kind 0, which collects its store's
// updates (the creators file as the data layer loads it) into ActionHandler kind 17.
package app.state

import app.bookdata.CloudFileState

/** A Token's source: the catalogue file whose loaded value the token's creators come from. */
class FocusArtPacResult(val store: CloudFileState)
