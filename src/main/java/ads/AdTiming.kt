package ads

object AdTiming {
    /** Time of the last interstitial impression, click or close, in ms; 0 before any. */
    var lastTime = 0L
}
