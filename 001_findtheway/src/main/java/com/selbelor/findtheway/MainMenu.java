/*
 * Shows the main menu as a full-screen canvas of eight image buttons over a background, with an ad
 * banner drawn on top. Images load in showNotify and are released in hideNotify, so they are held
 * only while the menu is visible. A tap goes first to the ad banner and then to the buttons; a
 * pressed button reports its ID back through ButtonClickNotification. That switch moves the
 * Display to the game, score, about or help screen, opens a browser page, or exits. The back
 * command leads to the same exit case, and where the device has a hardware back key the on-screen
 * exit button is neither drawn nor hit-tested.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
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

/**
 * This is menu class where all menu opening from this class.
 * Play, score, help, about us, more apps, Facebook, rate us and game exit
 * options are features of this class.
*/
public class MainMenu extends Canvas implements IButtonInterface, IMmitSoundPlayerInterface{

    /**
     * Gives access to the Display and to the game and score canvases built in startMainApp.
     */
    private MainMIDlet mMidlet;
    /**
     * These IDs go into each ButtonClass and come back through ButtonClickNotification, so they
     * must stay distinct for the switch to work.
     */
    private final int BUTTON_ID_PLAY = 1;
    private final int BUTTON_ID_MORE_APPS = 2;
    private final int BUTTON_ID_ABOUT = 3;
    private final int BUTTON_ID_SCORE = 4;
    private final int BUTTON_ID_HELP = 5;
    private final int BUTTON_ID_FACEBOOK = 6;
    private final int BUTTON_ID_RATEUS = 7;
    private final int BUTTON_ID_EXIT = 8;
    /**
     * Set by the about and help buttons; showNotify reads it once when the menu shows again, then
     * clears it.
     */
    private boolean isShowAds = false;
    /**
     * One slot per button ID; LoadButton fills every slot, and paint, pointerPressed and
     * hideNotify assume it has run.
     */
    ButtonClass[] mMenuButton = new ButtonClass[8];
    Image mBackground = null;
    private String mhelpData = "Tap screen to start the game.\nOn seeing the arrow tap screen to jump the car to avoid collision."
            + "\nFuel tank icon will refill the car tank.\nBoost up icon will allow the car to jump by itself.";
    public MainMenu(MainMIDlet aMidlet){
        setFullScreenMode(true);
        mMidlet = aMidlet;
          // Sends the back command down the same path as the on-screen exit button.
          MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                ButtonClickNotification(BUTTON_ID_EXIT);
            }
        });
    }

    /**
     * This method or function is use for creating menu
     */
    public void LoadButton(){
           int xCordi = 0, yCordi = 0;
        int margin = 5;
        // Button i loads menu/(i+1).png and takes buttonId[i], so this order decides which image
        // gets which action; for example, i = 3 loads menu/4.png as Play.
        int[] buttonId = {BUTTON_ID_SCORE, BUTTON_ID_MORE_APPS, BUTTON_ID_FACEBOOK, BUTTON_ID_PLAY, BUTTON_ID_ABOUT, BUTTON_ID_HELP, BUTTON_ID_RATEUS, BUTTON_ID_EXIT};
        for (int i = 0; i < mMenuButton.length; i++) {
            // The second image path is the pressed-state image; coordinates start at 0 and are set
            // after the switch.
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png", "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            switch (i) {
                case 0:
                    xCordi = 12;
                    yCordi = 128;
                    break;
                case 1:
                    xCordi = 12;
                    yCordi = 128 + mMenuButton[i].GetHeightOfImage() + 15;
                    break;
                case 2:
                    xCordi = 12;
                    // Left column at x = 12; with a 40-pixel-high image this third row lands at
                    // 128 + (40 + 18) * 2 = 244.
                    yCordi = 128 + (mMenuButton[i].GetHeightOfImage() + 18) * 2;
                    break;
                case 3:
                    // Centres the button horizontally; on a 240-wide screen a 100-wide image gives
                    // (240 - 100) / 2 = 70.
                    xCordi = (MMITMainMidlet.GetScreenWidth() - mMenuButton[i].GetWidthOfImage()) / 2;
                    yCordi = 180;
                    break;
                case 4:
                    // Right column at x = 200, using the same row offsets as the left column but
                    // an 18-pixel gap in the second row.
                    xCordi = 200;
                    yCordi = 128;
                    break;
                case 5:
                    xCordi = 200;
                    yCordi = 128 + mMenuButton[i].GetHeightOfImage() + 18;
                    break;
                case 6:
                    xCordi = 200;
                    yCordi = 128 + (mMenuButton[i].GetHeightOfImage() + 18) * 2 + 2;
                    break;
                case 7:
                    xCordi = (MMITMainMidlet.GetScreenWidth() - mMenuButton[i].GetWidthOfImage()) / 2;
                    // Bottom-aligns exit; on a 320-high screen a 50-pixel image sits at y = 270.
                    yCordi = MMITMainMidlet.GetScreenHeight() - mMenuButton[i].GetHeightOfImage();
                    break;
            }
            mMenuButton[i].SetCordinates(xCordi, yCordi);
        }
    }

    protected void showNotify() {
        super.showNotify();
        // The full-screen ad runs only on return from about or help, and clearing the flag keeps
        // it from showing again on the next return.
        if (isShowAds) {
            BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
            isShowAds = false;
        }
        // Reloaded on every show because hideNotify drops the background and the button images.
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        LoadButton();
    }

    protected void hideNotify(){
        super.hideNotify();
        // Frees the images while another screen is shown, then asks for garbage collection.
        mBackground = null;
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();
        }
        System.gc();
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // A tap on the ad banner is consumed and never reaches the buttons.
        if (BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
            return;
        }

        for (int j = 0; j < mMenuButton.length; j++) {
            // Uses the same hardware back key rule as paint, so the hidden exit button cannot be
            // tapped.
            if (j == mMenuButton.length - 1 && MMITMainMidlet.IsHardwareBackKeySupported()) {
                break;
            }
            // Stops at the first button that reports the press, so overlapping buttons act at most
            // once per tap.
            if (mMenuButton[j].IsButtonPointerPressed(x, y)) {
                break;
            }
        }

        // Repaints after every press, even one that hits no button, to redraw pressed-state
        // images.
        repaint();
    }

    public void paint(Graphics g) {

        g.drawImage(mBackground, 0, 0, 0);
        for (int i = 0; i < mMenuButton.length; i++) {
            if (i == mMenuButton.length - 1 && MMITMainMidlet.IsHardwareBackKeySupported()) {
                break;
            }
            mMenuButton[i].DrawButtons(g);
        }
        // The banner is drawn last so it sits over the buttons, and its callback repaints the menu
        // when the banner changes.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            public void BannerChangedNotification(boolean mShowingAds) {
                repaint();
            }
        }, 80, 15, this);
    }

    /**
     * About and help set isShowAds before leaving, so a full-screen ad appears when the menu
     * returns.
     */
    public void ButtonClickNotification(int aButtonId){
        switch(aButtonId){
            case BUTTON_ID_ABOUT:
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("appicon.png", this);
                about.setBackgroundColor(0x7adcfd);
                mMidlet.mDisplay.setCurrent(about);
                 break;
            case BUTTON_ID_EXIT:
                mMidlet.close();
                break;
            case BUTTON_ID_PLAY:
                // Play and score switch to canvases built once in startMainApp, so their state
                // carries over between visits.
                mMidlet.mDisplay.setCurrent(mMidlet.mGameCanvas);
                break;
            case BUTTON_ID_SCORE:
                MainMIDlet.IsShowScore = true;
                mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
                break;
            case BUTTON_ID_HELP:
                isShowAds = true;

                AboutProductCanvas help = new AboutProductCanvas("gameImage/help.png", "gameImage/backp1.png", "gameImage/backps1.png", this);
                help.SetXYPositionOfButton(MMITMainMidlet.GetScreenWidth() - 40, MMITMainMidlet.GetScreenHeight() - 40);
                mMidlet.mDisplay.setCurrent(help);
                break;
            case BUTTON_ID_FACEBOOK:
                // Link buttons only open the browser and leave the menu as the current screen.
                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Example-Games/1000000000000000");
                break;
            case BUTTON_ID_MORE_APPS:
                MMITMainMidlet.LaunchBrowser("http://www.gamestudio.example/"
                        + "moreapps/j2me/moreapps.aspx?client=100");
                break;
            case BUTTON_ID_RATEUS:
                MMITMainMidlet.LaunchBrowser("http://www.gamestudio.example/moreapps/rateus/rate_us.aspx?id=" + BannerStarterImpl.mBlockFileName + "&clientid=100&platform=j2me&adsstatus=1");
                break;
        }
    }

    public void MMITSoundPlayCompleted(int aNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
