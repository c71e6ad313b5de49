/*
 * Runs the game as a MIDlet. On first start it stores itself in a static field and sets up the
 * shared MMITMainMidlet helper with the display. It then builds the menu, game, level and score
 * screens and shows a splash screen through the full-screen ad launcher. Later methods swap the
 * current screen and pass ad callbacks on to the handlers held by BannerStarterImpl.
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

    public Display mDisplay;
    public MainMenu mMainMenu;
    public SoundCheck mSoundCheck;
    public GameCanvas mGameCanvas;
    public choice mLevelCanvas;
    public ScoreCanvas mScoreCanvas;
    public SubmitScore mSubmitScore;
    private SplashScreenView mSplashScreenView;
    /**
     * Static reference to the running instance, set in startApp before any screen is built.
     */
    public static MainMIDlet mMainMidletS;
    public static int GameScore;
    public static int GameCoin=0;
    public static boolean IsShowScore=true;
   public static boolean IsGameInitialized=false;
     public static String GameCode="RescueFrog";

    @Override
    public void startApp() throws MIDletStateChangeException {
        // A resume after pauseApp keeps the screens and the one shown.
        if (mDisplay != null) {
            return;
        }
        mMainMidletS=this;
        mDisplay = Display.getDisplay(this);
        String BLOCK_FILE = "RescueFrog_J2me";
        MMITMainMidlet.InitializeMMITMidlet(320, 240, this, mDisplay, BLOCK_FILE);
        startMainApp();
    }

    @Override
    public void pauseApp() {
    }

    @Override
    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void StartSplashScreen(){
         mSplashScreenView = new SplashScreenView(3 * 1000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    /**
     * Each call builds a fresh SubmitScore and MainMenu and shows that menu, replacing any earlier
     * menu object.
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
     * Exits through MMITExit, which passes a null screen to the full-screen ad launcher.
     */
    public void close() {
        MMITExit(false);
    }



    public void vservAdReceived(Object adDownloader) {
        BannerStarterImpl.mBannerAdsHandler.vservAdReceived(adDownloader);
    }

    public void vservAdFailed(Object error) {
        BannerStarterImpl.mBannerAdsHandler.vservAdFailed(error);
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
     * Builds the screens before starting the splash; it runs once, because startApp returns early
     * once mDisplay is set.
     */
    public void startMainApp() {
        
        mMainMenu = new MainMenu(this);
        mGameCanvas = new GameCanvas(this);
        mLevelCanvas = new choice(this);
         mScoreCanvas = new ScoreCanvas(this);
         StartSplashScreen();
    }

    /**
     * Shows BannerStarterImpl.vservDisplayable, which LaunchAdsProvider1 sets to the given canvas
     * for position 2.
     */
    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }

    // ADS LAUNCHER METHOD FOR ALL
    public void LaunchAdsProvider1(int aPosition, Canvas mCanvas) {

        // 1 maps to start. 2 maps to mid and also stores the canvas that resumeMainApp shows
        // again. Any other value calls destroyApp(true) and then uses end.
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
        // Compares references; it matches start because the assigned value and this literal are
        // the same interned string.
        if (position == "start") {
            vservConfigTableAd.put("viewMandatory", "true");
        }
        vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
        vservConfigTableAd.put("showAt", position);



    }
    // END OF ADS LAUNCHER METHOD FOR ALL

    public void MMITExit(boolean aDirectExit) {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }
}
