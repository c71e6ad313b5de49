/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows an image centred on a background colour; a tap or the Back command returns to the given
 * screen.
 */
public class AboutCanvas extends Canvas {

    protected Image mImage;
    protected Displayable mBack;
    private int mColor = 0xffffff;

    public AboutCanvas(String aImage, Displayable aBack) {
        setFullScreenMode(true);
        mImage = MMITMainMidlet.loadImage(aImage);
        mBack = aBack;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                Back();
            }
        });
    }

    public void setBackgroundColor(int aColor) {
        mColor = aColor;
    }

    protected void Back() {
        MMITMainMidlet.mDisplay.setCurrent(mBack);
    }

    protected void pointerPressed(int x, int y) {
        Back();
    }

    protected void paint(Graphics g) {
        g.setColor(mColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(mImage, (MMITMainMidlet.GetScreenWidth() - mImage.getWidth()) / 2,
                (MMITMainMidlet.GetScreenHeight() - mImage.getHeight()) / 2, 0);
    }
}
