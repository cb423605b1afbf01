/*
 * Stand-in for the TradPlus ads SDK (not served by any registry here): not an ad service.
 * The ad info that the listeners receive.
 */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceId;
    public String adSourceName;

    public TPAdInfo(String adSourceId, String adSourceName) {
        this.adSourceId = adSourceId;
        this.adSourceName = adSourceName;
    }
}
