/*
 * Runs the shared helpers against JumpingRabbit, which uses RescueFrog's level game on a 400 x 240
 * screen. The tests start from its main menu and cover the level chooser, a solved first level, a
 * pause, About, Help, its links and exit.
 */
package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static com.selbelor.findtheway.Pond.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.tools.FileHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JumpingRabbit's jobs: its own start and menu, and the level game of RescueFrog on a 400 x 240
 * screen.
 */
public class JumpingRabbitTest {

    @BeforeClass
    public static void startWithSound() throws Exception {
        start(1);
    }

    @Before
    public void fromMenu() throws Exception {
        menu();
    }

    @Test
    public void startShowsSplashThenSoundQuestionThenItsMenu() throws Exception {
        assertStartedThroughSplash();
        MainMenu menu = waitFor(MainMenu.class);
        // The seventh button sits at x 368, and the painted frame is 400 pixels wide.
        assertEquals(368, menu.mMenuButton[6].GetX());
        assertEquals(400, paint().getWidth());
    }

    @Test
    public void playOpensTheLevelGameWhoseFirstLevelIsSolvedAndUnlocksTheSecond() throws Exception {
        menuButton(3);
        waitFor(choice.class);
        // Only level 1 is open at first, so opening level 2 leaves the chooser showing.
        assertEquals(1, choice.mUnlockLevel);
        open(2);
        look();
        assertTrue(current() instanceof choice);
        open(1);
        GameCanvas game = waitFor(GameCanvas.class);
        paint();
        solve(game, 1);
        // Solving level 1 stores 2 as unlocked, which the chooser shows on return.
        assertEquals("2", FileHandler.ReadData("LevelUnlock.txt", null));
        command("Back");
        assertEquals(2, waitFor(choice.class).mUnlockLevel);
        // The chooser's back area on the wider screen.
        tap(370, 10);
        waitFor(MainMenu.class);
    }

    @Test
    public void aPauseAndResumeKeepTheLevelAsItWas() throws Exception {
        menuButton(3);
        waitFor(choice.class);
        open(1);
        GameCanvas game = waitFor(GameCanvas.class);
        assertLevelOneKeptAcrossAPause(game);
        command("Back");
        waitFor(choice.class);
    }

    @Test
    public void aboutAndHelpOpenAndGoBack() throws Exception {
        menuButton(4);
        waitFor(AboutCanvas.class);
        assertEquals(0x7adcfd, pixel(2, 2));
        command("Back");
        menuButton(5);
        waitFor(AboutProductCanvas.class);
        paint();
        // Help's back button on the 400-pixel-wide screen.
        tap(365, 205);
        waitFor(MainMenu.class);
    }

    @Test
    public void linksReachPlatformRequestAndExitEndsTheMidlet() throws Exception {
        menuButton(0);
        until(() -> urls.size() == 1);
        menuButton(1);
        until(() -> urls.size() == 2);
        menuButton(2);
        until(() -> urls.size() == 3);
        // Here the first three buttons open the rate, more-apps and social pages, in that order,
        // and button 6 exits.
        assertTrue(urls.get(0).contains("rate_us.aspx?id=JumpingRabbit_J2me"));
        assertTrue(urls.get(1).contains("moreapps.aspx"));
        assertTrue(urls.get(2).startsWith("https://www.facebook.com/"));
        menuButton(6);
        until(() -> destroyed);
    }
}
