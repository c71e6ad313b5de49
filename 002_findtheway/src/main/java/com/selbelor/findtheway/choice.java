/*
 * Level selection screen. It draws ten numbered level buttons in two rows of five and marks each
 * as unlocked or locked from a count read from storage. Tapping an open level stores its number in
 * the static LEVEL_SELECT and shows the game canvas. The count is read again in every showNotify,
 * and images and buttons are created there and released in hideNotify. Only buttons below the
 * count respond to taps. The back button and the back command both pass the main menu to the
 * full-screen ad handler.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Creates the level selection screen and load the next screen accordingly.
 */
public class choice extends Canvas implements IButtonInterface {

    /**
     * Kept apart from the level ids 1 to 10, which ButtonClickNotification treats as levels in its
     * default branch.
     */
    private static final int BUTTON_ID_BACK = 11;
    private ButtonClass mBack;
    private ButtonClass[] mLevelButton = new ButtonClass[10];
    private Image mLockImage;
    private Image mUnlockImage;
    private Image mBackground;
    private int Xcord = 0;
    private int Ycord = 0;
    private MainMIDlet mMidlet;
    /**
     * Number of the last tapped level, from 1 to 10; it is set before the game canvas is shown.
     */
    public static int LEVEL_SELECT = 1;
    private Image[] mImageNumber = new Image[10];
    /**
     * Number of playable levels: buttons whose index is below this count are drawn unlocked and
     * accept taps.
     */
    public static int mUnlockLevel = 5;

    protected void showNotify() {
        super.showNotify();
        // Read on every show so newly unlocked levels appear. Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number.
        mUnlockLevel = Integer.parseInt(FileHandler.ReadData("LevelUnlock.txt", "1"));
        mLockImage = MMITMainMidlet.loadImage("level/lock.png");
        mUnlockImage = MMITMainMidlet.loadImage("level/unlock.png");
        mBack = new ButtonClass("frog/backp.png", "frog/backp.png", 1, 1, BUTTON_ID_BACK, this);
        // Back button sits 2 pixels from the right edge and 5 from the top.
        mBack.SetCordinates(MMITMainMidlet.GetScreenWidth() - mBack.GetWidthOfImage() - 2, 5);
        mBackground = MMITMainMidlet.loadImage("level/selection.jpg");
        LoadButton();
    }

    /**
     * Loads the number images and the level buttons and positions the buttons in two rows.
     */
    public void LoadButton() {
        // Digit images 0 to 9; paint builds the number 10 from the 1 and 0 images.
        for (int i = 0; i < mImageNumber.length; i++) {
            mImageNumber[i] = MMITMainMidlet.loadImage("Number/" + i + ".png");
        }
        for (int i = 0; i < mLevelButton.length; i++) {
            // Even and odd indices alternate between two button images.
            if (i % 2 == 0) {
                mLevelButton[i] = new ButtonClass("level/1.png", "level/1s.png", 1, 1, i + 1, this);
            } else {
                mLevelButton[i] = new ButtonClass("level/2.png", "level/2s.png", 1, 1, i + 1, this);
            }
            if (i == 0 || i == 5) {
                // Start of each row (indices 0 and 5) centres five buttons with four 10-pixel
                // gaps. For example, a 320-wide screen and 40-wide buttons give (320-200-40)/2 =
                // 40, then 90, 140, 190 and 240.
                Xcord = (MMITMainMidlet.GetScreenWidth() - (mLevelButton[i].GetWidthOfImage()) * 5 - 40) / 2;
            } else {
                Xcord += mLevelButton[i].GetWidthOfImage() + 10;
            }
            if (i < 5) {
                // First five buttons form the top row at y=70 and the next five the lower row at
                // y=150.
                Ycord = 70;
            } else {
                Ycord = 150;
            }
            mLevelButton[i].SetCordinates(Xcord, Ycord);
        }
    }

