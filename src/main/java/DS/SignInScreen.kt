/*
 * Draws the sign-in screen from two of the view model's flows, the signed-in user and the last
 * sign-in error. Its button starts the sign-in through the dispatcher, the error text shows below
 * it while it is not null, and an effect keyed on the user navigates back once a user is present.
 */
package DS

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.ui2.CaptureLambdaDispatcher

/**
 * The sign-in route's screen (LoginRoute, which the settings column's Sign in row opens; the
 * source has no screen for it): its button signs in with Google (app.ui2.CaptureLambdaDispatcher
 * kind 17 launches the view model's sign-in), the last failure shows under it, and once somebody
 * is signed in the screen goes back.
 */
@Composable
fun SignInScreen(viewModel: SignInViewModel, navigator: AppNavigator) {
    val user = viewModel.user.collectAsState().value
    val error = viewModel.signInError.collectAsState().value
    // Keyed on user, the effect runs again on each change, so a user already signed in when the
    // screen opens sends it back at once.
    LaunchedEffect(user) { if (user != null) navigator.goBack() }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Button(onClick = { CaptureLambdaDispatcher(viewModel, 17).invoke() }) { Text("Sign in with Google") }
        if (error != null) Text(error)
    }
}
