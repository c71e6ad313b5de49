/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button: drawn normal, or pressed once after a press, and hit-tested by its image's
 * bounds. It acts a moment after the press, as the games expect: the pressed image shows and the
 * tap's release reaches the screen that was tapped before the listener changes anything.
 */
public class ButtonClass {

    private static final int CLICK_DELAY = 200;
    private static final Timer mClickTimer = new Timer();

    private static boolean mSoundStatus;
    private Image mImage;
    private Image mPressedImage;
    private int mX;
    private int mY;
    private int mId;
    private IButtonInterface mListener;
    private boolean mPressed;

    public ButtonClass(String aImage, String aPressedImage, int aX, int aY, int aId, IButtonInterface aListener) {
        mImage = MMITMainMidlet.loadImage(aImage);
        mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
        mX = aX;
        mY = aY;
        mId = aId;
        mListener = aListener;
    }

    public static void SetSoundStatus(boolean aStatus) {
        mSoundStatus = aStatus;
    }

    public void SetCordinates(int aX, int aY) {
        mX = aX;
        mY = aY;
    }

    public int GetX() {
        return mX;
    }

    public int GetY() {
        return mY;
    }

    public int GetWidthOfImage() {
        return mImage.getWidth();
    }

    public int GetHeightOfImage() {
        return mImage.getHeight();
    }

    /**
     * On a hit the button draws pressed at the next paint, and about 200 ms later the listener
     * gets its id on the display's event thread.
     */
    public boolean IsButtonPointerPressed(int aX, int aY) {
        if (mImage == null || aX < mX || aY < mY || aX >= mX + mImage.getWidth() || aY >= mY + mImage.getHeight()) {
            return false;
        }
        mPressed = true;
        mClickTimer.schedule(new TimerTask() {
            public void run() {
                MMITMainMidlet.mDisplay.callSerially(new Runnable() {
                    public void run() {
                        mListener.ButtonClickNotification(mId);
                    }
                });
            }
        }, CLICK_DELAY);
        return true;
    }

    public void DrawButtons(Graphics g) {
        g.drawImage(mPressed ? mPressedImage : mImage, mX, mY, 0);
        mPressed = false;
    }

    public void ClearButton() {
        mImage = null;
        mPressedImage = null;
    }
}
