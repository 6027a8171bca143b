package app.account

import app.bookdata.CloudFileState
import cymeria.models.CreatorMetadata
import cymeria.models.CreatorsMetadata
import kotlinx.coroutines.flow.StateFlow

// The names that AsyncSuspendLambda kind 0 and ActionHandler kind 17 (the creators file's creators
// by id) read.

/** A catalogue file's updates: its loaded value, null until it is loaded. */
val CloudFileState.updates: StateFlow<Any?> get() = dataFlow

/** The creators file's creators. */
val CreatorsMetadata.creators: List<CreatorMetadata> get() = creatorsMetadata
