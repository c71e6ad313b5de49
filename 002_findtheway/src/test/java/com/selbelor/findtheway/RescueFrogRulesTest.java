/*
 * Checks the level game against its own board files. The parser test reloads each of the ten
 * levels on the display thread and compares every cell of the 8 x 8 board with the comma-separated
 * tokens of that level's file. The jump test walks level 3 by hand, and the last test plays all
 * ten levels by their help steps. Setup stores three unlocked levels.
 */
package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static com.selbelor.findtheway.Pond.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.tools.FileHandler;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the level game rests on: the board files as the parser reads them, where a jump
 * lands, and the ten levels played through by their help files.
 */
public class RescueFrogRulesTest {

    @BeforeClass
    public static void startSilent() throws Exception {
        start(2);
        FileHandler.WriteData("LevelUnlock.txt", "3");
    }

    @Before
    public void fromMenu() throws Exception {
        menu();
    }

    @Test
    public void theParserMakesBasesFrogAndEmptyCellsOfEachToken() throws Exception {
        GameCanvas game = RescueFrogTest.level(1);
        String faces = "";
        for (int level = 1; level <= 10; level++) {
            final int n = level;
            // Initialize runs on the display thread through callSerially, and idle waits for it,
            // so the board is not read while the game is changing it.
            MainMIDlet.mMainMidletS.mDisplay.callSerially(() -> {
                choice.LEVEL_SELECT = n;
                game.Initialize();
            });
            idle();
            InputStream in = getClass().getResourceAsStream("/res/Solution/" + level + ".txt");
            // The "\\A" delimiter reads the whole file as one token before it is split on commas.
            String[] tokens = new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(",");
            for (int i = 0; i < 64; i++) {
                String token = tokens[i].trim();
                // Tokens run row by row: token i is column i % 8, row i / 8, so token 11 is column
                // 3, row 1.
                Base base = game.mBaseArray[i % 8][i / 8];
                assertEquals(token, token.equals("0"), base.isEmpty);
                if (token.startsWith("F")) {
                    assertArrayEquals(new int[] {i % 8, i / 8}, cell(game));
                    // The letter after F sets FROG_FACE: R gives 1, L 2, U 3 and D 4.
                    assertEquals("RLUD".indexOf(token.charAt(1)) + 1, getInt(frog(game), "FROG_FACE"));
                    faces += token;
                }
            }
        }
        for (String face : new String[] {"FR", "FL", "FU", "FD"}) {
            assertTrue(faces.contains(face));
        }
        command("Back");
    }

    @Test
    public void aJumpLandsOnTheNearestBaseThatWayOrDoesNotStart() throws Exception {
        GameCanvas game = RescueFrogTest.level(3);
        assertArrayEquals(new int[] {7, 5}, cell(game));
        jump(game, 'R');
        jump(game, 'D');
        // With no base to the right or below, neither jump moves the frog or removes a base.
        assertArrayEquals(new int[] {7, 5}, cell(game));
        assertEquals(5, bases(game));
        jump(game, 'L');
        assertArrayEquals(new int[] {2, 5}, cell(game));
        jump(game, 'U');
        assertArrayEquals(new int[] {2, 3}, cell(game));
        jump(game, 'R');
        assertArrayEquals(new int[] {7, 3}, cell(game));
        // Reaching (7, 3) leaves level 3 in the OVER state.
        assertEquals(OVER, state(game));
        command("Back");
    }

    @Test
    public void everyLevelIsSolvedByItsHelpStepsAndCompletesBeforeGameOver() throws Exception {
        GameCanvas game = RescueFrogTest.level(1);
        for (int level = 1; level <= 10; level++) {
            assertEquals(level, choice.LEVEL_SELECT);
            solve(game, level);
            // The complete screen's next-level tap, then a wait until the next level plays.
            tap(110, 75);
            until(() -> state(game) == PLAYING);
        }
        assertEquals(10, choice.LEVEL_SELECT);
        // Finishing level 10 stores 11 as unlocked while the selected level stays at 10.
        assertEquals("11", FileHandler.ReadData("LevelUnlock.txt", null));
        command("Back");
    }
}
