package resources

/** The helpful resources that HelpfulResourcesSection lists (and does not use); its callers name none. */
enum class HelpfulResource
