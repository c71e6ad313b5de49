/*
 * Startup prompt that shows Yes and No buttons over the menu background and records the answer in
 * the static isSoundPlay flag. After either answer it hands over to the main menu. Images and
 * buttons are created in showNotify and released in hideNotify, so paint and pointerPressed assume
 * the canvas is visible. Button sounds are switched off while the prompt is open.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundCheck extends Canvas implements IButtonInterface {

    private Image mBackgroundImage;
    private Image mPopupImage;
    private ButtonClass mYesButton, mNoButton;
    /**
     * Stays false unless the player taps Yes; it is public and static so other classes can read
     * it.
     */
    public static boolean isSoundPlay = false;

    public SoundCheck() {
        setFullScreenMode(true);
    }

    protected void showNotify() {
        super.showNotify();
        ButtonClass.SetSoundStatus(false);
        mBackgroundImage = MMITMainMidlet.loadImage("menu/menu.jpg");
        mPopupImage = MMITMainMidlet.loadImage("gameImage/popup.png");
        mYesButton = new ButtonClass("gameImage/1.png", "gameImage/1s.png",
                0, 0, 1, this);
        mNoButton = new ButtonClass("gameImage/2.png", "gameImage/2s.png",
                0, 0, 2, this);
        // Fixed positions put the two buttons 100 pixels apart at y=140.
        mYesButton.SetCordinates(100, 140);
        mNoButton.SetCordinates(200, 140);
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // Unlike the main menu, a tap on the ad does not stop the buttons from also being checked.
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        mYesButton.IsButtonPointerPressed(x, y);
        mNoButton.IsButtonPointerPressed(x, y);
        repaint();
    }

    protected void hideNotify() {
        super.hideNotify();
        mBackgroundImage = null;
        mPopupImage = null;
        mYesButton.ClearButton();
        mNoButton.ClearButton();
    }

    public void ButtonClickNotification(int i) {
        switch (i) {
            case 1:
                isSoundPlay = true;
                break;
            case 2:
                isSoundPlay = false;
                break;
        }

        // Runs for every id, so either answer leads to the main menu.
        MainMIDlet.mMainMidletS.StartMainMenu();

    }

    protected void paint(Graphics g) {
        g.drawImage(mBackgroundImage, 0, 0, 0);
        // Centres the popup on screen. For example, a 200x100 popup on 320x240 lands at (60, 70).
        g.drawImage(mPopupImage, (MMITMainMidlet.GetScreenWidth() - mPopupImage.getWidth()) / 2, (MMITMainMidlet.GetScreenHeight() - mPopupImage.getHeight()) / 2, 0);
        mYesButton.DrawButtons(g);
        mNoButton.DrawButtons(g);
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
                new IBannerChangeCallback() {

                    public void BannerChangedNotification(boolean mShowingAds) {
                        repaint();
                    }
                }, 70, 18, SoundCheck.this);
    }
}
