/*
 * Each writer holds three SlotState caches, set once in the constructor and never reassigned.
 * nested() hands the same caches to a child writer so writers at every depth share them.
 * Subclasses supply nested, seekKey and beginEntry.
 */
package app.parcel;

import app.collection.SlotState;

/**
 * Base of ParcelWriter: the three caches that a writer hands on to the writers it nests, and the
 * block operations each writer gives.
 */
public abstract class ParcelWriterBase {
    /**
     * Being final, these are set only by the constructor.
     */
    public final SlotState invocationInformant;
    public final SlotState displayInformant;
    public final SlotState bannerInformant;

    public ParcelWriterBase(SlotState invocationInformant, SlotState displayInformant, SlotState bannerInformant) {
        this.invocationInformant = invocationInformant;
        this.displayInformant = displayInformant;
        this.bannerInformant = bannerInformant;
    }

    public abstract ParcelWriterBase nested();

    public abstract boolean seekKey(int key);

    public abstract void beginEntry(int key);
}
