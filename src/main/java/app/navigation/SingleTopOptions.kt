package app.navigation

class SingleTopOptions(val singleTop: Boolean) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        val options = value as s8.d0_2
        // A true singleTop leaves the options unchanged.
        if (!singleTop) {

            options.g = PopUpToScreen::class
            options.d = -1
            // This is replaced two lines below by popUpToOptions.a.
            options.e = false

            val popUpToOptions = s8.m0_2()
            popUpToOptions.a = true

            options.e = popUpToOptions.a
            options.f = popUpToOptions.b
        }

        return Unit
    }
}
