/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * An AboutCanvas with an on-screen back button as well.
 */
public class AboutProductCanvas extends AboutCanvas implements IButtonInterface {

    private ButtonClass mBackButton;

    public AboutProductCanvas(String aImage, String aBackImage, String aBackPressedImage, Displayable aBack) {
        super(aImage, aBack);
        mBackButton = new ButtonClass(aBackImage, aBackPressedImage, 0, 0, 1, this);
    }

    public void SetXYPositionOfButton(int aX, int aY) {
        mBackButton.SetCordinates(aX, aY);
    }

    protected void pointerPressed(int x, int y) {
        mBackButton.IsButtonPointerPressed(x, y);
    }

    public void ButtonClickNotification(int aButtonId) {
        Back();
    }

    protected void paint(Graphics g) {
        super.paint(g);
        mBackButton.DrawButtons(g);
    }
}
