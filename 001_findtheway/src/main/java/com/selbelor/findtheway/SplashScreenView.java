package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen splash image. Once shown, it waits the given time and then starts the sound
 * question, which leads on to the main menu.
 */
public class SplashScreenView extends Canvas {

    private Image mSplash;
    private int mTime;
    private Timer mTimer;

    public SplashScreenView(int aTime) {
        setFullScreenMode(true);
        mTime = aTime;
    }

    protected void showNotify() {
        super.showNotify();
        mSplash = MMITMainMidlet.loadImage("splash.png");
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                public void run() {
                    MainMIDlet.mMainMidletS.StartSoundCheck();
                }
            }, mTime);
        }
    }

    protected void hideNotify() {
        super.hideNotify();
        mSplash = null;
    }

    protected void paint(Graphics g) {
        g.drawImage(mSplash, 0, 0, 0);
    }
}
