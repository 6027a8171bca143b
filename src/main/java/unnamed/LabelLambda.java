/*
 * Restart callback that TimeDisplay.TimeLabel stores in its composer scope; invoking it with a
 * composer draws the label again from the saved time and modifier.
 */
package unnamed;

import core.Unit;

import functions.Function2;

import runtime.ComposeComposer;
import runtime.ComposerHelpers;

import ui.ComposeModifier;

public final class LabelLambda implements Function2 {

	public final int index;

	public final ChapterTime state;

	public final ComposeModifier modifier;

	public LabelLambda(final ChapterTime state, final ComposeModifier modifier, final int changed, final int index) {
		this.index = index;
		this.state = state;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(final Object composer_, final Object changed_) {
		final ComposeComposer composer = (ComposeComposer) composer_;
		// Flags are always rebuilt from 1, whatever changed value arrives or was given to the
		// constructor.
		TimeDisplay.TimeLabel(state, modifier, composer, ComposerHelpers.updateChangedFlags(1));
		return Unit.INSTANCE;
	}

}
