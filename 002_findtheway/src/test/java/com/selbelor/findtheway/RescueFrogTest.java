/*
 * Drives RescueFrog through its screens with the Phone and Pond helpers. levels opens the level
 * chooser from menu button 3, and level opens a given level in it and checks that
 * choice.LEVEL_SELECT follows. The store carries across tests, so tests that depend on unlocked
 * levels write "LevelUnlock.txt" first. Each test starts from the main menu.
 */
package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static com.selbelor.findtheway.Pond.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.tools.FileHandler;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * RescueFrog's jobs, played through its screens: start, menu, level selection, a level, its
 * complete, stuck and help states, and the menu's other entries.
 */
public class RescueFrogTest {

    static MainMIDlet midlet;

    @BeforeClass
    public static void startWithSound() throws Exception {
        midlet = start(1);
    }

    @Before
    public void fromMenu() throws Exception {
        menu();
    }

    static choice levels() throws Exception {
        menuButton(3);
        return waitFor(choice.class);
    }

    static GameCanvas level(int aLevel) throws Exception {
        levels();
        open(aLevel);
        GameCanvas game = waitFor(GameCanvas.class);
        assertEquals(aLevel, choice.LEVEL_SELECT);
        return game;
    }

    @Test
    public void startShowsSplashThenSoundQuestionThenMenuOfSeven() throws Exception {
        assertStartedThroughSplash();
        assertEquals(7, waitFor(MainMenu.class).mMenuButton.length);
        paint();
    }

    @Test
    public void levelSelectionOpensOnlyUnlockedLevelsAndGoesBack() throws Exception {
        FileHandler.WriteData("LevelUnlock.txt", "2");
        levels();
        // mUnlockLevel follows the stored count.
        assertEquals(2, choice.mUnlockLevel);
        paint();
        open(3);
        // Level 3 is locked, so opening it leaves the chooser showing; (290, 10) is the chooser's
        // way back to the menu.
        look();
        assertTrue(current() instanceof choice);
        tap(290, 10);
        waitFor(MainMenu.class);
        levels();
        command("Back");
        waitFor(MainMenu.class);
    }

    @Test
    public void aTapJumpsToTheNearestBaseThatWayAndTheLeftBaseGoes() throws Exception {
        GameCanvas game = level(1);
        // Level 1 starts with three bases and the frog at (5, 3); a left jump lands on (1, 3) and
        // the base it left goes.
        assertEquals(3, bases(game));
        jump(game, 'L');
        assertArrayEquals(new int[] {1, 3}, cell(game));
        assertEquals(2, bases(game));
        // Player 2 is started for the jump.
        until(() -> ((Hashtable) get(game.mSoundPlayer, "mPlayers")).containsKey(2));
        paint();
        tap(290, 10);
        waitFor(choice.class);
    }

    @Test
    public void aCompletedLevelUnlocksTheNextAtOnceAndReplayPlaysItAgain() throws Exception {
        FileHandler.WriteData("LevelUnlock.txt", "1");
        GameCanvas game = level(1);
        jump(game, 'L');
        jump(game, 'L');
        // The unlock is stored as soon as the last jump is made, while the state is still PLAYING;
        // COMPLETE and player 1 follow.
        until(() -> "2".equals(FileHandler.ReadData("LevelUnlock.txt", null)));
        assertEquals(PLAYING, state(game));
        until(() -> state(game) == COMPLETE);
        until(() -> ((Hashtable) get(game.mSoundPlayer, "mPlayers")).containsKey(1));
        paint();
        // Replay restarts level 1 with its frog and bases as they were at the start.
        tap(110, 125);
        until(() -> state(game) == PLAYING);
        assertAtStart(game, 1, 3);
        solve(game, 1);
        command("Back");
        // Solving an already unlocked level again does not raise the count.
        assertEquals(2, waitFor(choice.class).mUnlockLevel);
    }

