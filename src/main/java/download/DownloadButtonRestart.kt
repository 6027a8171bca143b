// The download button's restart (app/components/PlayerSettingsKt.downloadButton): the first commit's
// app/ui/download/DownloadWrapper, its kind 1.
package download

/**
 * Names DownloadWrapper itself rather than a subclass, so both names are one type.
 */
typealias DownloadButtonRestart = app.ui.download.DownloadWrapper
