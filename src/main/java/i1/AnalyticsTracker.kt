/*
 * Both aliases name the same class, so values pass between the two names without conversion.
 */
package i1

/**
 * The data layer's events and functions source (app.firebase.TaskRequest kind 1 over Firebase
 * Analytics), under the names the start-up builds it by and the data layer takes it by.
 */
typealias AnalyticsTracker = app.firebase.TaskRequest
typealias TaskRequest = app.firebase.TaskRequest
