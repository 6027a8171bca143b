// The lazy lists' content lambdas under the R8 name that m1/p0_2 (the reviews screen's list, kind 15)
// builds: app/ui2/DispatchingLambda.
@file:Suppress("ClassName")

package m1

/**
 * An alias only: r6_2 and DispatchingLambda are one type.
 */
typealias r6_2 = app.ui2.DispatchingLambda
