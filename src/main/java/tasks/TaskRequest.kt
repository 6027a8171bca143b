package tasks

/**
 * The name FirestoreHelper's get builds its failure listener by (`TaskRequest(this, continuation,
 * 7)`): the first commit's app.firebase.TaskRequest, whose (primary, secondary, kind) constructor
 * and onFailure (the helper in primary, the suspended call in secondary) are that listener.
 */
typealias TaskRequest = app.firebase.TaskRequest
