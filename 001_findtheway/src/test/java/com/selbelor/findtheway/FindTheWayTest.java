/*
 * Drives FindTheWay end to end through the Phone helpers: presses, taps and commands go to the
 * current screen, and until and waitFor poll for the expected result. The midlet starts once with
 * sound on, and every test begins from the main menu. Static state such as SoundCheck.isSoundPlay
 * and the stored records carries over between tests, so a test that depends on it sets it first.
 * play is also used by the rules test to open a round.
 */
package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.tools.FileHandler;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FindTheWay's jobs, played through its screens: start, sound, menu, play, game over, submit,
 * score, About, Help, links, exit and the ad calls.
 */
public class FindTheWayTest {

    static MainMIDlet midlet;

    @BeforeClass
    public static void startWithSound() throws Exception {
        midlet = start(1);
    }

    @Before
    public void fromMenu() throws Exception {
        menu();
    }

    /**
     * Menu button 3 opens the game; the press at (120, 160) puts the finger down and moves
     * GAME_STATE to 2, playing.
     */
    static GameCanvas play() throws Exception {
        menuButton(3);
        GameCanvas game = waitFor(GameCanvas.class);
        press(120, 160);
        assertEquals(2, getInt(game, "GAME_STATE"));
        return game;
    }

    /** Ends the round by lifting the finger and paints until the dialog shows. */
    static void lift(GameCanvas game) throws Exception {
        release(120, 160);
        assertEquals(3, getInt(game, "GAME_STATE"));
        // Thirty-one paints let the game-over dialog finish appearing before it is tapped.
        for (int i = 0; i <= 30; i++) {
            paint();
        }
    }

    static Hashtable players(GameCanvas game) throws Exception {
        // The numbered players still held show which sounds are playing.
        return (Hashtable) get(game.mSoundPlayer, "mPlayers");
    }

    @Test
    public void startShowsSplashThenSoundQuestionThenMenu() throws Exception {
        assertStartedThroughSplash();
        paint();
    }

    @Test
    public void soundOnPlaysBackgroundThenGameOverSoundAndSoundOffIsSilent() throws Exception {
        assertTrue(SoundCheck.isSoundPlay);
        GameCanvas game = play();
        // Player 20 carries the sound during play; after the finger lifts it is gone and player 1
        // is held instead.
        until(() -> players(game).containsKey(20));
        release(120, 160);
        until(() -> players(game).containsKey(1) && !players(game).containsKey(20));
        command("Back");

        midlet.StartSoundCheck();
        waitFor(SoundCheck.class);
        // The tap at (210, 150) answers the sound question with off.
        tap(210, 150);
        waitFor(MainMenu.class);
        assertFalse(SoundCheck.isSoundPlay);
        GameCanvas silent = play();
        release(120, 160);
        // Waits long enough for a late sound to start, then expects that no player was ever
        // created.
        Thread.sleep(2000);
        assertTrue(players(silent).isEmpty());
        command("Back");
        // Restores sound for the later tests, since the flag is static.
        SoundCheck.isSoundPlay = true;
    }

    @Test
    public void menuHasEightButtonsAndBackCommandExits() throws Exception {
        MainMenu menu = waitFor(MainMenu.class);
        // The expected x, y of each of the eight menu buttons, in button order.
        int[][] places = {{12, 128}, {12, 183}, {12, 244}, {70, 180}, {200, 128}, {200, 186}, {200, 246}, {80, 290}};
        for (int i = 0; i < places.length; i++) {
            assertEquals(places[i][0], menu.mMenuButton[i].GetX());
            assertEquals(places[i][1], menu.mMenuButton[i].GetY());
        }
        paint();
        command("Back");
        assertTrue(destroyed);
    }

    @Test
    public void playStartsOnTheFingerWhichDragsAndEndsWhenLifted() throws Exception {
        GameCanvas game = play();
        drag(60, 100);
        // Dragging to (60, 100) stores the finger at (40, 70), 20 to the left of and 30 above the
        // touch point.
        assertEquals(40, getInt(game, "mFingerX"));
        assertEquals(70, getInt(game, "mFingerY"));
        Blade blade = (Blade) ((java.util.Vector) get(game, "mBladeVector")).elementAt(0);
        int y = blade.getY();
        // A blade's y grows while the round runs.
        until(() -> blade.getY() > y);
        paint();
        lift(game);
        // Lifting the finger ends the round with no lives left.
        assertEquals(0, getInt(game, "TOTAL_LIFE"));
        command("Back");
        waitFor(MainMenu.class);
    }

    @Test
    public void aPauseAndResumeKeepTheRoundBeingPlayed() throws Exception {
        GameCanvas game = play();
        until(() -> getInt(game, "mTimerCounter") > 0);
        // The round must come through a pause and resume unchanged: same canvas, still playing,
        // clock kept.
        pauseAndResume();
        assertSame(game, current());
        assertEquals(2, getInt(game, "GAME_STATE"));
        assertTrue(getInt(game, "mTimerCounter") > 0);
        lift(game);
        command("Back");
        waitFor(MainMenu.class);
    }

    @Test
    public void eachHitCostsOneLifeAndTheThirdEndsTheRound() throws Exception {
        GameCanvas game = play();
        java.util.Vector blades = (java.util.Vector) get(game, "mBladeVector");
        for (int i = 0; i < 3; i++) {
            Blade blade = (Blade) blades.elementAt(i);
            blade.setX(110);
            // (110, 140) overlaps the finger; moving the blade to -2000 after the hit keeps it
            // from striking again.
            blade.setY(140);
            until(() -> blade.isCollided);
            assertEquals(2 - i, getInt(game, "TOTAL_LIFE"));
            blade.setY(-2000);
        }
        assertEquals(3, getInt(game, "GAME_STATE"));
        paint();
        command("Back");
    }

