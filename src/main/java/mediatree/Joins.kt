package mediatree

import androidx.media3.session.MediaLibraryService.MediaLibrarySession

/** The session's notifyChildrenChanged as app.coroutine.StatefulCollector calls it: the child count, then the parent's id. */
fun MediaLibrarySession.notifyChildrenChanged(itemCount: Int, parentId: String) = notifyChildrenChanged(parentId, itemCount, null)
