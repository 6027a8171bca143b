package app.dispatch3

/**
 * One handler for many callers' roles, chosen by kind. The data layer builds kind 23 over its event
 * tracker (app.fetch.ReaderViewModel's eventHandler) and reads nothing of it; the other kinds'
 * constructors and members, R8 merges of library internals, are in MultiTypeHandlerKinds.kt, out of
 * the build (README).
 */
class MultiTypeHandler(val delegate: Any?, val kind: Int)