    @Test
    public void gameOverDialogReplaysRatesAndGoesBack() throws Exception {
        GameCanvas game = play();
        Blade hit = (Blade) ((java.util.Vector) get(game, "mBladeVector")).elementAt(0);
        hit.setX(110);
        hit.setY(140);
        // Waits for a non-zero clock so that the replay's reset to 00:00:00 can be seen.
        until(() -> hit.isCollided && !"00:00:00".equals(game.mTimeCounter));
        lift(game);
        // The dialog's replay area; GAME_STATE 1 is the fresh round waiting for the finger, with
        // three lives and every hit cleared.
        tap(140, 60);
        until(() -> getInt(game, "GAME_STATE") == 1);
        assertEquals(3, getInt(game, "TOTAL_LIFE"));
        assertEquals("00:00:00", game.mTimeCounter);
        for (Object blade : (java.util.Vector) get(game, "mBladeVector")) {
            assertFalse(((Blade) blade).isCollided);
        }
        press(120, 160);
        lift(game);
        // The rate area opens the rate page through platformRequest; (205, 10) returns to the
        // menu.
        tap(160, 175);
        until(() -> !urls.isEmpty());
        assertTrue(urls.get(0).contains("rate_us.aspx?id=FindTheWay_J2me"));
        tap(205, 10);
        waitFor(MainMenu.class);
    }

    @Test
    public void submitRefusesAnEmptyNameThenStoresTheBestTimeAndName() throws Exception {
        // Resetting the best time to "0" makes any played time the new best.
        FileHandler.WriteData("Scores", "0");
        GameCanvas game = play();
        until(() -> getInt(game, "mTimerCounter") > 0);
        lift(game);
        int time = getInt(game, "mTimerCounter");
        tap(70, 130);
        SubmitScore form = waitFor(SubmitScore.class);
        // Opening the form already stores the round's time as the best.
        assertEquals(String.valueOf(time), FileHandler.ReadData("Scores", null));
        command("OK");
        // An empty name shows an alert and stores no name.
        assertTrue(current() instanceof Alert);
        assertNull(FileHandler.ReadData("Name", null));
        ((TextField) get(form, "mNameField")).setString("Ann");
        // The alert took the form's place, so the form is shown again before the second OK.
        midlet.mDisplay.setCurrent(form);
        waitFor(SubmitScore.class);
        command("OK");
        waitFor(ScoreCanvas.class);
        assertEquals("Ann", FileHandler.ReadData("Name", null));

        // A stored 500 seconds is larger than the time of a round lifted at once, so it stays as
        // the best.
        FileHandler.WriteData("Scores", "500");
        menu();
        lift(play());
        tap(70, 130);
        waitFor(SubmitScore.class);
        assertEquals("500", FileHandler.ReadData("Scores", null));
        command("Back");
        waitFor(MainMenu.class);
    }

    @Test
    public void scoreScreenListsTimesBestFirstOrNone() throws Exception {
        // An empty list leaves no times to show; the two submissions then come out largest first.
        FileHandler.WriteData("ScoreList", "");
        menuButton(0);
        ScoreCanvas score = waitFor(ScoreCanvas.class);
        assertEquals(0, ((int[]) get(score, "mTimes")).length);
        paint();
        command("Back");
        waitFor(MainMenu.class);
        score.submitScore(5);
        score.submitScore(3725);
        menuButton(0);
        waitFor(ScoreCanvas.class);
        assertArrayEquals(new int[] {3725, 5}, (int[]) get(score, "mTimes"));
        paint();
        // Lands on the back button, which ScoreCanvas places at width - 40, height - 40.
        tap(205, 285);
        waitFor(MainMenu.class);
    }

    @Test
    public void aboutShowsTheIconOnItsColourAndGoesBack() throws Exception {
        menuButton(4);
        waitFor(AboutCanvas.class);
        // The About screen's background colour at its corner.
        assertEquals(0x7adcfd, pixel(2, 2));
        command("Back");
        waitFor(MainMenu.class);
    }

    @Test
    public void helpShowsItsImageAndItsBackButtonReturns() throws Exception {
        menuButton(5);
        waitFor(AboutProductCanvas.class);
        paint();
        tap(205, 285);
        waitFor(MainMenu.class);
    }

    @Test
    public void linksReachPlatformRequest() throws Exception {
        menuButton(1);
        until(() -> urls.size() == 1);
        menuButton(2);
        until(() -> urls.size() == 2);
        menuButton(6);
        until(() -> urls.size() == 3);
        // Menu buttons 1, 2 and 6 open the more-apps page, the social page and the rate page, in
        // that order.
        assertTrue(urls.get(0).contains("moreapps.aspx"));
        assertTrue(urls.get(1).startsWith("https://www.facebook.com/"));
        assertTrue(urls.get(2).contains("rate_us.aspx?id=FindTheWay_J2me"));
    }

    @Test
    public void exitButtonEndsTheMidlet() throws Exception {
        menuButton(7);
        until(() -> destroyed);
    }

    @Test
    public void adCallsResumeTheCanvasTheyWereGiven() throws Exception {
        // After the ad provider returns, resumeMainApp shows the canvas that was passed in; the ad
        // callbacks are called only to see that none of them throws.
        midlet.LaunchAdsProvider1(2, midlet.mScoreCanvas);
        midlet.resumeMainApp();
        waitFor(ScoreCanvas.class);
        midlet.vservAdReceived(null);
        midlet.vservAdFailed(null);
        midlet.inneractiveOnReceiveAd();
        midlet.inneractiveOnFailedToReceiveAd();
        midlet.inneractiveOnReceiveDefaultAd();
        paint();
    }
}
