// The reader's fonts by name, as the font sheet (app/components/SettingChangeHandler) reads them.
package fonts

import app.theme.FontType
import app.util.BarcodeWriter

object ReaderFonts {
    fun fromName(name: String): FontType = BarcodeWriter.fontFromName(name)
}
