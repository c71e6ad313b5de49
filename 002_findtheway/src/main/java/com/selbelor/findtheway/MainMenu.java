/*
 * Main menu canvas of the game. It draws a background image, seven image buttons and an ad banner,
 * and sends each button click to another screen, to a browser launch or to closing the MIDlet.
 * Images and buttons are loaded in showNotify and dropped in hideNotify, so they exist only while
 * the menu is visible, and paint relies on that order. The About and Help buttons set a flag that
 * makes the next showNotify request a full-screen ad before reloading. The back command is wired
 * to the same path as the on-screen exit button.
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

public class MainMenu extends Canvas implements IButtonInterface,
        IMmitSoundPlayerInterface {

    /**
     * Ids are handed to each ButtonClass in LoadButton and switched on in ButtonClickNotification;
     * they only need to differ from each other.
     */
    private final int BUTTON_ID_PLAY = 1;
    private final int BUTTON_ID_MORE_APPS = 2;
    private final int BUTTON_ID_ABOUT = 3;
    private final int BUTTON_ID_SCORE = 4;
    private final int BUTTON_ID_HELP = 5;
    private final int BUTTON_ID_FACEBOOK = 6;
    private final int BUTTON_ID_EXIT = 7;

    /**
     * Set when leaving for the About or Help screen. showNotify uses it once and clears it, so the
     * full-screen ad is requested only on the return from those screens, not on every show.
     */
    private boolean isShowAds = false;
    /**
     * Filled by LoadButton in the order of its buttonId array, so index 6 is the exit button,
     * which paint and pointerPressed skip when a hardware back key exists.
     */
    ButtonClass[] mMenuButton = new ButtonClass[7];
    Image mBackground = null;
    private MainMIDlet mMidlet;
    private String mhelpData = "Tap screen to start the game.\nOn seeing the arrow tap screen to jump the car to avoid collision.\nFuel tank icon will refill the car tank.\nBoost up icon will allow the car to jump by itself.";

    public MainMenu(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
        // Back command goes into ButtonClickNotification with the exit id, so a back press closes
        // the MIDlet the same way as the on-screen exit button.
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                ButtonClickNotification(BUTTON_ID_EXIT);
            }
        });
    }

    public void LoadButton() {
        int xCordi = 0;
        int yCordi = 0;
        int margin = 5;
        // Maps array index to id: image menu/(i+1).png belongs to the button with id buttonId[i].
        // For example, index 3 loads menu/4.png and acts as Play.
        int[] buttonId = new int[]{BUTTON_ID_SCORE, BUTTON_ID_MORE_APPS, BUTTON_ID_FACEBOOK, BUTTON_ID_PLAY, BUTTON_ID_ABOUT, BUTTON_ID_HELP, BUTTON_ID_EXIT};
        for (int i = 0; i < mMenuButton.length; i++) {
            // Coordinates are set after construction because the exit button's position depends on
            // its own image size, which is only known once the button exists.
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png", "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            switch (i) {
                case 0:
                    xCordi = 240;
                    yCordi = 177;
                    break;
                case 1:
                    xCordi = 284;
                    yCordi = 135;
                    break;
                case 2:
                    xCordi = 36;
                    yCordi = 164;
                    break;
                case 3:
                    xCordi = 117;
                    yCordi = 163;
                    break;
                case 4:
                    xCordi = 199;
                    yCordi = 129;
                    break;
                case 5:
                    xCordi = 84;
                    yCordi = 129;
                    break;
                case 6:
                    // Exit button goes in the bottom-right corner. For example, a 320x240 screen
                    // and a 40x30 image give (280, 210).
                    xCordi = MMITMainMidlet.GetScreenWidth()-mMenuButton[i].GetWidthOfImage();
                    yCordi = MMITMainMidlet.GetScreenHeight()-mMenuButton[i].GetHeightOfImage();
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
        // Reloaded on each show because hideNotify sets the background to null and clears the
        // buttons; paint depends on this having run first.
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        LoadButton();
    }

    protected void hideNotify() {
        super.hideNotify();
        // Clear image data when hide notify is called.
        mBackground = null;
        // Clear button.
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();
        }
        // Asks the VM to reclaim the released images while another screen is shown.
        System.gc();
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // A tap taken by the banner does not reach the buttons and skips the repaint.
        if (BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
            return;
        }
        for (int i = 0; i < mMenuButton.length; i++) {
            // Exit button is not drawn when a hardware back key exists, so it must not react to
            // taps either; this mirrors the check in paint.
            if (i == 6 && MMITMainMidlet.IsHardwareBackKeySupported()) {
                continue;
            }
            if (mMenuButton[i].IsButtonPointerPressed(x, y)) {
                // Stops at the first button that takes the tap, so at most one button handles it.
                break;
            }
        }
        repaint();
    }

    public void paint(Graphics g) {
        g.drawImage(mBackground, 0, 0, 0);
        for (int i = 0; i < mMenuButton.length; i++) {
            // Dont draw the exit button if a hardware back key is supported in this phone
            if (i == 6 && MMITMainMidlet.IsHardwareBackKeySupported()) {
                continue;
            } else {
                mMenuButton[i].DrawButtons(g);
            }
        }
        // Banner is drawn last so it sits over the menu; its callback repaints this canvas
        // whenever the banner changes.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
                new IBannerChangeCallback() {

                    public void BannerChangedNotification(boolean showingAds) {
                        repaint();
                    }
                }, 80, 15, this);

    }

    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            case BUTTON_ID_PLAY:
                // Play switches the display to the level canvas held by the MIDlet.
                mMidlet.mDisplay.setCurrent(mMidlet.mLevelCanvas);
                break;
            case BUTTON_ID_MORE_APPS:
                MMITMainMidlet.LaunchBrowser("http://www.moreapps.example/moreapps/j2me/moreapps.aspx?client=100");
                break;
            case BUTTON_ID_ABOUT:
                // Flag makes the menu request a full-screen ad when it is shown again after the
                // About screen.
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("appicon.png", this);
                about.setBackgroundColor(0x7ADCFD);
                mMidlet.mDisplay.setCurrent(about);
                break;
            case BUTTON_ID_SCORE:
                // Sets the shared static flag on MainMIDlet before switching to the score canvas.
                MainMIDlet.IsShowScore = true;
                mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
                break;
            case BUTTON_ID_HELP:
                isShowAds = true;
                AboutProductCanvas help = new AboutProductCanvas("gameImage/help.jpg", "gameImage/backp1.png", "gameImage/backps1.png", this);
                // Places the help screen's back button 40 pixels in from the right and bottom
                // edges.
                help.SetXYPositionOfButton(MMITMainMidlet.GetScreenWidth() - 40, MMITMainMidlet.GetScreenHeight() - 40);
                mMidlet.mDisplay.setCurrent(help);
                break;
            case BUTTON_ID_FACEBOOK:
                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Example-Studio/000000000000000");
                break;
            case BUTTON_ID_EXIT:
                mMidlet.close();
                break;


        }
    }

    public void MMITSoundPlayCompleted(int aNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
