/*
 * Shows a chapter time as a chip inside a restartable composition group. A Countdown becomes an
 * hours-minutes-seconds or minutes-seconds label and EndOfChapter a fixed text. The label, a
 * remembered semantics lambda and colors from the AppColors composition local feed
 * ChipButton.chip. Every exit ends the restart group and, when the composer returns a scope,
 * stores a LabelLambda there so TimeLabel can be called again.
 */
package unnamed;

import androidx.car.app.NoBranchMatchedException;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import functions.Function0;
import functions.Function1;

import app.graphics.ColorAlpha;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui2.AppColors;
import app.ui2.AppColorsProvider;
import material.ButtonDefaults;
import material.ChipButton;
import material.ShapeDefaults;
import material.TimeColors;

import runtime.ComposeComposer;
import runtime.ComposerConstants;
import runtime.ComposerEmptyMarker;
import runtime.CompositionLocal;
import runtime.Reader;

import semantics.SemanticsElement;
import semantics.SemanticsIds;

import text.StringUtils;

import tokens.AlphaKeys;
import tokens.ColorKey;
import tokens.TimeKeys;

import ui.ComposeModifier;
import ui.ModifierCompanion;

public abstract class TimeDisplay {

	/**
	 * Built once when the class loads and passed to every chip this method draws.
	 */
	public static final ComposableLambda SETTINGS;

	static {
		final IconLambda icon = new IconLambda(0, (byte) 0);
		SETTINGS = new ComposableLambda(2022678927, false, icon);
	}

