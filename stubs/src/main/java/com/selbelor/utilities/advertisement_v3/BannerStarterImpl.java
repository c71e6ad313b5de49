/*
 * Stand-in for the maker's ad starter (com.selbelor.utilities), an ad service: it shows no ad and
 * only moves on to the screen that would follow the ad.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class BannerStarterImpl {

    public static BannerStarterImpl mAdsHandler = new BannerStarterImpl();
    public static BannerStarterImpl mBannerAdsHandler = mAdsHandler;
    public static Displayable vservDisplayable;
    public static String mBlockFileName;

    /**
     * Shows aNext; null, after the last ad, ends the MIDlet.
     */
    public static void LaunchFullScreenAds(Displayable aNext) {
        if (aNext == null) {
            MMITMainMidlet.mMidlet.notifyDestroyed();
        } else {
            mAdsHandler.StartFullScreenAdsSkipIfFull(aNext);
        }
    }

    /**
     * Shows aNext once the screen changes already asked for are done, unless it is current by
     * then: screens call this from their own showNotify and paint.
     */
    public void StartFullScreenAdsSkipIfFull(final Displayable aNext) {
        MMITMainMidlet.mDisplay.callSerially(new Runnable() {
            public void run() {
                if (MMITMainMidlet.mDisplay.getCurrent() != aNext) {
                    MMITMainMidlet.mDisplay.setCurrent(aNext);
                }
            }
        });
    }

    public boolean IsAdsClicked(int aX, int aY, boolean aTop, boolean aBottom) {
        return false;
    }

    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback, int aX, int aY, Canvas aCanvas) {
    }

    public void vservAdReceived(Object aAd) {
    }

    public void vservAdFailed(Object aAd) {
    }

    public void inneractiveOnReceiveAd() {
    }

    public void inneractiveOnFailedToReceiveAd() {
    }

    public void inneractiveOnReceiveDefaultAd() {
    }
}
