/*
 * Animates a frog that faces one of four ways, each with its own Sprite strip and Rectangle. load
 * reads the four strips through getpath, which also sets the frame count used to cut each strip,
 * then picks the facing from a suffix code. Every move method shifts the shared position and
 * applies the vertical step set by Jump, then moves all four sprites and rebuilds all four
 * rectangles together. update advances the frame of the current facing and paint draws only that
 * sprite. load must run before any setter, move or paint, since those use the sprites it creates.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.rectangle.Rectangle;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Frog {

   
    Image mFrogImage;
    Sprite mFrogRight;
    Sprite mFrogLeft;
    Sprite mFrogUp;
    Sprite mFrogDown;

    Random random;
    int mFrogX;
    int mFrogY;
    int mFrogWidthRight;
    int mFrogWidthLeft;
    int mFrogWidthUp;
    int mFrogWidthDown;
    /**
     * Shared by all four strips; load overwrites it with each strip in turn, so the last strip
     * loaded, the down one, sets the final value.
     */
    int mFrogHeight;
      /**
       * One counter for all four facings; load resets it to 0, and a change of FROG_FACE does not
       * reset it.
       */
      public int mFrogFrame = 0;
       /**
        * Frame count of the strip last chosen by getpath: 9 for right and left, 4 for up and down.
        */
       public int mFrogTotalFrame = 0;
    int mScreenWidth;
    int mScreenHeight;
    Rectangle mFrogRectRight;
    Rectangle mFrogRectLeft;
    Rectangle mFrogRectUp;
    Rectangle mFrogRectDown;
     /**
      * Vertical speed in pixels per move call; it is cut to an int when added to Y and then grows
      * by mYAcceleration.
      */
     float mVelocity = 0;
    float mYAcceleration = 0;
    public int FROG_BASE_ID_ROW;
   public  int FROG_BASE_ID_COLUMN;
     /**
      * Facing codes stored in FROG_FACE; any other value makes the switches in setFrame and paint
      * do nothing.
      */
     public final int FACE_RIGHT = 1;
    public final int FACE_LEFT = 2;
    public final int FACE_UP = 3;
    public final int FACE_DOWN = 4;
    public int FROG_FACE = FACE_RIGHT;

    public Frog() {
        random = new Random();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
    }

    /**
     * Rectangles are rebuilt as new objects, so a caller holding an earlier Rectangle keeps the
     * old position.
     */
    public void setX(int X) {
        mFrogX = X;

        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);

        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }

    public void setY(int Y) {
        mFrogY = Y;

        mFrogRight.setPosition(mFrogX,mFrogY);
        mFrogLeft.setPosition(mFrogX,mFrogY);
        mFrogUp.setPosition(mFrogX,mFrogY);
        mFrogDown.setPosition(mFrogX,mFrogY);

        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }

    public int getX() {
        return mFrogX;
    }

    public int getY() {
        return mFrogY;
    }

    /**
     * Each later move call adds the current speed to Y and then adds 1 to it. For example,
     * Jump(-3) moves Y by -3, -2, -1, 0, +1 over five calls, so a negative start rises, then
     * falls, because MIDP screen Y grows downward.
     */
    public void Jump(float aVelocity) {
        mVelocity = aVelocity;
        mYAcceleration = 1;
    }

    public void clear() {
        this.mFrogImage = null;
        this.mFrogRight = null;
    }

    /**
     * With speed and acceleration at zero, later move calls leave Y unchanged.
     */
    public void stopJump() {
       mVelocity = 0;
        mYAcceleration = 0;
    }

    /**
     * Y moves by the speed from before this call, and the speed grows only afterwards.
     */
    public void RightMove(int incr) {
        mFrogX += incr;
        mFrogY+=(int)mVelocity;
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mVelocity +=mYAcceleration;
        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }

    public void LeftMove(int incr) {
         mFrogX -= incr;
        mFrogY+=(int)mVelocity;
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mVelocity +=mYAcceleration;
        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }
    /**
     * X is untouched here, so vertical travel comes only from the speed set by Jump; with no jump
     * active the frog stays put.
     */
    public void UpMove() {

        mFrogY+=(int)mVelocity;
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mVelocity +=mYAcceleration;
        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }
    /**
     * Same step as UpMove; the direction of travel comes only from the sign of mVelocity.
     */
    public void DownMove() {
      
        mFrogY+=(int)mVelocity;
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mVelocity +=mYAcceleration;
        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }
     /**
      * Sets X without any jump step, keeping Y and the speed as they are.
      */
     public void ManipulatePosition(int mFixPosition) {
         mFrogX =mFixPosition;
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogUp.setPosition(mFrogX, mFrogY);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);
    }
    /**
     * direction is a code ending in FR, FL, FU or FD. It only sets the starting facing, since all
     * four strips are always loaded.
     */
    public void load(int X, int Y, int idrow,int idcolumn,  String direction) {

        mFrogX = X;
        mFrogY = Y ;
        FROG_BASE_ID_ROW=idrow;
        FROG_BASE_ID_COLUMN=idcolumn;


        // getpath runs before each division and sets mFrogTotalFrame for that strip. If the
        // division came first, it would use the previous strip's count, or 0 on the first call,
        // which throws ArithmeticException.
        mFrogImage = MMITMainMidlet.loadImage(getpath("FR"));
        // Integer division cuts the strip into equal frames; for example, a 360-pixel strip with 9
        // frames gives 40-pixel frames. MIDP's Sprite needs the image width to be a whole multiple
        // of this frame width.
        mFrogWidthRight = mFrogImage.getWidth()/mFrogTotalFrame;
        mFrogHeight = mFrogImage.getHeight();
        mFrogFrame = 0;
        this.mFrogRight = new Sprite(mFrogImage,mFrogWidthRight,mFrogHeight);
        mFrogRight.setPosition(mFrogX, mFrogY);
        mFrogRight.setFrame(mFrogFrame);

        mFrogImage = MMITMainMidlet.loadImage(getpath("FL"));
        mFrogWidthLeft = mFrogImage.getWidth()/mFrogTotalFrame;
        mFrogHeight = mFrogImage.getHeight();
        mFrogFrame = 0;
        this.mFrogLeft = new Sprite(mFrogImage,mFrogWidthLeft,mFrogHeight);
        mFrogLeft.setPosition(mFrogX, mFrogY);
        mFrogLeft.setFrame(mFrogFrame);

        mFrogImage = MMITMainMidlet.loadImage(getpath("FU"));
        mFrogWidthUp = mFrogImage.getWidth()/mFrogTotalFrame;
        mFrogHeight = mFrogImage.getHeight();
        mFrogFrame = 0;
        this.mFrogUp = new Sprite(mFrogImage,mFrogWidthUp,mFrogHeight);
        mFrogUp.setPosition(mFrogX,mFrogY);
        mFrogUp.setFrame(mFrogFrame);

        mFrogImage = MMITMainMidlet.loadImage(getpath("FD"));
        mFrogWidthDown = mFrogImage.getWidth()/mFrogTotalFrame;
        mFrogHeight = mFrogImage.getHeight();
        mFrogFrame = 0;
        this.mFrogDown = new Sprite(mFrogImage,mFrogWidthDown,mFrogHeight);
        mFrogDown.setPosition(mFrogX, mFrogY);
        mFrogDown.setFrame(mFrogFrame);

        mFrogRectRight = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthRight, mFrogY + mFrogHeight, false);
        mFrogRectLeft = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthLeft, mFrogY + mFrogHeight, false);
        mFrogRectUp = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthUp, mFrogY + mFrogHeight, false);
        mFrogRectDown = new Rectangle(mFrogX, mFrogY, mFrogX + mFrogWidthDown, mFrogY + mFrogHeight, false);

        getDirection(direction);
    }

    /**
     * Matches by suffix, so a longer code ending in a known pair also matches; an unknown suffix
     * leaves FROG_FACE unchanged.
     */
    public void getDirection(String direction) {
        if(direction.endsWith("FR"))
              FROG_FACE = FACE_RIGHT;
      else  if(direction.endsWith("FL"))
              FROG_FACE = FACE_LEFT;
      else  if(direction.endsWith("FU"))
              FROG_FACE = FACE_UP;
      else  if(direction.endsWith("FD"))
              FROG_FACE = FACE_DOWN;
    }
     /**
      * Besides returning the path, it sets mFrogTotalFrame; an unknown code falls back to the
      * right-facing strip with 9 frames.
      */
     public String  getpath(String direction) {
         String mPath = "frog/1.png";
       mFrogTotalFrame = 9;
        if(direction.endsWith("FR")){
             mPath =  "frog/1.png";
           mFrogTotalFrame = 9;
        }
         else if(direction.endsWith("FL")){
              mPath =  "frog/2.png";
               mFrogTotalFrame = 9;
         }

          else if(direction.endsWith("FU")){
              mPath =  "frog/3.png";
               mFrogTotalFrame = 4;
          }
           else if(direction.endsWith("FD")){
                mPath =  "frog/4.png";
                 mFrogTotalFrame = 4;
           }
           return mPath;
    }
       /**
        * Adds one frame per call and holds at the last allowed index: 5 for right and left, 3 for
        * up and down. From frame 0, six right-facing calls give 1, 2, 3, 4, 5, 5. Because the
        * counter is shared, a frog turning from right at frame 5 to up is clamped to 3 on its next
        * call.
        */
       public void setFrame(){
          switch(FROG_FACE){
           case FACE_RIGHT:
                     mFrogFrame++;
                if (mFrogFrame > 5)
                    mFrogFrame = 5;
                mFrogRight.setFrame(mFrogFrame);
                   break;
           case FACE_LEFT:
                     mFrogFrame++;
                if (mFrogFrame > 5)
                    mFrogFrame = 5;
                mFrogLeft.setFrame(mFrogFrame);
                   break;
           case FACE_UP:
                     mFrogFrame++;
                if (mFrogFrame > 3)
                    mFrogFrame = 3;
                mFrogUp.setFrame(mFrogFrame);
                   break;
           case FACE_DOWN:
                 mFrogFrame++;
                if (mFrogFrame > 3)
                    mFrogFrame = 3;
                mFrogDown.setFrame(mFrogFrame);
                   break;
       }

    }
    public void update() {
      setFrame();

    }

    /**
     * Only the current facing's sprite is drawn; the other three are kept in position but not
     * painted.
     */
    public void paint(Graphics g) {
        switch(FROG_FACE){
           case FACE_RIGHT:
                mFrogRight.paint(g);
                   break;
           case FACE_LEFT:
                mFrogLeft.paint(g);
                   break;
           case FACE_UP:
                mFrogUp.paint(g);
                   break;
           case FACE_DOWN:
                mFrogDown.paint(g);
                   break;
       }


    }
}
