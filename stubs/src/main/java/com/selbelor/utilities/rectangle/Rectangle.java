/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.rectangle;

/**
 * The box from (x, y) to (x1, y1), right and bottom edges excluded.
 */
public class Rectangle {

    private int mX;
    private int mY;
    private int mX1;
    private int mY1;

    public Rectangle(int aX, int aY, int aX1, int aY1, boolean aFlag) {
        mX = aX;
        mY = aY;
        mX1 = aX1;
        mY1 = aY1;
    }

    public int GetX() {
        return mX;
    }

    public int GetY() {
        return mY;
    }

    public int GetX1() {
        return mX1;
    }

    public boolean contains(int aX, int aY) {
        return aX >= mX && aX < mX1 && aY >= mY && aY < mY1;
    }
}
