/*
 * Checks blade recycling, life loss, the clock and the speed steps by calling the game's thread
 * callback directly. Setup starts a round, stops both game threads and parks every blade far above
 * the screen, so each test works on a fixed board. tick paints and then runs one callback for the
 * chosen thread. Each test ends with the Back command.
 */
package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules FindTheWay's rounds rest on, ticked by hand: the game's own threads are stopped once
 * the round is under way.
 */
public class FindTheWayRulesTest {

    /**
     * Thread ids passed to MMITThreadNotificationCallback.
     */
    static final int FINGER = 2, BACKGROUND = 1;
    GameCanvas game;
    Vector blades;

    @BeforeClass
    public static void startSilent() throws Exception {
        start(2);
    }

    @Before
    public void roundWithoutThreads() throws Exception {
        menu();
        game = FindTheWayTest.play();
        ((MMITThread) get(game, "mFingerThread")).StopThread();
        ((MMITThread) get(game, "mBackGroundThread")).StopThread();
        // Gives the stopped threads time to leave their loops before newGame resets the round.
        Thread.sleep(200);
        game.newGame();
        press(120, 160);
        blades = (Vector) get(game, "mBladeVector");
        for (int i = 0; i < blades.size(); i++) {
            ((Blade) blades.elementAt(i)).setY(-5000 - 200 * i);
        }
    }

    @After
    public void leave() throws Exception {
        command("Back");
    }

    /** Ticks as the thread would, with the screen painted between ticks. */
    void tick(int aThread, int aTimes) throws Exception {
        for (int i = 0; i < aTimes; i++) {
            paint();
            game.MMITThreadNotificationCallback(aThread);
        }
    }

    @Test
    public void aPassedBladeGoesOneSpacingAboveTheTopmostWithItsHitCleared() throws Exception {
        Blade blade = (Blade) blades.elementAt(0);
        blade.setY(320);
        blade.isCollided = true;
        tick(FINGER, 1);
        Blade top = (Blade) blades.elementAt(blades.size() - 1);
        // The recycled blade sits one blade height plus 100 above the last blade in the vector.
        assertEquals(top.getY() - (blade.mBladeHeight + 100), blade.getY());
        assertFalse(blade.isCollided);
    }

    @Test
    public void aBladeCostsAtMostOneLifeAPass() throws Exception {
        Blade blade = (Blade) blades.elementAt(0);
        // (110, 130) overlaps the finger pressed at (120, 160), so the blade hits on the next
        // tick.
        blade.setX(110);
        blade.setY(130);
        tick(FINGER, 3);
        assertEquals(2, getInt(game, "TOTAL_LIFE"));
        assertTrue((Boolean) get(game, "isShowBlood"));
        // Staying on the finger for three more ticks costs nothing; moving the blade past 330
        // recycles it and clears its hit, so it can strike again.
        tick(FINGER, 3);
        assertEquals(2, getInt(game, "TOTAL_LIFE"));
        assertFalse((Boolean) get(game, "isShowBlood"));
        blade.setY(330);
        tick(FINGER, 1);
        blade.setX(110);
        blade.setY(130);
        tick(FINGER, 1);
        assertEquals(1, getInt(game, "TOTAL_LIFE"));
    }

    @Test
    public void theClockAddsASecondEveryTenTicksAsHoursMinutesSeconds() throws Exception {
        set(game, "mTimerCounter", 3599);
        tick(FINGER, 9);
        assertEquals("00:00:00", game.mTimeCounter);
        tick(FINGER, 1);
        assertEquals("01:00:00", game.mTimeCounter);
    }

    @Test
    public void speedStepsAtTicks60And120OnlyAndStartsAgainNextGame() throws Exception {
        Blade blade = (Blade) blades.elementAt(0);
        tick(BACKGROUND, 59);
        assertEquals(60, getInt(game, "THREAD_SLEEP_FINGER"));
        tick(BACKGROUND, 1);
        assertEquals(50, getInt(game, "THREAD_SLEEP_FINGER"));
        assertEquals(7, blade.mBladeIncreaseSpeed);
        tick(BACKGROUND, 120);
        assertEquals(40, getInt(game, "THREAD_SLEEP_BACKGROUND"));
        assertEquals(8, blade.mBladeIncreaseSpeed);
        // Leaving and starting a new round reuses the same canvas, whose finger delay is back at
        // 60.
        command("Back");
        menuButton(3);
        waitFor(GameCanvas.class);
        assertEquals(60, getInt(game, "THREAD_SLEEP_FINGER"));
    }
}
