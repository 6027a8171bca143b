package mediatree

import androidx.media3.session.MediaLibraryService.MediaLibrarySession

/** The media service's library session, which tells browsers that a node's children changed. */
typealias ChildrenNotifier = MediaLibrarySession

/** The session's notifyChildrenChanged as app.coroutine.StatefulCollector calls it: the child count, then the parent's id. */
fun MediaLibrarySession.notifyChildrenChanged(itemCount: Int, parentId: String) = notifyChildrenChanged(parentId, itemCount, null)
