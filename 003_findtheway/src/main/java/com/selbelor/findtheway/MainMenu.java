/*
 * Full-screen canvas for the main menu. Each time the menu appears, showNotify loads the
 * background and seven buttons, and hideNotify clears them, so their images are held only while
 * the menu is shown. A touch goes first to the banner ad handler and only then to the buttons.
 * ButtonClickNotification maps a button id to the level canvas, a browser link, the about or help
 * canvas, or closing the midlet. Opening about or help sets a flag, so the next return to the menu
 * starts one full-screen ad.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements IButtonInterface,
        IMmitSoundPlayerInterface {

    /*Button ids*/
    private final int BUTTON_ID_PLAY = 1;
    /**
     * Each ButtonClass gets one of these ids and hands it back through ButtonClickNotification, so
     * the values must stay distinct for the switch to tell buttons apart.
     */
    private final int BUTTON_ID_MORE_APPS = 2;
    private final int BUTTON_ID_ABOUT = 3;
    private final int BUTTON_ID_RATE_US = 4;
    private final int BUTTON_ID_HELP = 5;
    private final int BUTTON_ID_FACEBOOK = 6;
    private final int BUTTON_ID_EXIT = 7;
    /*Variable declaration here */
    private MainMIDlet mMidlet;
    /**
     * Set when About or Help opens; the next showNotify starts one full-screen ad and clears it.
     */
    private boolean isShowAds = false;
    /**
     * Entries stay null until LoadButton runs from showNotify, and each showing replaces them with
     * new objects.
     */
    ButtonClass[] mMenuButton = new ButtonClass[7];
    Image mBackground = null;
    private String mhelpData = "Tap screen to start the game.\n" +
            "On seeing the arrow tap screen to jump the car to avoid collision.\n" +
            "Fuel tank icon will refill the car tank.\n" +
            "Boost up icon will allow the car to jump by itself.";

    public MainMenu(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
    }

    public void LoadButton() {
        int xCordi = 0, yCordi = 0;
        int margin = 5;
        // Index i pairs image menu/(i+1) with buttonId[i]: i = 0 loads menu/1.png as Rate Us and i
        // = 3 loads menu/4.png as Play.
        final int buttonId[] = {BUTTON_ID_RATE_US, BUTTON_ID_MORE_APPS, BUTTON_ID_FACEBOOK,
                    BUTTON_ID_PLAY,
                    BUTTON_ID_ABOUT,
                    BUTTON_ID_HELP,
                    BUTTON_ID_EXIT
                };
        for (int i = 0; i < mMenuButton.length; i++) {
            // Created at 0,0 and placed afterwards, because the exit position needs the button's
            // own image size.
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png", "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            switch (i) {
                case 0:
                    xCordi = 88;
                    yCordi = 135;
                    break;
                case 1:
                    xCordi = 276;
                    yCordi = 128;
                    break;
                case 2:
                    xCordi = 28;
                    yCordi = 179;
                    break;
                case 3:
                    xCordi = 149;
                    yCordi = 133;
                    break;
                case 4:
                    xCordi = 323;
                    yCordi = 190;
                    break;
                case 5:
                    xCordi = 363;
                    yCordi = 126;
                    break;
                case 6:
                    // Exit sits in the bottom-right corner: on a 400-pixel-wide screen with a
                    // 40-pixel-wide image, x is 360.
                    xCordi = MMITMainMidlet.GetScreenWidth() - mMenuButton[i].GetWidthOfImage();
                    yCordi = MMITMainMidlet.GetScreenHeight() - mMenuButton[i].GetHeightOfImage();
                    break;
            }
            mMenuButton[i].SetCordinates(xCordi, yCordi);
        }
    }

    protected void showNotify() {
        super.showNotify();
        if (isShowAds) {
            BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
            isShowAds = false;
        }
        // Reloaded on every showing because hideNotify drops the background and the button images.
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        LoadButton();
    }

    protected void hideNotify() {
        super.hideNotify();
        mBackground = null;
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();
        }
        // Requests a collection so the freed images can be reclaimed while another screen is
        // shown.
        System.gc();
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        /*Ads click here*/
        if (BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
            // A touch on the banner is consumed here and never reaches the buttons.
            return;
        }
        for (int j = 0; j < mMenuButton.length; j++) {
            // The first button that reports the press ends the loop, so where buttons overlap the
            // lower index wins.
            if (mMenuButton[j].IsButtonPointerPressed(x, y)) {
                break;
            }
        }
        repaint();
    }

    public void paint(Graphics g) {
        // Anchor 0 places the background's top-left corner at the screen origin.
        g.drawImage(mBackground, 0, 0, 0);
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].DrawButtons(g);
        }
        /*Draw Banner ads here*/
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            // Repaints the menu when the banner changes, so a new or removed ad shows without
            // waiting for a touch.
            public void BannerChangedNotification(boolean mShowingAds) {
                repaint();
            }
        },80,15,this);
    }

    public void MMITSoundPlayCompleted(int aNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     *
     * @param aButtonId ID of button
     */
    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            // Play shows the single level canvas built in startMainApp rather than a new one.
            case BUTTON_ID_PLAY:
                /*Show level selection*/
                mMidlet.mDisplay.setCurrent(mMidlet.mLevelCanvas);
                break;
            case BUTTON_ID_MORE_APPS:
                /*Call function for more apps*/
                MMITMainMidlet.LaunchBrowser("http://www.apps-portal.example/moreapps/j2me/moreapps.aspx?client=100");
                break;
            case BUTTON_ID_ABOUT:
                /*launch about canvas*/
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("appicon.png", this);
                about.setBackgroundColor(0x7ADCFD);
                mMidlet.mDisplay.setCurrent(about);
                break;
            case BUTTON_ID_RATE_US:
                MMITMainMidlet.LaunchBrowser("http://www.apps-portal.example/moreapps/rateus/rate_us.aspx?id="
                        + BannerStarterImpl.mBlockFileName + "&clientid=100&platform=j2me&adsstatus=1");
                break;
            case BUTTON_ID_HELP:
                /*Launch help screens here*/
                isShowAds = true;
                AboutProductCanvas help = new AboutProductCanvas("gameImage/help.jpg", "gameImage/backp1.png", "gameImage/backps1.png", this);
                // The back button sits 40 pixels in from the right and bottom edges.
                help.SetXYPositionOfButton(MMITMainMidlet.GetScreenWidth() - 40, MMITMainMidlet.GetScreenHeight() - 40);
                mMidlet.mDisplay.setCurrent(help);
                break;
            case BUTTON_ID_FACEBOOK:
                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Example-Studio/100000000000000");
                break;
            case BUTTON_ID_EXIT:
                // Exit is left to the midlet's close, which launches full-screen ads.
                mMidlet.close();
                break;
            default:
                break;
        }
    }
}
