/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.advertisement_v3;

/**
 * Told when the banner shown on a screen changes.
 */
public interface IBannerChangeCallback {
    public void BannerChangedNotification(boolean aShowingAds);
}
