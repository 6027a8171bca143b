/*
 * Opens a mail app addressed to the support address when a settings support row is clicked,
 * reading that address from a system property on each tap; the kind fixed at construction decides
 * whether anything happens.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The settings rows' support actions (app/components/ComposeContentLambda kind 18) on the screen's
 * context: kind 3 reports a technical issue, 4 shares product feedback, each as a message to the
 * support address (not in the source; the setting fabuly.supportEmail gives it).
 */
class SupportLambdas(@JvmField val context: Context, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 3 and 4 open the same new mail, and any other kind does nothing.
            3, 4 -> try {
                // ACTION_SENDTO with a mailto: URI is answered only by mail apps, and an unset
                // property leaves the URI with no address.
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + System.getProperty("fabuly.supportEmail", ""))))
            } catch (e: ActivityNotFoundException) {
                // No app on this device handles mail.
            }
        }
    }
}
