/*
 * Holds one key and a mutable value, linked both ways to neighbouring nodes.
 */
package app.account

class MapNode(val key: Any, var value: Any) {
    var next: MapNode? = null
    var previous: MapNode? = null
}
