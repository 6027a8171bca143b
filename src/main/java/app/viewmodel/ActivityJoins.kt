/*
 * Exposes the activity's default view-model factory, its view-model store and its default creation
 * extras as plain functions for the view-model producers.
 */
package app.viewmodel

import com.welnorio.activity.FabulyActivity

// ActivityLambda's kinds (FabulyActivity's view-model producers): the activity's view-model
// factory, store and creation extras.
internal fun FabulyActivity.createPrimary() = defaultViewModelProviderFactory
internal fun FabulyActivity.createSecondary() = viewModelStore
internal fun FabulyActivity.createFallback() = defaultViewModelCreationExtras
