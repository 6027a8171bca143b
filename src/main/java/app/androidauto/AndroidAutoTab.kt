package app.androidauto

import android.net.Uri

/**
 * A browse tab: its icon becomes artwork and its sections supply children.
 */
data class AndroidAutoTab(val icon: Uri, val title: String, val sections: List<AndroidAutoSection>)
