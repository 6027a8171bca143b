package sl

/** The merged small actions (app.protocol.CaseInvoker) under the name that m1.p0_2 kind 3 builds its sign-in click by. */
typealias e0_2 = app.protocol.CaseInvoker
