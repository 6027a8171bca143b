/*
 * Gives the task request class two more names; both aliases are that same type and can be used in
 * place of each other.
 */
package translation

// The translator that the data layer gives the translation repository: Firebase Functions'
// translate_text, app.firebase.TaskRequest kind 1.

typealias TranslationClient = app.firebase.TaskRequest
typealias Translator = app.firebase.TaskRequest
