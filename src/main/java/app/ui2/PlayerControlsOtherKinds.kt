// The variants of app/ui2/PlayerControlsLambda.kt (the R8-merged lambda) that stay out of the build,
// moved here unchanged from its `when (variant)`: intrinsic size queries, savers, the coroutine
// context's fold and plus, and composables over names that exist nowhere (README). The player's
// control icons and labels (variants 16 to 26) stay in PlayerControlsLambda.kt. Their imports:
// import app.collections.ArrayUtils
// import app.coroutines.LinkedContext
// import app.dictionary.ui.PlaceholderIcon
// import app.dictionary.ui.PreviousNextTapHints
// import app.foundation.InsetsHolder
// import app.layout.IntrinsicSizer
// import app.saveable.SaveScope
// import app.text.StyledText
// import app.text.TextSavers
// import kotlin.coroutines.ContinuationInterceptor
// import kotlin.coroutines.CoroutineContext
// import kotlin.coroutines.EmptyCoroutineContext

            // Variants 0 to 3 and 6 to 9 hand the second argument to one of the four intrinsic
            // size queries. Both groups cover the same four queries in a different order, so each
            // index has to stay paired with the query its callers expect.
            0 -> (p1 as IntrinsicSizer).minWidth(p2 as Int)
            1 -> (p1 as IntrinsicSizer).maxWidth(p2 as Int)
            2 -> (p1 as IntrinsicSizer).minHeight(p2 as Int)
            3 -> (p1 as IntrinsicSizer).maxHeight(p2 as Int)
            4 -> {
                p1 as SaveScope
                // Saves only the two current indices, as a two-element list in first, second
                // order; a restorer must read them back in that order.
                val pair = p2 as IndexPair
                ArrayUtils.listOf(arrayOf(pair.first.currentIndex(), pair.second.currentIndex()))
            }
            5 -> {
                p1 as SaveScope
                (p2 as ControlsHolder).controls.current.value as ControlsState
            }
            6 -> (p1 as IntrinsicSizer).maxHeight(p2 as Int)
            7 -> (p1 as IntrinsicSizer).maxWidth(p2 as Int)
            8 -> (p1 as IntrinsicSizer).minWidth(p2 as Int)
            9 -> (p1 as IntrinsicSizer).minHeight(p2 as Int)
            10 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                // Bit 0 of changed is passed on as its own flag. The low two bits equal to 2 means
                // nothing changed, so the body may be skipped; any other value forces it to run.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        "Choose target language", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    // Skipping keeps the composer's group slots aligned with the previous
                    // composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                // This variant emits nothing even when it runs, so only the skip path has any
                // effect.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other icons, this one passes the shared modifier and its own flag
                    // values 440 and 8, so its call shape differs from the rest.
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.back.value as DrawableResource, composer, 0),
                        "Back", modifier, 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                // The group key must stay fixed between compositions so the composer can match
                // this group on the next pass.
                composer.startReplaceGroup(1944422522)
                val insets = InsetsHolder.current(composer).systemBars
                // The group is closed before the insets are returned, so the caller receives a
                // value, not an open group.
                composer.endGroup(false)
                insets
            }
            14 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                // Only the low bit is forwarded; whatever flags the caller passed in p2 are not
                // used.
                PreviousNextTapHints(ComposerHelpers.updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                PlaceholderIcon(ComposerHelpers.updateChangedFlags(1), composer)
                Unit
            }
            27 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // This is a fold step for building a context's text. The first element starts the
                // string, and each later one is added after ", ". For example, "" and A gives "A",
                // then "A" and B gives "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            28 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If nothing is left, the result is just the element on its own.
                if (removed !== EmptyCoroutineContext) {
                    // Keep the interceptor last so it is found quickly.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = LinkedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // The interceptor always ends up outermost. Example: acc = [X, I] plus E
                        // gives (I, (E, X)); acc = [I] plus E gives (I, E).
                        result = if (left === EmptyCoroutineContext) {
                            LinkedContext(interceptor, result)
                        } else {
                            LinkedContext(interceptor, LinkedContext(element, left))
                        }
                    }
                }
                result
            }
            else -> {
                // In the fallback, styled text is saved as a mutable list of the plain text
                // followed by its saved annotations.
                val scope = p1 as SaveScope
                val text = p2 as StyledText
                ArrayUtils.mutableListOf(
                    arrayOf<Any?>(text.text, TextSavers.save(text.annotations, TextSavers.annotationsSaver, scope))
                )
            }
