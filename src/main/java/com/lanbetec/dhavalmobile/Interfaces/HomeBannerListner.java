/*
 * Hands the implementer the link string of the chosen banner.
 */
package com.lanbetec.dhavalmobile.Interfaces;

public interface HomeBannerListner {
    public void onBannerSelect(String bannerLink);
}
