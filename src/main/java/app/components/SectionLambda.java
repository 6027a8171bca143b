/*
 * Wraps one of two PlayerSettingsKt sections as a (Composer, Int) callback for the captured
 * ReaderViewModel. Kinds 0 and 1 draw fontSection, while kind 2 and any other kind draw
 * speedSection. The stored flags, with bit 0 forced on, go through q1.r_2.G before reaching the
 * section, and the incoming Int does not change the call.
 */
package app.components;

import kotlin.Unit;

import app.reader.ReaderViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2
{
    public final int kind;
    public final ReaderViewModel settings;
    /**
     * Kept from construction and reused on every call. OR-ing with 0x1 sets bit 0 whether or not
     * the caller set it, so flags 6 become 7.
     */
    public final int flags;
    
    public SectionLambda(final ReaderViewModel settings, final int flags, final int kind) {
        this.kind = kind;
        this.settings = settings;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                final int changedBits = q1.r_2.G(this.flags | 0x1);
                PlayerSettingsKt.speedSection(this.settings, composer, changedBits);
                break;
            }
            case 2: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                final int changedBits2 = q1.r_2.G(this.flags | 0x1);
                PlayerSettingsKt.speedSection(this.settings, composer2, changedBits2);
                break;
            }
            case 1: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                final int changedBits3 = q1.r_2.G(this.flags | 0x1);
                PlayerSettingsKt.fontSection(this.settings, composer3, changedBits3);
                break;
            }
            case 0: {
                final Composer composer4 = (Composer)o;
                ((Number)o2).intValue();
                final int changedBits4 = q1.r_2.G(this.flags | 0x1);
                PlayerSettingsKt.fontSection(this.settings, composer4, changedBits4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
