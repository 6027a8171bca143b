package model

/** The settings options that m1.p0_2 kind 3 lists (and does not use); its callers name none. */
enum class SettingsOption
