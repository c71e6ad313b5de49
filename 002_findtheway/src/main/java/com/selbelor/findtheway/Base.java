/*
 * Holds one tile of the board. It loads its picture, remembers its pixel position and its row and
 * column index, and draws itself unless flagged. load must run before paint or painthelp, since it
 * sets the image those calls draw. isEmpty gates paint and isHelp gates painthelp.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Base {

   public int FROG_BASE_ID_ROW;
   public  int FROG_BASE_ID_COLUMN;
    Image     mStand;
    int       mBaseX;
    int       mBaseY;
    int       mBaseWidth;
    int       mBaseHeight;

    Random random;
    int mScreenWidth;
    int mScreenHeight;
    boolean isEmpty = false;
    boolean isHelp = false;

    public Base() {
        random = new Random();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
    }

    public void setX(int X) {
        mBaseX = X;
    }

    public void setY(int Y) {
        mBaseY = Y;
    }

    public int getX() {
        return mBaseX;
    }

    public int getY() {
        return mBaseY;
    }

    public void clear() {
        this.mStand = null;
    }

    /**
     * Both flags take mEmpty, so a base loaded empty is skipped by paint and by painthelp alike
     * until one flag is changed directly. Drawing uses anchor 0, which MIDP treats as top-left at
     * the stored position.
     */
    public void load(int X, int Y,  boolean mEmpty, int idrow, int idcolumn) {
        mStand = MMITMainMidlet.loadImage("frog/base.png");
        mBaseX = X;
        mBaseWidth = mStand.getWidth();
        mBaseHeight = mStand.getHeight();
        FROG_BASE_ID_ROW=idrow;
        FROG_BASE_ID_COLUMN=idcolumn;
        mBaseY = Y ;
       isEmpty = mEmpty;
        isHelp = mEmpty;
    }

    public void update() {

    }

    public void painthelp(Graphics g) {
        if (!isHelp)
            g.drawImage(mStand, mBaseX, mBaseY, 0);

    }

    public void paint(Graphics g) {
       if (!isEmpty)
            g.drawImage(mStand, mBaseX, mBaseY, 0);
    }
}
