/*
 * Runs a dodging game on a full-screen canvas: the player touches a cursor image and drags it to
 * avoid blades falling from above the screen. Two MMITThread timers call
 * MMITThreadNotificationCallback, one scrolling the background and raising the speed, the other
 * moving and recycling blades, checking hits, taking lives and advancing the timer, while paint
 * only draws the fields they change. showNotify loads images and state once, guarded by
 * isShowNotifyCalled, and the leave paths clear that flag so the next hideNotify frees everything.
 * After game over, paint shows a dialog whose buttons replay, submit the time, open a rating page
 * or go back.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.tools.FileHandler;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements the thread, button and sound callbacks so the two timers, the game-over buttons and
 * the sound player can call back into this canvas.
 */
public class GameCanvas extends Canvas implements IMmitThreadInterface,
	IButtonInterface, IMmitSoundPlayerInterface {

    private final int STATE_STANDING = 1;
    private final int STATE_PLAYING = 2;
    private final int STATE_OVER = 3;
    /**
     * Moves from STANDING to PLAYING when the cursor is touched, to OVER when lives reach zero or
     * the touch is lifted, and back to STANDING on replay or submit.
     */
    private int GAME_STATE = STATE_STANDING;
    private MMITThread mFingerThread;
    private MMITThread mBackGroundThread;
    private final int THREAD_NUMBER_BACKGROUND = 1;
    private final int THREAD_NUMBER_FINGER = 2;
    /**
     * Milliseconds between timer callbacks; the speed ramp lowers these, and showNotify and
     * newGame set them back to 60.
     */
    private int THREAD_SLEEP_BACKGROUND = 60;
    private int THREAD_SLEEP_FINGER = 60;
    /**
     * Counts background ticks while playing and stops at 120, so the speed ramp fires only twice.
     */
    int SPEED_INCREASING_COUNTER = 0;
    private int mBackgroundIncreaseSpeed = 6;
    Image mImageGameOver;
    Image mImageLife;
    Image mImageLifeGone;
    Image mBackground;
    Image mFinger;
    Image mStrip;
    int mScreenHeight;
    int mScreenWidth;
    /**
     * Vertical space left between one blade and the next one stacked above it.
     */
    int mGap = 100;
    private int mBackGround1_Y = 0;
    private int mBackGround_X = 0;
    /**
     * Kept 500 pixels above the first copy so that the two copies together cover the scrolling
     * screen.
     */
    private int mBackGround2_Y = 0;
    private int mFingerX = 0;
    private int mFingerY = 0;
    Rectangle mFingerRect;
    Rectangle mLifeRect[] = new Rectangle[3];
    private Vector mBladeVector = new Vector(1, 1);
    private Blade mBlade;
    private int TOTAL_LIFE = 3;
    private boolean isShowBlood;
    Image mBloodImage;
    Sprite mBlood;
    int mBloodCurrentFrame = 0;
    /**
     * Counts repaints after game over; the dialog appears only once it passes 30.
     */
    int mSwitchCanvasCounter = 0;
    private MainMIDlet mMidlet;
    private final int BUTTON_REPLAY = 1;
    private final int BUTTON_SUBMIT = 2;
    private final int BUTTON_RATEUS = 3;
    private final int BUTTON_BACK = 4;
    Image mGameOverBackground;
    ButtonClass mGameOverButton[] = new ButtonClass[4];
    int xCord = 0, yCord = 0;
    /**
     * Set once showNotify has loaded everything; BackfromGame, Submit and Back clear it, so the
     * next show reloads and the next hide frees resources.
     */
    boolean isShowNotifyCalled = false;
    /**
     * Ads flag
     */
    boolean isShowAdd = true;
    Random random;

    /**
     * Does the full load and reset only on the first show after the flag is cleared; a show after
     * a plain interruption keeps the running state.
     */
    protected void showNotify() {
	super.showNotify();
	if (!isShowNotifyCalled) {
	    SPEED_INCREASING_COUNTER = 0;
	    THREAD_SLEEP_BACKGROUND = 60;
	    THREAD_SLEEP_FINGER = 60;
	    random = new Random();
	    isShowAdd = true;
	    mScreenHeight = MMITMainMidlet.GetScreenHeight();
	    mScreenWidth = MMITMainMidlet.GetScreenWidth();
	    mBloodCurrentFrame = 0;
	    mBloodImage = MMITMainMidlet.loadImage("blood/1.png");
	    // the blood image is a strip of 5 animation frames
	    mBlood = new Sprite(mBloodImage,
		    mBloodImage.getWidth() / 5, mBloodImage.getHeight());
	    mBlood.setFrame(mBloodCurrentFrame);
	    mImageGameOver = MMITMainMidlet.loadImage("images/gameover.png");
	    mBackground = MMITMainMidlet.loadImage("images/bg.jpg");
	    mFinger = MMITMainMidlet.loadImage("images/cursor.png");
	    mStrip = MMITMainMidlet.loadImage("images/strip.png");
	    mImageLife = MMITMainMidlet.loadImage("images/life.png");
	    mImageLifeGone = MMITMainMidlet.loadImage("images/lifegone.png");
	    // Slot 0 is the rightmost life icon and each next slot is one icon width further left.
	    // paint draws slots below TOTAL_LIFE as full.
	    for (int i = 0; i < mLifeRect.length; i++) {
		mLifeRect[i] = new Rectangle(
			mScreenWidth - (mImageLife.getWidth() * (i + 1)), mScreenHeight
			- mStrip.getHeight(),
			(mScreenWidth - (mImageLife.getWidth() * (i + 1))) + mImageLife.getWidth(),
			mStrip.getHeight() + mImageLife.getHeight(), false);
	    }
	    mFingerRect = new Rectangle((mScreenWidth - mFinger.getWidth()) / 2,
		    (mScreenHeight - mFinger.getHeight()) / 2,
		    ((mScreenWidth - mFinger.getWidth()) / 2) + mFinger.getWidth(),
		    ((mScreenHeight - mFinger.getHeight()) / 2) + mFinger.getHeight(), false);
	    LoadBlade();
	    elapsedTicks = 0;
	    mTimeCounter = "00:00:00";
	    mTimerCounter = 0;
	    mFingerX = mFingerRect.GetX();

	    mFingerY = mFingerRect.GetY();
	    mBackGround_X = 0;
	    mBackGround1_Y = 0;
	    // Puts the second copy directly above the first before any scrolling.
	    mBackGround2_Y = mBackGround1_Y - 500;
	    TOTAL_LIFE = 3;
	    mSwitchCanvasCounter = 0;
	    GAME_STATE = STATE_STANDING;
	    loadGameOver();
	    isShowNotifyCalled = true;
	    MainMIDlet.mMainMidletS.mSubmitScore.getScore();
	}
    }

    /**
     * Button i loads over/(i+1).png and its pressed image over/(i+1)s.png, and its id follows
     * mButtonId, so index 3 is the back button, which is aligned to the right edge.
     */
    public void loadGameOver() {
	int[] mButtonId = {BUTTON_REPLAY, BUTTON_SUBMIT, BUTTON_RATEUS, BUTTON_BACK};
	mGameOverBackground = MMITMainMidlet.loadImage("over/submitdlg.jpg");
	for (int i = 0; i < mGameOverButton.length; i++) {
	    mGameOverButton[i] = new ButtonClass("over/" + (i + 1) + ".png",
		    "over/" + (i + 1) + "s.png", 0, 0, mButtonId[i], this);

	    switch (i) {
		case 0:
		    xCord = 135;
		    yCord = 54;
		    break;
		case 1:
		    xCord = 61;
		    yCord = 121;
		    break;
		case 2:
		    xCord = 155;
		    yCord = 170;
		    break;
		case 3:
		    xCord = mScreenWidth - mGameOverButton[i].GetWidthOfImage();
		    yCord = 5;
		    break;
	    }
	    mGameOverButton[i].SetCordinates(xCord, yCord);
	}
    }

    public void LoadBlade() {
	// Eight blades are stacked above the screen, each one blade height plus mGap higher than the
	// last. With a height of 20 they sit at -120, -240, ... -960.
	for (int i = 0; i < 8; i++) {
	    Blade b = new Blade();
	    b.load(0, 0);
	    b.setX(getrandom(0, mScreenWidth - b.mBladeWidth));
	    b.setY(-(b.mBladeHeight + mGap) * (i + 1));
	    mBladeVector.addElement(b);
	}
    }

    /**
     * Adds min to a value from 0 to max minus 1; Random.nextInt throws if max is not positive.
     */
    public int getrandom(int min, int max) {
	return min + random.nextInt(max);
    }

    /**
     * A touch inside the cursor box starts play, sound and both timers; on the game-over screen
     * the back button at index 3 takes presses only when the device has no hardware back key.
     */
    protected void pointerPressed(int x, int y) {
	super.pointerPressed(x, y);
	System.out.print("PRESSED");
	if (GAME_STATE == STATE_STANDING) {
	    if (mFingerRect.contains(x, y)) {
		GAME_STATE = STATE_PLAYING;
		playSound(BACKGROUND_SOUND);
		startThread();
	    }
	}
	if (GAME_STATE == STATE_OVER) {
	    for (int i = 0; i < mGameOverButton.length; i++) {
		if (i == 3) {
		    if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
			mGameOverButton[i].IsButtonPointerPressed(x, y);
		    }
		} else {
		    mGameOverButton[i].IsButtonPointerPressed(x, y);
		}
	    }
	}
	repaint();
    }

    /**
     * Centres the cursor image on the touch point, but only while playing.
     */
    protected void pointerDragged(int x, int y) {
	super.pointerDragged(x, y);
	if (GAME_STATE == STATE_PLAYING) {
	    mFingerX = x - mFinger.getWidth() / 2;
	    mFingerY = y - mFinger.getHeight() / 2;
	}
    }

    /**
     * Lifting the finger while playing ends the game at once with no lives left.
     */
    protected void pointerReleased(int x, int y) {
	super.pointerReleased(x, y);
	if (GAME_STATE == STATE_PLAYING) {
	    TOTAL_LIFE = 0;
	    GAME_STATE = STATE_OVER;
	    playSound(GAMEOVER_SOUND);
	    new Thread(new Runnable() {
		public void run() {
		    try {
			Thread.sleep(2000);
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(GameCanvas.this);
		    } catch (InterruptedException ex) {
		    }
		}
	    });
	}
    }

    /**
     * The null checks stop a second pair of timers being made; StopThread nulls the fields so a
     * later call can start new ones.
     */
    public void startThread() {
	if (mFingerThread == null) {
	    mFingerThread = new MMITThread(this, THREAD_NUMBER_FINGER);
	    mFingerThread.StartThread(THREAD_SLEEP_FINGER);
	}
	if (mBackGroundThread == null) {
	    mBackGroundThread = new MMITThread(this, THREAD_NUMBER_BACKGROUND);
	    mBackGroundThread.StartThread(THREAD_SLEEP_BACKGROUND);
	}
    }

    public void StopThread() {
	if (mFingerThread != null) {
	    mFingerThread.StopThread();
	    mFingerThread = null;
	}
	if (mBackGroundThread != null) {
	    mBackGroundThread.StopThread();
	    mBackGroundThread = null;
	}
    }
    public String mTimeCounter = "00:00:00";
    private int mTimerCounter;

    /**
     * Counts finger ticks and steps mTimerCounter once every 10, then formats it as hours, minutes
     * and seconds; for example 3725 gives 01:02:05.
     */
    private void UpdateGameTimer() {
	elapsedTicks++;
	if (elapsedTicks >= 10) {
	    mTimerCounter++;
	    elapsedTicks = 0;
	    int hour = mTimerCounter / 3600;
	    int min = (mTimerCounter % 3600) / 60;
	    int sec = (mTimerCounter % 3600) % 60;
	    mTimeCounter = ((hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour))
		    + ":"
		    + (min < 10 ? ("0" + String.valueOf(min)) : String.valueOf(min))
		    + ":"
		    + (sec < 10 ? ("0" + String.valueOf(sec)) : String.valueOf(sec)));
	}
    }
    private int elapsedTicks;

    /**
     * The device back command goes through the same BUTTON_BACK path as the on-screen back button.
     */
    public GameCanvas(MainMIDlet mMidlet) {
	this.mMidlet = mMidlet;
	mSoundPlayer = new SoundPlayer(this);
	setFullScreenMode(true);
	MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
	    public void Exit() {
		ButtonClickNotification(BUTTON_BACK);
	    }
	});
    }

    /**
     * Frees images, buttons, timers and blades only when the flag has been cleared by a leave
     * path; otherwise only the sound stops, so the game can resume.
     */
    protected void hideNotify() {
	super.hideNotify();
	if (!isShowNotifyCalled) {
	    mImageGameOver = null;
	    mImageLife = null;
	    mImageLifeGone = null;
	    mBackground = null;
	    mFinger = null;
	    mStrip = null;
	    mGameOverBackground = null;

	    mBloodImage = null;
	    mBlood = null;
	    mSwitchCanvasCounter = 0;
	    for (int i = 0; i < mGameOverButton.length; i++) {
		mGameOverButton[i].ClearButton();
	    }
	    StopThread();
	    mBladeVector.removeAllElements();
	    System.gc();
	}
	mSoundPlayer.stopAllPlayer();
    }

    /**
     * Draws back to front: the two background copies, blades, cursor, bottom strip with timer and
     * lives, blood, then the game-over image and dialog.
     */
    protected void paint(Graphics g) {
	g.drawImage(mBackground, mBackGround_X, mBackGround1_Y, 0);
	g.drawImage(mBackground, mBackGround_X, mBackGround2_Y, 0);

	for (int i = 0; i < mBladeVector.size(); i++) {
	    Blade mBlade = (Blade) mBladeVector.elementAt(i);
	    mBlade.paint(g);
	}
	g.drawImage(mFinger, mFingerX, mFingerY, 0);

	g.drawImage(mStrip, 0, mScreenHeight
		- mStrip.getHeight(), 0);
	int color = g.getColor();
	g.setColor(255, 255, 255);

	g.drawString(mTimeCounter, 52, 295, 0);
	g.setColor(color);
	// Icon i uses slot i minus 1, so with TOTAL_LIFE 2 slots 0 and 1 show full and slot 2 shows
	// gone.
	for (int i = 1; i <= mLifeRect.length; i++) {
	    if (i <= TOTAL_LIFE) {
		g.drawImage(mImageLife, mLifeRect[i - 1].GetX(), (mLifeRect[i - 1].GetY() + 2), 0);
	    } else {
		g.drawImage(mImageLifeGone, mLifeRect[i - 1].GetX(), (mLifeRect[i - 1].GetY() + 2), 0);
	    }
	}
	if (isShowBlood) {
	    mBlood.paint(g);
	}
	if (GAME_STATE == STATE_OVER) {
	    g.drawImage(mImageGameOver, (mScreenWidth - mImageGameOver.getWidth()) / 2,
		    (mScreenHeight - mImageGameOver.getHeight()) / 2, 0);
	    mSwitchCanvasCounter++;
	    // The full-screen ad is requested once per game, because isShowAdd is cleared here and set
	    // again only by showNotify and newGame.
	    if (mSwitchCanvasCounter > 30) {
		if (isShowAdd) {
		    isShowAdd = false;
		    BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
		}
		g.drawImage(mGameOverBackground, 0, 0, 0);
		for (int i = 0; i < mGameOverButton.length; i++) {
		    if (i == 3) {
			if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
			    mGameOverButton[i].DrawButtons(g);
			}
		    } else {
			mGameOverButton[i].DrawButtons(g);
		    }

		}
		color = g.getColor();
		g.setColor(255, 255, 255);
		g.drawString(mTimeCounter, 80, 256, 0);
		g.setColor(color);
		color = g.getColor();
		g.setColor(255, 255, 255);
		try {
		    // Shows the stored score as a duration when it is not "0" and a name is set; any
		    // exception, such as a failed parse, skips drawing it.
		    if (!"0".equals(SubmitScore.mScore) && MainMIDlet.mMainMidletS.mSubmitScore.mName != null) {
			g.drawString(getDurationInFormat(Integer.parseInt(SubmitScore.mScore)), 107, 280, 0);
		    } else {
			g.drawString("00:00:00", 107, 280, 0);
		    }
		} catch (Exception e) {
		}
		g.setColor(color);
	    }
	}


    }
    public SoundPlayer mSoundPlayer;
    private final int GAMEOVER_SOUND = 1;
    private final int BACKGROUND_SOUND = 2;

    /**
     * Plays on a new thread and does nothing while SoundCheck.isSoundPlay is false; the game-over
     * sound first stops the player started with 20.
     */
    private void playSound(final int id) {
	if (SoundCheck.isSoundPlay) {
	    new Thread(new Runnable() {
		public void run() {
		    if (id == BACKGROUND_SOUND) {
			mSoundPlayer.playSoundMP3("/res/sound/background.mp3", 20);
		    } else if (id == GAMEOVER_SOUND) {
			mSoundPlayer.stopPlayer(20);
			mSoundPlayer.playSoundMP3("/res/sound/over.mp3", 1);
		    }
		}
	    }).start();
	}

    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }

    /**
     * Formats seconds as two-digit hours, minutes and seconds, as UpdateGameTimer does.
     */
    private String getDurationInFormat(int mScore) {
	int hour = mScore / 3600;
	int min = (mScore % 3600) / 60;
	int sec = (mScore % 3600) % 60;
	return ((hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour))
		+ ":"
		+ (min < 10 ? ("0" + String.valueOf(min)) : String.valueOf(min))
		+ ":"
		+ (sec < 10 ? ("0" + String.valueOf(sec)) : String.valueOf(sec)));
    }

    /**
     * Clearing the flag makes the next showNotify reload everything and the next hideNotify free
     * it.
     */
    public void BackfromGame() {
	isShowNotifyCalled = false;
    }

    /**
     * Resets a game without reloading images: it restores sleep times on any running timers,
     * re-stacks the blades at their starting heights with speed 6, and returns to STANDING.
     */
    public void newGame() {
	THREAD_SLEEP_BACKGROUND = 60;
	THREAD_SLEEP_FINGER = 60;
	SPEED_INCREASING_COUNTER = 0;
	if (mFingerThread != null) {
	    mFingerThread.SetSleepTime(THREAD_SLEEP_FINGER);
	}
	if (mBackGroundThread != null) {
	    mBackGroundThread.SetSleepTime(THREAD_SLEEP_BACKGROUND);
	}
	for (int i = 0; i < mLifeRect.length; i++) {
	    mLifeRect[i] = new Rectangle(
		    mScreenWidth - (mImageLife.getWidth() * (i + 1)), mScreenHeight
		    - mStrip.getHeight(),
		    (mScreenWidth - (mImageLife.getWidth() * (i + 1))) + mImageLife.getWidth(),
		    mStrip.getHeight() + mImageLife.getHeight(), false);
	}
	mFingerRect = new Rectangle((mScreenWidth - mFinger.getWidth()) / 2,
		(mScreenHeight - mFinger.getHeight()) / 2,
		((mScreenWidth - mFinger.getWidth()) / 2) + mFinger.getWidth(),
		((mScreenHeight - mFinger.getHeight()) / 2) + mFinger.getHeight(), false);
	for (int i = 0; i < mBladeVector.size(); i++) {
	    Blade mBlade = (Blade) mBladeVector.elementAt(i);
	    mBlade.setX(getrandom(0, mScreenWidth - mBlade.mBladeWidth));
	    mBlade.setY(-(mBlade.mBladeHeight + mGap) * (i + 1));
	    mBlade.mBladeIncreaseSpeed = 6;
	    mBlade.isCollided = false;
	}
	mFingerX = mFingerRect.GetX();
	mFingerY = mFingerRect.GetY();
	isShowAdd = true;
	mBackGround_X = 0;
	mBackGround1_Y = 0;
	mBackGround2_Y = mBackGround1_Y - 500;
	TOTAL_LIFE = 3;
	elapsedTicks = 0;
	mTimeCounter = "00:00:00";
	mTimerCounter = 0;
	mSwitchCanvasCounter = 0;
	GAME_STATE = STATE_STANDING;
    }

    /**
     * The background timer scrolls and ramps speed; the finger timer moves blades, recycles one,
     * ticks the clock, checks hits and steps the blood animation, and both then repaint.
     */
    public void MMITThreadNotificationCallback(int aNumber) {
	switch (aNumber) {
	    case THREAD_NUMBER_BACKGROUND:
		if (GAME_STATE == STATE_PLAYING) {
		    // two background copies scroll down and wrap around every 500 pixels
		    mBackGround1_Y += mBackgroundIncreaseSpeed;
		    mBackGround2_Y += mBackgroundIncreaseSpeed;
		    // When a copy reaches 500 it jumps to 500 above the other; for example, with the first
		    // at 504 and the second at 4, the first moves to -496.
		    if (mBackGround1_Y >= 500) {
			mBackGround1_Y = mBackGround2_Y - 500;
		    }
		    if (mBackGround2_Y >= 500) {
			mBackGround2_Y = mBackGround1_Y - 500;
		    }
		}
		// At counts 60 and 120 both sleeps drop by 10 and each blade gains 1 speed, so sleeps go
		// 60, 50, 40 and blade speed 6, 7, 8.
		if (GAME_STATE == STATE_PLAYING && SPEED_INCREASING_COUNTER < 120) {
		    SPEED_INCREASING_COUNTER++;
		    if (SPEED_INCREASING_COUNTER % 60 == 0) {
			THREAD_SLEEP_BACKGROUND = THREAD_SLEEP_BACKGROUND - 10;
			THREAD_SLEEP_FINGER = THREAD_SLEEP_FINGER - 10;
			mBackGroundThread.SetSleepTime(THREAD_SLEEP_BACKGROUND);
			mFingerThread.SetSleepTime(THREAD_SLEEP_FINGER);
			for (int i = 0; i < mBladeVector.size(); i++) {
			    Blade mBlade = (Blade) mBladeVector.elementAt(i);
			    mBlade.mBladeIncreaseSpeed = mBlade.mBladeIncreaseSpeed + 1;
			}
		    }
		}
		break;
	    case THREAD_NUMBER_FINGER:
		if (GAME_STATE == STATE_PLAYING) {
		    for (int i = 0; i < mBladeVector.size(); i++) {
			Blade mBlade = (Blade) mBladeVector.elementAt(i);
			mBlade.update(mBladeVector);
		    }
		    addBlade();
		    UpdateGameTimer();

		    for (int i = 0; i < mBladeVector.size(); i++) {
			Blade mBlade = (Blade) mBladeVector.elementAt(i);
			// Box collision: the host's pixel-level test reads past the image for the second blade
			// frame, and the images are solid.
			if (mBlade.mBlade.collidesWith(mFinger, mFingerX, mFingerY, false)) {
			    // isCollided lets each blade take at most one life until it is recycled or the
			    // game resets.
			    if (mBlade.isCollided == false) {
				if (TOTAL_LIFE > 0) {
				    TOTAL_LIFE--;
				    if (TOTAL_LIFE == 0) {
					GAME_STATE = STATE_OVER;
					playSound(GAMEOVER_SOUND);
				    }
				    isShowBlood = true;
				    mBlade.isCollided = true;
				}
			    }
			}
		    }
		}
		// Shows frames 0 to 4, one per finger tick at the cursor position, and hides the sprite
		// after frame 4.
		if (isShowBlood) {
		    mBloodCurrentFrame++;
		    if (mBloodCurrentFrame > 4) {
			mBloodCurrentFrame = 0;
			isShowBlood = false;
		    }
		    mBlood.setFrame(mBloodCurrentFrame);
		    mBlood.setPosition(mFingerX, mFingerY);
		}
		break;
	}
	repaint();
    }

    /**
     * Finds the highest blade, starting from the screen height, and moves at most one blade that
     * has fallen below the screen to one blade height plus mGap above it, with a new random x.
     */
    public void addBlade() {
	int minY = mScreenHeight;

	for (int i = 0; i < mBladeVector.size(); i++) {
	    Blade mBlade = (Blade) mBladeVector.elementAt(i);
	    if (mBlade.mBladeY <= minY) {
		minY = mBlade.mBladeY;
	    }
	}
	for (int i = 0; i < mBladeVector.size(); i++) {
	    Blade mBlade = (Blade) mBladeVector.elementAt(i);
	    if (mBlade.mBladeY > mScreenHeight) {
		mBlade.setY(minY - (mBlade.mBladeHeight + mGap));
		mBlade.setX(getrandom(0, mScreenWidth - mBlade.mBladeWidth));
		mBlade.isCollided = false;
		break;
	    }
	}


    }

    /**
     * Replay resets in place; Submit and Back clear the load flag so leaving this screen frees its
     * resources.
     */
    public void ButtonClickNotification(int i) {
	switch (i) {
	    case BUTTON_REPLAY:
		newGame();
		break;
	    case BUTTON_SUBMIT:
		isShowNotifyCalled = false;
		GAME_STATE = STATE_STANDING;
		// Stores "0" under Scores, then passes the tick count to the score screens and shows the
		// submit screen.
		FileHandler.WriteData("Scores", "0");
		MainMIDlet.mMainMidletS.mScoreCanvas.submitScore(mTimerCounter);
		MainMIDlet.mMainMidletS.mSubmitScore.submitScore(mTimerCounter);
		MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mSubmitScore);
		break;
	    case BUTTON_RATEUS:
		// Opens the rating page in the browser, with the block file name in its query.
		MMITMainMidlet.LaunchBrowser("http://www.apps-vendor.example/moreapps/rateus/rate_us.aspx?id="
			+ BannerStarterImpl.mBlockFileName + "&clientid=100&platform=j2me&adsstatus=1");
		break;
	    case BUTTON_BACK:
		isShowNotifyCalled = false;
		// Shows a full-screen ad and passes the main menu screen to the ad handler.
		BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMidlet.mMainMenu);
		break;
	}
    }
}
