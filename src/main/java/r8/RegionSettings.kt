/*
 * Holds the user's country code upper-cased; it stays empty until load() runs, so load must come
 * first.
 */
package r8

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's region, which decides the books that the search lists (SearchViewModel: outside the
 * US only books whose authors died by 1953). The country is the network's, else the locale's.
 */
class RegionSettings(private val context: Context) {
    var countryCode: String = ""

    fun load() {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // A missing TelephonyManager or an empty network code falls back to the default locale's
        // country; Locale.ROOT keeps upper-casing free of locale rules such as Turkish dotless i.
        countryCode = telephony?.networkCountryIso.orEmpty().ifEmpty { Locale.getDefault().country }.uppercase(Locale.ROOT)
    }
}