    protected choice(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
        // Back command takes the same branch as the on-screen back button.
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                ButtonClickNotification(BUTTON_ID_BACK);
            }
        });
    }

    protected void hideNotify() {
        super.hideNotify();
        // Clear image data when hide notify is called.
        mBackground = null;
        mLockImage = null;
        mUnlockImage = null;
        mBack.ClearButton();
        for (int i = 0; i < mImageNumber.length; i++) {
            mImageNumber[i] = null;
        }
        for (int i = 0; i < mLevelButton.length; i++) {
            mLevelButton[i].ClearButton();
        }
        System.gc();

    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // When the on-screen back button takes the tap and no hardware back key exists, handling
        // ends here after a repaint.
        if (mBack.IsButtonPointerPressed(x, y)) {
            if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                repaint();
                return;
            }
        }
        if (BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
            return;
        }
        for (int i = 0; i < mLevelButton.length; i++) {
            // Locked levels are skipped so their buttons never fire.
            if (i < mUnlockLevel) {
                if (mLevelButton[i].IsButtonPointerPressed(x, y)) {
                    repaint();
                    return;
                }
            }
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
    }

    protected void paint(Graphics g) {
        g.drawImage(mBackground, 0, 0, 0);
        if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
            mBack.DrawButtons(g);
        }
        for (int i = 0; i < mLevelButton.length; i++) {
            mLevelButton[i].DrawButtons(g);
            if (i < mUnlockLevel) {
                // Unlock or lock icon is centred under its button, 5 pixels below the button's
                // bottom edge.
                g.drawImage(mUnlockImage, mLevelButton[i].GetX() + (mLevelButton[i].GetWidthOfImage() - mUnlockImage.getWidth()) / 2, mLevelButton[i].GetY() + mLevelButton[i].GetHeightOfImage() + 5, 0);
            } else {
                g.drawImage(mLockImage, mLevelButton[i].GetX() + (mLevelButton[i].GetWidthOfImage() - mLockImage.getWidth()) / 2, mLevelButton[i].GetY() + mLevelButton[i].GetHeightOfImage() + 5, 0);
            }

        }
        // Loop runs i from 1 to 10, so button i-1 shows the number i.
        for (int i = 1; i <= mImageNumber.length; i++) {
            if (i == 10) {
                // Level 10 has no single digit image, so 1 and 0 are drawn side by side, with
                // their combined width of two digit widths centred on the button.
                g.drawImage(mImageNumber[1], mLevelButton[i - 1].GetX() + (mLevelButton[i - 1].GetWidthOfImage() - mImageNumber[1].getWidth() * 2) / 2, mLevelButton[i - 1].GetY() + (mLevelButton[i - 1].GetHeightOfImage() - mImageNumber[1].getHeight()) / 2, 0);
                g.drawImage(mImageNumber[0], mLevelButton[i - 1].GetX() + mImageNumber[1].getWidth() + (mLevelButton[i - 1].GetWidthOfImage() - mImageNumber[0].getWidth() * 2) / 2, mLevelButton[i - 1].GetY() + (mLevelButton[i - 1].GetHeightOfImage() - mImageNumber[0].getHeight()) / 2, 0);
            } else {
                g.drawImage(mImageNumber[i], mLevelButton[i - 1].GetX() + (mLevelButton[i - 1].GetWidthOfImage() - mImageNumber[i].getWidth()) / 2, mLevelButton[i - 1].GetY() + (mLevelButton[i - 1].GetHeightOfImage() - mImageNumber[i].getHeight()) / 2, 0);
            }
        }
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            public void BannerChangedNotification(boolean mShowingAds) {
                repaint();
            }
        }, 80, 15, this);
    }

    public void ButtonClickNotification(int i) {
        switch (i) {
            case BUTTON_ID_BACK:
                // Back passes the main menu to the full-screen ad handler instead of switching the
                // display here.
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMIDlet.mMainMidletS.mMainMenu);
                break;

            default:
                // Any other id is a level number from 1 to 10, as given to the buttons in
                // LoadButton.
                LEVEL_SELECT = i;
                mMidlet.mDisplay.setCurrent(mMidlet.mGameCanvas);
                break;
        }
    }
}
