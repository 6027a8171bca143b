package app.tasks2

import app.billing.reflect.PerfLog
import app.trace.StartupTrace
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity

// One callback object whose behaviour is selected by [kind]. Only the splash screen's kind is in
// the build; the other kinds, from libraries' internals, are in TaskDispatcherKinds.kt (README).
class TaskDispatcher : p4.d_2 {
    val kind: Int
    val payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun h(): Boolean {
        val viewModel = (payload as FabulyActivity).appViewModel
        PerfLog.log("Splash screen evaluates to: " + !(viewModel.getValue() as AppViewModel).loaded + ".", StartupTrace.STARTUP)
        return !(viewModel.getValue() as AppViewModel).loaded
    }
}
