/*
 * Ends the Firebase Auth session, then rebuilds the settings state through refresh.
 */
package app.ui.settings

import com.google.firebase.auth.FirebaseAuth

/** Signs the user out of the sign-in in the build (Firebase Auth, as DS.SignInViewModel.signOut does). */
fun SettingsViewModel.signOut() {
    FirebaseAuth.getInstance().signOut()
    refresh()
}
