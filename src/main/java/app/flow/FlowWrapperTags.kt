// Tags 0, 2 and 3 of app.flow.FlowWrapper, out of the build (README), moved here unchanged: they wrap
// app.ui2.ChainedFlow and app.account.IndexedFlow, which are out.

import app.account.IndexedFlow
import app.ui2.ChainedFlow

            /**
             * Each branch casts source to the flow type its tag implies, so a source of another
             * type throws ClassCastException before collection starts.
             */
            0 -> (source as ChainedFlow).collect(app.flow.StateCollector(collector, 0))
            // Tags 2 and 3 map to collector cases 3 and 4, which filter the same way.
            2 -> (source as IndexedFlow).collect(app.flow.StateCollector(collector, 3))
            3 -> (source as IndexedFlow).collect(app.flow.StateCollector(collector, 4))
