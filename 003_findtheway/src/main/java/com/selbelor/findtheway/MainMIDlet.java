/*
 * Entry midlet of the game. On its first start it keeps the display and sets up the MMITMainMidlet
 * helper with this midlet. It then builds the menu, game, level and score screens, and hands a
 * splash screen to the full-screen ad launcher. Screens reach the midlet through the static
 * mMainMidletS and switch views with its public mDisplay and screen fields, while the static
 * counters hold game state they share. The other public methods either change the current screen
 * or pass ad callbacks straight to the handlers held by BannerStarterImpl.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMIDlet extends MIDlet {

    /**
     * Null until startApp runs, then set once on the first start.
     */
    public static MainMIDlet mMainMidletS=null;

    /**
     * Static, so every screen reads and writes the same coin, score and display flag without
     * holding a reference to the midlet.
     */
    public static int GameCoin = 0;
    public static int GameScore = 0;
    public static boolean IsShowScore = true;
    public static String GameCode = "JumpingRabbit";
    /*Screens Object here*/
    public MainMenu mMainMenu;
    public static boolean IsGameInitialized=false;
    public Display mDisplay;
    public GameCanvas mGameCanvas;
    public choice mLevelCanvas;
    public ScoreCanvas mScoreCanvas;
    private SplashScreenView mSplashScreenView;
    public SoundCheck mSoundCheck;
    public SubmitScore mSubmitScore;

    public void startApp() throws MIDletStateChangeException {
        // Under the MIDP lifecycle startApp runs again after a pause; that resume keeps every
        // screen and the one shown.
        if (mDisplay != null) {
            return;
        }
        // Stored before anything else so other screens can reach the running midlet.
        mMainMidletS=this;
        mDisplay = Display.getDisplay(this);
        /************ Predefined code for advertisement.***********/
        final String BLOCK_FILE="JumpingRabbit_J2me";

        // Called before startMainApp so the helper already holds this midlet and its display when
        // the screens and the splash ad are created.
        MMITMainMidlet.InitializeMMITMidlet(400, 240, this, mDisplay,BLOCK_FILE);
        startMainApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void StartSplashScreen() {
        mSplashScreenView = new SplashScreenView(3000);
        // The splash is given to the ad launcher rather than set on the display here.
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    public void StartMainMenu() {
        if (mMainMenu != null) {
            mMainMenu = null;
        }
        // Each call builds a new SubmitScore and a new MainMenu, replacing the menu created in
        // startMainApp.
        mSubmitScore = new SubmitScore();
        mMainMenu = new MainMenu(this);
        mDisplay.setCurrent(mMainMenu);
    }
     public void StartSoundCheck() {
        if (mSoundCheck != null) {
            mSoundCheck = null;
        }
        mSoundCheck=new SoundCheck();
        mDisplay.setCurrent(mSoundCheck);
    }
    public void close() {
        // MMITExit does not read its flag, so close only launches full-screen ads with no
        // displayable to return to.
        MMITExit(false);
        
    }

    public void vservAdReceived(Object adObject) {

        // Ad callbacks pass unchanged to the static handlers in BannerStarterImpl; the click and
        // skip callbacks below do nothing.
        BannerStarterImpl.mBannerAdsHandler.vservAdReceived(adObject);
    }

    public void vservAdFailed(Object adObject) {


        BannerStarterImpl.mBannerAdsHandler.vservAdFailed(adObject);
        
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

    public void startMainApp() {
        /*
        Initialize all the member object here
         */
        mMainMenu = new MainMenu(this);
        // Screens are built once here and reused later; the splash is started last, after they
        // exist.
        mGameCanvas = new GameCanvas(this);
        mLevelCanvas = new choice(this);
        mScoreCanvas = new ScoreCanvas(this);
        StartSplashScreen();
    }

    public void resumeMainApp() {
        // Returns to the canvas that LaunchAdsProvider1 stored for the mid position.
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }

    public void LaunchAdsProvider1(int aPosition, Canvas mCanvas) {
        String position = null;
        // Example: aPosition 2 stores mCanvas for resumeMainApp and gives showAt mid, while any
        // value but 1 or 2 first calls destroyApp(true), which is empty here, and gives end.
        if (aPosition == 1) {
            position = "start";
        } else if (aPosition == 2) {
            BannerStarterImpl.vservDisplayable = mCanvas;
            position = "mid";
        } else {
            try {
                destroyApp(true);
            }
            catch(MIDletStateChangeException ex){
                ex.printStackTrace();
            }
            position = "end";
        }

        Hashtable vservConfigTableAd = new Hashtable();
        if (position == "start") {
            /*Mandatory*/
            vservConfigTableAd.put("viewMandatory", "true");

        }
        vservConfigTableAd.put("zoneId", "9065");
        vservConfigTableAd.put("showAt", position);
    }

    public void MMITExit(boolean aDirectExit) {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }
}
