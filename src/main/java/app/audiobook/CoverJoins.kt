package app.audiobook

import app.audiobook.ui2.appendCacheBuster

/** The cover URL with the week's cache-buster query, as the covers request it. */
fun String.cacheBuster() = appendCacheBuster(this)