	public static final void TimeLabel(final ChapterTime chapterTime, ComposeModifier modifier, ComposeComposer composer, final int changedFlags) {
		composer.startRestartGroup(302008767);
		// Bit value 4 marks a new chapterTime instance and 2 an unchanged one; 0x30 is always
		// added. Unchanged with changedFlags 0 gives 0x32, whose 0x13 bits equal 0x12 with the low
		// bit clear, so the composer may skip; a new instance gives 0x34, masked 0x10, which
		// forces execution.
		final int dirty = (composer.changedInstance(chapterTime) ? 0x00000004 : 0x00000002) | changedFlags | 0x00000030;
		if (composer.shouldExecute(dirty & 0x01, (dirty & 0x00000013) != 0x00000012)) {
			final ModifierCompanion companion = ModifierCompanion.INSTANCE;
			// Nothing is drawn for a null time; the stored scope gets index 0 and the companion
			// modifier.
			if (chapterTime == null) {
				final Reader scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new LabelLambda(chapterTime, companion, changedFlags, 0);
				}
				return;
			}
			final boolean isCountdown = chapterTime instanceof Countdown;
			// A countdown at zero or below also draws nothing and returns early with index 1.
			if (isCountdown && ((Countdown) chapterTime).secondsLeft <= 0L) {
				final Reader scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new LabelLambda(chapterTime, companion, changedFlags, 1);
				}
				return;
			}
			String label;
			if (isCountdown) {
				final Countdown it = ((Countdown) chapterTime);
				long sec = it.secondsLeft;
				if (sec < 0L) {
					sec = 0L;
				}
				// 3725 seconds gives h 1, m 2 and 5 seconds, so the three-part form is used; 125
				// seconds gives h 0, so only minutes and seconds appear, with minutes left
				// unpadded.
				final long h = sec / 3600L;
				final long m = (sec % 3600L) / 60L;
				final String seconds = StringUtils.padStart(2, String.valueOf(sec % 60L));
				label = h > 0L
					? (h + ":" + StringUtils.padStart(2, String.valueOf(m)) + ":" + seconds)
					: (m + ":" + seconds);
			} else if (chapterTime instanceof EndOfChapter) {
				label = "End of chapter";
			} else {
				throw new NoBranchMatchedException(0);
			}
			final CompositionLocal localColors = AppColorsProvider.LOCAL_COLORS;
			final long color = ((AppColors) composer.consume(localColors)).color;
			final long contentColor = ((AppColors) composer.consume(localColors)).contentColor;
			final boolean labelChanged = composer.changedInstance(label);
			Object remembered = composer.rememberedValue();
			final ComposerEmptyMarker empty = ComposerConstants.EMPTY;
			// The semantics lambda is rebuilt only when the label instance changed or the slot is
			// still empty, so an unchanged label keeps the same function object across
			// recompositions.
			if (labelChanged || remembered == empty) {
				remembered = new SemanticsLambda(label, 0);
				composer.updateRememberedValue(remembered);
			}
			final Function1 semantics = (Function1) remembered;
			final AtomicInteger lastId = SemanticsIds.LAST_ID;
			final SemanticsElement labelModifier = new SemanticsElement(semantics);
			final float cornerRadius = ShapeDefaults.CORNER_RADIUS;
			final long unspecified = ColorAlpha.UNSPECIFIED;
			final int elevation = ButtonDefaults.ELEVATION;
			final AppColors colors = (AppColors) composer.consume(localColors);
			TimeColors defaults = colors.timeColors;
			// The fallback chip colors are computed once per AppColors object and cached in its
			// timeColors field, so later calls skip these lookups.
			if (defaults == null) {
				final long accent = AppColorsProvider.colorOf(colors, TimeKeys.ACCENT);
				final long secondary = AppColorsProvider.colorOf(colors, TimeKeys.SECONDARY);
				final long tertiary = AppColorsProvider.colorOf(colors, TimeKeys.TERTIARY);
				final ColorKey surfaceKey = TimeKeys.SURFACE;
				// Both branches replace the caller's modifier with the companion, and that is what
				// the final LabelLambda receives after an executed pass.
				modifier = companion;
				final long surfaceColor = AppColorsProvider.colorOf(colors, surfaceKey);
				final long surface = ColorAlpha.withAlpha(AlphaKeys.SURFACE_ALPHA, surfaceColor);
				final long backgroundColor = AppColorsProvider.colorOf(colors, TimeKeys.BACKGROUND);
				final long background = ColorAlpha.withAlpha(TimeKeys.BACKGROUND_ALPHA, backgroundColor);
				final long textColor = AppColorsProvider.colorOf(colors, AlphaKeys.TEXT);
				final long text = ColorAlpha.withAlpha(AlphaKeys.TEXT_ALPHA, textColor);
				defaults = colors.timeColors = new TimeColors(accent, secondary, tertiary, unspecified, surface, background, text, unspecified);
			} else {
				modifier = companion;
			}
			// 16 is the value of an unspecified color; such colors fall back to the defaults
			final long container = color != 16L ? color : defaults.container;
			final long content;
			if (contentColor != 16L) {
				content = contentColor;
			} else {
				content = defaults.content;
			}
			// Each chip slot takes the local color unless it is 16: container slots use color,
			// content and icon slots use contentColor, trailing icons use ColorAlpha.UNSPECIFIED,
			// and otherwise the cached default applies.
			final long leadingIcon = contentColor != 16L ? contentColor : defaults.leadingIcon;
			final long trailingIcon = unspecified != 16L ? unspecified : defaults.trailingIcon;
			final long disabledContainer = color != 16L ? color : defaults.disabledContainer;
			final long disabledContent = contentColor != 16L ? contentColor : defaults.disabledContent;
			final long disabledLeadingIcon = contentColor == 16L ? defaults.disabledLeadingIcon : contentColor;
			final long disabledTrailingIcon = unspecified != 16L ? unspecified : defaults.disabledTrailingIcon;
			final TimeColors chipColors = new TimeColors(container, content, leadingIcon, trailingIcon, disabledContainer, disabledContent, disabledLeadingIcon, disabledTrailingIcon);
			Object onClick = composer.rememberedValue();
			// Created once as ProviderLambda(0), whose invoke only returns Unit, and never
			// rebuilt, so clicking the chip does nothing.
			if (onClick == empty) {
				onClick = new ProviderLambda(0);
				composer.updateRememberedValue(onClick);
			}
			ChipButton.chip((Function0) onClick, ComposableLambdas.rememberComposableLambda(1315644402, new LabelTextLambda(label, 0), composer), labelModifier, false, TimeDisplay.SETTINGS, null, chipColors, null, composer, 27702);
		} else {
			// On a skip nothing is recomputed and modifier keeps the value the caller passed.
			composer.skipToGroupEnd();
		}
		final ComposeModifier finalModifier = modifier;
		Reader reader;
		// Index 2 marks the normal end, reached both after drawing and after a skip.
		if ((reader = composer.endRestartGroup()) != null) {
			reader.block = new LabelLambda(chapterTime, finalModifier, changedFlags, 2);
		}
	}
}
