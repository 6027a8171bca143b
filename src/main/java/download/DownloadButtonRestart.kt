// The download button's restart (app/components/PlayerSettingsKt.downloadButton), found nowhere here.
package download

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.downloadButton

class DownloadButtonRestart(
    private val modifier: Modifier?, private val progress: Float, private val isDownloading: Boolean, private val durationMillis: Long,
    private val onStart: () -> Unit, private val onDelete: () -> Unit, private val changedFlags: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        downloadButton(modifier, progress, isDownloading, durationMillis, onStart, onDelete, composer as Composer, q1.r_2.G(changedFlags or 1))
        return Unit
    }
}
