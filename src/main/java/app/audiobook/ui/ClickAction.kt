// The home row's more card's click (ItemCardContent variant 0 builds kind 2 with the row's more
// action and label) under the name that it calls it by: the first commit's InvokeCallback, which
// runs the action with the label.
package app.audiobook.ui

/**
 * As an alias, ClickAction(...) constructs InvokeCallback with the same arguments and kind.
 */
typealias ClickAction = InvokeCallback
