package ads

/**
 * What the ad listeners last saw: the interstitial's source and space (reported with its show and
 * click events), the banner's, and whether an interstitial is on screen.
 */
object AdState {
    var spaceId: String? = null
    var sourceName: String? = null
    var bannerSource: String? = null
    var bannerSpaceId: String? = null
    var adShown = false
}
