/*
 * Starts the game: on first launch it stores itself in the static mMainMidletS, gets the Display,
 * sets up the MMIT helper for a 240 by 320 screen, builds the menu, game and score canvases, and
 * hands a splash view to the full-screen ad launcher. The static score, coin and flag fields hold
 * state that the canvases read and write. Ad callbacks are forwarded to handlers held statically
 * in BannerStarterImpl. Exit also goes through the full-screen ad launcher rather than ending the
 * MIDlet here.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * This class is the midlet class for the game. It creates the menu, game and
 * score canvases and starts the splash screen.
 * 
 */
public class MainMIDlet extends MIDlet {

    public SubmitScore mSubmitScore;
    public Display mDisplay;
    public MainMenu mMainMenu;
    public SoundCheck mSoundCheck;
    public GameCanvas mGameCanvas;
    private SplashScreenView mSplashScreenView;
    /**
     * Set in startApp, so other classes can reach the running MIDlet without being handed a
     * reference.
     */
    public static MainMIDlet mMainMidletS;
    public ScoreCanvas mScoreCanvas;
    /**
     * Shared by the screens through static access rather than through the MIDlet instance.
     */
    public static int GameScore;
    public static int GameCoin = 0;
    public static boolean IsShowScore = true;
    public static boolean IsGameInitialized = false;

    public static String GameCode = "FindTheWay";

    /**
     * Runs on first launch and again on every resume after pauseApp; a resume keeps the menu, game
     * and score canvases and the one shown.
     */
    public void startApp() throws MIDletStateChangeException {
        // mDisplay is assigned only in startApp, so a non-null value marks that setup has already
        // run.
        if (mDisplay != null) {
            return;
        }
        // Assigned before the canvases are built, so their constructors can already use the static
        // reference.
        mMainMidletS = this;
        mDisplay = Display.getDisplay(this);
        String BLOCK_FILE = "FindTheWay_J2me";
        MMITMainMidlet.InitializeMMITMidlet(240, 320, this, mDisplay, BLOCK_FILE);
        startMainApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void StartSplashScreen() {
        mSplashScreenView = new SplashScreenView(3000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    /**
     * Each call builds a new menu and score submitter, so no menu state carries over from the one
     * made in startMainApp.
     */
    public void StartMainMenu() {
        if (mMainMenu != null) {
            mMainMenu = null;
        }
        mSubmitScore = new SubmitScore();
        mMainMenu = new MainMenu(this);
        mDisplay.setCurrent(mMainMenu);
    }

    public void StartSoundCheck() {
        if (mSoundCheck != null) {
            mSoundCheck = null;
        }
        mSoundCheck = new SoundCheck();

        mDisplay.setCurrent(mSoundCheck);
    }

    /**
     * Passes false, but MMITExit does not read its flag; both paths call the ad launcher with null
     * in place of a screen.
     */
    public void close() {
        MMITExit(false);

    }

    /**
     * The ad callbacks only forward to BannerStarterImpl's static handlers; click and skip events
     * are ignored.
     */
    public void vservAdReceived(Object aVservBannerPage) {
        BannerStarterImpl.mBannerAdsHandler.vservAdReceived(aVservBannerPage);
    }

    public void vservAdFailed(Object aVservBannerPage) {
        BannerStarterImpl.mBannerAdsHandler.vservAdFailed(aVservBannerPage);
    }

    public void inneractiveOnReceiveAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnReceiveAd();
    }

    public void inneractiveOnFailedToReceiveAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnFailedToReceiveAd();
    }

    public void inneractiveOnClickAd() {
    }

    public void inneractiveOnSkipAd() {
    }

    public void inneractiveOnReceiveDefaultAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnReceiveDefaultAd();
    }

    public void constructorMainApp() {
    }

    /**
     * The canvases are created before the splash starts, so later screens can switch to mMainMenu,
     * mGameCanvas and mScoreCanvas without creating them.
     */
    public void startMainApp() {

        mMainMenu = new MainMenu(this);
        mGameCanvas = new GameCanvas(this);
        mScoreCanvas = new ScoreCanvas(this);
        StartSplashScreen();
    }

    /**
     * Shows the canvas that LaunchAdsProvider1 stored for the "mid" position.
     */
    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }

    /**
     * Maps aPosition 1 to "start", 2 to "mid" (also saving mCanvas for resumeMainApp), and any
     * other value to "end" after calling the empty destroyApp; only "start" adds viewMandatory to
     * the config table.
     */
    public void LaunchAdsProvider1(int aPosition, Canvas mCanvas) {
        String position = null;

        if (aPosition == 1) {
            position = "start";
        } else if (aPosition == 2) {
            BannerStarterImpl.vservDisplayable = mCanvas;

            position = "mid";
        } else {
            try {
                destroyApp(true);
            } catch (MIDletStateChangeException ex) {
                ex.printStackTrace();
            }
            position = "end";
        }
        Hashtable vservConfigTableAd = new Hashtable();
        if (position == "start") {
            vservConfigTableAd.put("viewMandatory", "true");
        }

        vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
        vservConfigTableAd.put("showAt", position);

    }

    public void MMITExit(boolean aDirectExit) {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }
}
