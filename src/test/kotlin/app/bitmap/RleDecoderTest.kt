/*
 * Runs RleDecoder over hand-built bit streams with a palette whose entries are 10 to 13, so every
 * written pixel shows which colour index produced it. A 0 marks a pixel left unwritten.
 */
package app.bitmap

import android.app.Application
import android.graphics.Rect
import androidx.media3.common.util.ParsableBitArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The two-bit run-length rules of the subtitle bitmap decoder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RleDecoderTest {
    private val decoder = RleDecoder().apply { intArrayOf(10, 11, 12, 13).copyInto(palette) }

    @Test
    fun runsAreClampedToTheRowAndRowsAreInterlaced() {
        val pixels = IntArray(8)
        // Nibble 9: colour 1 for 2 pixels; nibble 0xE: colour 2 for 3 pixels, clamped to the 2 left.
        decoder.decodeRows(ParsableBitArray(byteArrayOf(0x9E.toByte())), true, Rect(0, 0, 4, 2), pixels)
        // In bits 9 is 10|01 and E is 11|10: the high pair is the run, the low pair the colour.
        // Row 0 gets 11, 11, 12, 12, while row 1, at indexes 4 to 7, stays 0.
        assertArrayEquals(intArrayOf(11, 11, 12, 12, 0, 0, 0, 0), pixels)
        // Without swap the odd row is filled instead.
        decoder.decodeRows(ParsableBitArray(byteArrayOf(0x9E.toByte())), false, Rect(0, 0, 4, 2), pixels)
        // pixels is reused, so row 0 keeps the first call's values.
        assertArrayEquals(intArrayOf(11, 11, 12, 12, 11, 11, 12, 12), pixels)
    }

    @Test
    fun aCodeBelowFourFillsTheRestOfTheRow() {
        val pixels = IntArray(4)
        // Nibbles 0, 0, 0, 3: a colour-only code (3), which fills the whole row.
        decoder.decodeRows(ParsableBitArray(byteArrayOf(0x00, 0x03)), true, Rect(0, 0, 4, 1), pixels)
        assertArrayEquals(intArrayOf(13, 13, 13, 13), pixels)
    }

    @Test
    fun alphaNibbleIsScaledToAByte() {
        // The alpha nibble is scaled by 17: 15 gives 0xFF and 8 gives 0x88, replacing the colour's
        // old alpha byte.
        assertEquals(0xFF123456.toInt(), RleDecoder.withAlpha(0x00123456, 15))
        assertEquals(0x88123456.toInt(), RleDecoder.withAlpha(0x55123456, 8))
        // An out-of-range index falls back to the first entry.
        assertEquals(10, RleDecoder.lookup(decoder.palette, 7))
    }
}
