package actions

/**
 * The dictionary lists' language and premium items (SectionListContent kind 2, BannerContent kinds
 * 4-9) under their callers' name: the first commit's app/premium/ui/PremiumContentLambda.
 */
typealias LanguageFooterCta = app.premium.ui.PremiumContentLambda