    @Test
    public void aTappedLevelOrNextOpensWithTheFrogOnItsStartBaseUntilTheNextTap() throws Exception {
        FileHandler.WriteData("LevelUnlock.txt", "2");
        GameCanvas game = level(1);
        assertAtStart(game, 1, 3);
        command("Back");
        waitFor(choice.class);
        open(2);
        waitFor(GameCanvas.class);
        solve(game, 2);
        // Taps just inside the first complete-screen button, which opens the next level.
        tap(game.mButtonGameover[0].GetX() + 2, game.mButtonGameover[0].GetY() + 2);
        until(() -> choice.LEVEL_SELECT == 3);
        assertAtStart(game, 3, 5);
        solve(game, 3);
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void aFrogLeftWithoutBaseInItsLineSeesGameOverAndTheLevelRestarts() throws Exception {
        FileHandler.WriteData("LevelUnlock.txt", "3");
        GameCanvas game = level(3);
        jump(game, 'L');
        jump(game, 'L');
        // Two left jumps from level 3's start leave no base in the frog's line.
        assertEquals(OVER, state(game));
        int y = getInt(game, "mGameOverY");
        // mGameOverY falls while the game-over banner moves, after which the level starts again on
        // its own.
        until(() -> getInt(game, "mGameOverY") < y);
        paint();
        until(() -> state(game) == PLAYING);
        assertAtStart(game, 3, 5);
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void helpNumbersTheBasesAndATapClosesIt() throws Exception {
        GameCanvas game = level(1);
        tap(10, 10);
        assertTrue(game.isShowHelp);
        java.util.Vector numbers = (java.util.Vector) get(game, "mSequenceCounting");
        // Level 1's help numbers two bases, as many as the two jumps that solve it; the base
        // numbered 1 is drawn at x 41.
        assertEquals(2, numbers.size());
        assertEquals(41, ((com.selbelor.utilities.rectangle.Rectangle) ((java.util.Vector) get(game, "mSequenceRect")).elementAt(numbers.indexOf(1))).GetX());
        paint();
        look();
        tap(200, 200);
        // Closing help leaves the frog where it was.
        assertFalse(game.isShowHelp);
        assertArrayEquals(new int[] {5, 3}, cell(game));
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void aPauseAndResumeKeepTheLevelAsItWas() throws Exception {
        GameCanvas game = level(1);
        assertLevelOneKeptAcrossAPause(game);
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void backReturnsToLevelSelectionAndTheBoardIsReadAgain() throws Exception {
        GameCanvas game = level(1);
        jump(game, 'L');
        tap(290, 10);
        waitFor(choice.class);
        open(1);
        waitFor(GameCanvas.class);
        // After leaving mid-level, reopening reads the board file again: three bases and the frog
        // back at (5, 3).
        assertEquals(3, bases(game));
        assertArrayEquals(new int[] {5, 3}, cell(game));
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void scoreAboutAndHelpScreensOpenAndGoBack() throws Exception {
        menuButton(0);
        waitFor(ScoreCanvas.class);
        paint();
        command("Back");
        menuButton(4);
        waitFor(AboutCanvas.class);
        assertEquals(0x7adcfd, pixel(2, 2));
        // Any tap leaves About.
        tap(100, 100);
        menuButton(5);
        waitFor(AboutProductCanvas.class);
        paint();
        // The help screen's back button in this game's layout.
        tap(285, 205);
        waitFor(MainMenu.class);
    }

    @Test
    public void linksReachPlatformRequestAndExitEndsTheMidlet() throws Exception {
        menuButton(1);
        until(() -> urls.size() == 1);
        menuButton(2);
        until(() -> urls.size() == 2);
        assertTrue(urls.get(0).contains("moreapps.aspx"));
        assertTrue(urls.get(1).startsWith("https://www.facebook.com/"));
        // Menu button 6 ends the midlet here, where FindTheWay uses button 7 of its eight.
        menuButton(6);
        until(() -> destroyed);
    }
}
