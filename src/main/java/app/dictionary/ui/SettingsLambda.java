/*
 * Draws one of two settings composables from the same captured strings, flag and callbacks. Kind 0
 * renders TranslationCard, and any other kind renders ActionDialog with the fixed e2.o_2.b as its
 * first argument. The two constructors differ only in whether the String or the boolean comes
 * first, and that order is what decides the kind.
 */
package app.dictionary.ui;

public final class SettingsLambda implements zm.n_2 {
    public final int kind;
    public final String text;
    public final boolean contentOffset;
    public final String label;
    public final zm.a_2 content;
    public final zm.a_2 onSettingsChanged;

    /**
     * Leading with the String gives kind 0; the trailing changed argument is discarded.
     */
    public SettingsLambda(String text, boolean contentOffset, String label, zm.a_2 content, zm.a_2 onSettingsChanged, int changed) {
        kind = 0;
        this.text = text;
        this.contentOffset = contentOffset;
        this.label = label;
        this.content = content;
        this.onSettingsChanged = onSettingsChanged;
    }

    /**
     * Leading with the boolean gives kind 1; changed is discarded here as well.
     */
    public SettingsLambda(boolean contentOffset, String text, String label, zm.a_2 content, zm.a_2 onSettingsChanged, int changed) {
        kind = 1;
        this.contentOffset = contentOffset;
        this.text = text;
        this.label = label;
        this.content = content;
        this.onSettingsChanged = onSettingsChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Flags are built from the constant 1 and depend on no field.
                    int flags = q1.r_2.G(1);
                    DictionaryScreensKt.TranslationCard(this.text, contentOffset, label, content, onSettingsChanged, composer, flags);
                    break;
                }
            default:
                {
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // The dialog uses the fixed constant 224641 and takes contentOffset before
                    // text, the reverse of TranslationCard's order.
                    int flags = q1.r_2.G(224641);
                    DS.components.ComponentsKt.ActionDialog(e2.o_2.b, contentOffset, this.text, label, content, onSettingsChanged, composer, flags);
                    break;
                }
        }
        return km.e0_2.a;
    }
}
