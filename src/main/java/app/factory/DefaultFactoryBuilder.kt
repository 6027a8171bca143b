package app.factory

/**
 * The builder block that the routes' view-model factories are made with (app.common.viewModelFactory):
 * R8's lambda of lifecycle's initializer factory, under its kind; the factory adds the initializer itself.
 */
class DefaultFactoryBuilder(@JvmField val kind: Int)
