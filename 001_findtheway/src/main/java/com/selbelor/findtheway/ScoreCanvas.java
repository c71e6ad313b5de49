/*
 * Shows and keeps the list of submitted round times. submitScore reads the stored "ScoreList"
 * text, puts the new time in descending order and writes back at most MAX_TIMES entries.
 * showNotify reads the list again each time the screen appears, so a time submitted while the
 * screen was hidden shows up, and paint formats each entry as hours, minutes and seconds. The
 * background image and back button exist only between showNotify and hideNotify, and both the back
 * button and the Back command return to the main menu.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The Score screen: the submitted times, best first, kept under "ScoreList" as seconds with a
 * comma after each.
 */
public class ScoreCanvas extends Canvas implements IButtonInterface {

    /**
     * Cap on stored entries; a new time smaller than all five stored ones is dropped.
     */
    private static final int MAX_TIMES = 5;
    private MainMIDlet mMidlet;
    private Image mBackground;
    private ButtonClass mBack;
    /**
     * Starts empty so paint has an array before the first read.
     */
    private int[] mTimes = new int[0];

    public ScoreCanvas(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                ButtonClickNotification(0);
            }
        });
    }

    /**
     * Each entry is counted by its trailing comma, so "3725,5," gives two times and any text after
     * the last comma is ignored; an empty store gives an empty array.
     */
    private void readTimes() {
        String list = FileHandler.ReadData("ScoreList", "");
        int count = 0;
        for (int i = 0; i < list.length(); i++) {
            if (list.charAt(i) == ',') {
                count++;
            }
        }
        mTimes = new int[count];
        for (int i = 0, start = 0; i < count; i++) {
            int end = list.indexOf(',', start);
            mTimes[i] = Integer.parseInt(list.substring(start, end));
            start = end + 1;
        }
    }

    /**
     * Adds a time in seconds to the list, which keeps the best MAX_TIMES.
     */
    public void submitScore(int aSeconds) {
        readTimes();
        int position = 0;
        // Skips every stored time that is at least as large, so larger times come first and a tie
        // goes after the equal entry already stored.
        while (position < mTimes.length && mTimes[position] >= aSeconds) {
            position++;
        }
        StringBuffer list = new StringBuffer();
        // Example: stored 3725,5 and a new 100 give position 1 and write "3725,100,5,"; with five
        // stored times all above the new one, position is 5 and the loop stops before writing it.
        for (int i = 0; i <= mTimes.length && i < MAX_TIMES; i++) {
            if (i == position) {
                list.append(aSeconds).append(',');
            } else {
                // Entries after the insertion point move one place down, so they are read from
                // index i - 1.
                list.append(mTimes[i < position ? i : i - 1]).append(',');
            }
        }
        FileHandler.WriteData("ScoreList", list.toString());
    }

    protected void showNotify() {
        super.showNotify();
        readTimes();
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        mBack = new ButtonClass("gameImage/backp1.png", "gameImage/backps1.png", MMITMainMidlet.GetScreenWidth() - 40,
                MMITMainMidlet.GetScreenHeight() - 40, 1, this);
    }

    protected void hideNotify() {
        super.hideNotify();
        mBackground = null;
        mBack.ClearButton();
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        mBack.IsButtonPointerPressed(x, y);
    }

    protected void paint(Graphics g) {
        g.drawImage(mBackground, 0, 0, 0);
        g.setColor(0);
        g.drawString("Score", MMITMainMidlet.GetScreenWidth() / 2, 20, Graphics.TOP | Graphics.HCENTER);
        if (mTimes.length == 0) {
            g.drawString("No score yet", MMITMainMidlet.GetScreenWidth() / 2, 60, Graphics.TOP | Graphics.HCENTER);
        }
        for (int i = 0; i < mTimes.length; i++) {
            int time = mTimes[i];
            // Example: 3725 seconds is 1 hour, 2 minutes and 5 seconds and prints as "01:02:05".
            g.drawString((i + 1) + ".  " + twoDigits(time / 3600) + ":" + twoDigits(time % 3600 / 60) + ":"
                    + twoDigits(time % 60), MMITMainMidlet.GetScreenWidth() / 2, 60 + 25 * i, Graphics.TOP | Graphics.HCENTER);
        }
        mBack.DrawButtons(g);
    }

    private String twoDigits(int aValue) {
        return aValue < 10 ? "0" + aValue : String.valueOf(aValue);
    }

    public void ButtonClickNotification(int aButtonId) {
        // The button id is not checked, so the back button (id 1) and the Back command (0) act
        // alike.
        mMidlet.mDisplay.setCurrent(mMidlet.mMainMenu);
    }
}
