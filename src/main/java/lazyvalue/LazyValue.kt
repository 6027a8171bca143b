package lazyvalue

/** kotlin.Lazy under the name that app/provider/AppResources declares its resource holders with. */
interface LazyValue : Lazy<Any?>
