/*
 * Turns a single Any? argument into one of four SearchViewModel calls, so one class can serve as
 * any one-argument Compose callback.
 */
package search

// One callback class for several view model actions, picked by kind.
class SearchCallback(
    private val kind: Int,
    private val viewModel: SearchViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value of the wrong type, or null, makes the cast throw. Kinds 0 and 1 ignore false.
        when (kind) {
            0 -> {
                value as Boolean
                if (value) {
                    viewModel.setQueryFlag(false)
                }
            }
            1 -> {
                value as Boolean
                if (value) {
                    viewModel.setQueryFlag(true)
                }
            }
            2 -> {
                value as Boolean
                viewModel.setLoading(value)
                // Kind 2 overwrites the query with a fixed literal whenever the value is false,
                // for example when SearchContent's bar collapses.
                if (!value) {
                    viewModel.setSearchQuery("resetafdsdsafsdfsaddfs")
                }
            }
            else -> {
                value as String
                viewModel.setSearchQuery(value)
            }
        }
    }
}
