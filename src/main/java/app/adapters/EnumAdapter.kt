/*
 * Stores enum constants by name: encode writes the name, decode finds it again, and the Long
 * overload indexes values by ordinal.
 */
package app.adapters

import app.cash.sqldelight.ColumnAdapter

/** Stores an enum column by its constant name (TEXT). */
class EnumAdapter<T : Enum<T>>(private val values: Array<out T>) : ColumnAdapter<T, String> {

    override fun decode(databaseValue: String): T = findEnumByName(databaseValue)

    override fun encode(value: T): String = value.name

    /** A column read as an integer holds the constant's ordinal. */
    fun decode(databaseValue: Long): T = values[databaseValue.toInt()]

    /**
     * A name with no matching constant throws NoSuchElementException.
     */
    fun findEnumByName(name: String): T = values.first { it.name == name }
}
