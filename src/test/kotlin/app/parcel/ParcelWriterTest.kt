/*
 * Writes three keyed blocks into a Parcel through ParcelWriter, then reads them back with a second
 * ParcelWriter over the same data and the writer's informants. It checks that seekKey finds a
 * block by key and leaves the position at that block's data. Starting a block completes the one
 * before it, so block 2's length is known only once block 3 begins.
 */
package app.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The application class is not in the build yet.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ParcelWriterTest {
    @Test
    fun blocksAreBackPatchedAndFoundByKey() {
        val parcel = Parcel.obtain()
        val writer = ParcelWriter(parcel)
        writer.beginEntry(1)
        parcel.writeString("first")
        writer.beginEntry(2)
        parcel.writeInt(7)
        writer.beginEntry(3) // patches the length of block 2
        // Rewinds so the reader scans from the first block.
        parcel.setDataPosition(0)
        // The reader covers the whole written range, from 0 to dataSize.
        val reader = ParcelWriter(parcel, 0, parcel.dataSize(), "", writer.invocationInformant,
            writer.displayInformant, writer.bannerInformant)
        assertTrue(reader.seekKey(2))
        assertEquals(7, parcel.readInt())
        // Keys are kept in order, so a key before the next block is not there.
        assertFalse(reader.seekKey(0))
        parcel.recycle()
    }
}
