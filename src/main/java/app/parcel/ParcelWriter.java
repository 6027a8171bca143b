/*
 * Reads and writes keyed blocks in a Parcel. Each block is an int length, an int key and a
 * payload, and the length spans the whole block from its own offset. Writing records where each
 * block starts in offsets and backpatches that block's length when the next block begins. Reading
 * walks blocks forward from position until the requested key turns up. Nested views share the same
 * parcel and informants.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.SlotState;

public final class ParcelWriter extends ParcelWriterBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final SparseIntArray offsets = new SparseIntArray();
    public final String indent;
    public int lastKey = -1;
    public int keyRead = -1;
    public int position;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SlotState(0), new SlotState(0), new SlotState(0));
    }

    public ParcelWriter(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String indent,
            SlotState invocationInformant,
            SlotState displayInformant,
            SlotState bannerInformant) {
        super(invocationInformant, displayInformant, bannerInformant);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelWriter nested() {
        // A nested view starts at the parcel's current position. Once a block has been read, it
        // ends at the next block's start instead of at this view's end.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                position == startPosition ? endPosition : position, indent + "  ", invocationInformant, displayInformant, bannerInformant);
    }

    @Override
    public final boolean seekKey(int key) {
        while (position < endPosition) {
            if (keyRead == key)
                return true;

            // Keys are compared by their decimal text, so the search stops early only when the key
            // just read sorts after the wanted one as a string. Reading 10 while seeking 2 keeps
            // going, because "10" sorts before "2".
            if (String.valueOf(keyRead).compareTo(String.valueOf(key)) > 0)
                return false;

            parcel.setDataPosition(position);
            int blockLength = parcel.readInt();
            keyRead = parcel.readInt();
            position += blockLength;
        }

        return keyRead == key;
    }

    @Override
    public final void beginEntry(int key) {
        SparseIntArray parcel_indices = offsets;
        Parcel parcel_instance = parcel;
        if (lastKey >= 0) {
            int prevOffset = parcel_indices.get(lastKey);
            int endPosition = parcel_instance.dataPosition();
            parcel_instance.setDataPosition(prevOffset);
            parcel_instance.writeInt(endPosition - prevOffset);
            parcel_instance.setDataPosition(endPosition);
        }
        lastKey = key;
        parcel_indices.put(key, parcel_instance.dataPosition());
        parcel_instance.writeInt(0); // placeholder length
        parcel_instance.writeInt(key);
    }
}
