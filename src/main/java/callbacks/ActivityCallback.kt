// The activity's helper (its share sheet) under the name that the activity's Compose root builds it by.
package callbacks

/**
 * An alias, so ActivityCallback and AndroidHelper are the same type.
 */
typealias ActivityCallback = app.coroutines2.AndroidHelper
