package com.selbelor.findtheway;

import static com.selbelor.findtheway.Phone.*;
import static org.junit.Assert.*;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.rectangle.Rectangle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The level game (RescueFrog, JumpingRabbit) played by hand: taps that pick the frog's direction,
 * and the levels' files as the player reads them. Fields are read by name, so that this compiles
 * beside every part.
 */
public class Pond {

    public static final int PLAYING = 1, COMPLETE = 2, OVER = 3;

    /** Taps level aLevel's button on the level selection screen. */
    public static void open(int aLevel) throws Exception {
        ButtonClass button = ((ButtonClass[]) get(current(), "mLevelButton"))[aLevel - 1];
        tap(button.GetX() + 2, button.GetY() + 2);
    }

    public static Object frog(Object game) throws Exception {
        return get(game, "mFrog");
    }

    public static int[] cell(Object game) throws Exception {
        return new int[] {getInt(frog(game), "FROG_BASE_ID_ROW"), getInt(frog(game), "FROG_BASE_ID_COLUMN")};
    }

    public static int state(Object game) throws Exception {
        return getInt(game, "GAME_STATE");
    }

    /** Taps beside the frog toward R, L, U or D (clear of the help and back buttons) and waits for it to land. */
    public static void jump(final Object game, char aWay) throws Exception {
        Rectangle frog = (Rectangle) get(frog(game), "mFrogRectRight");
        int x = frog.GetX1(), y = frog.GetY();
        if (aWay == 'R') {
            tap(x + 20, y);
        } else if (aWay == 'L') {
            tap(x - 60, y + 10);
        } else if (aWay == 'U') {
            tap(Math.min(Math.max(x, 40), MMITMainMidlet.GetScreenWidth() - 41), y - 40);
        } else {
            tap(x, y + 80);
        }
        until(() -> !(Boolean) get(game, "isJump"));
    }

    /** The cells "#n" of /res/helptext/N.txt, in the order n; [0] is the frog's cell. */
    public static List<int[]> steps(int aLevel) throws Exception {
        InputStream in = Pond.class.getResourceAsStream("/res/helptext/" + aLevel + ".txt");
        String[] tokens = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().split(",");
        List<int[]> steps = new ArrayList<int[]>();
        for (int i = 0; i < 64; i++) {
            String token = tokens[i].trim();
            int n = token.startsWith("F") ? 0 : token.startsWith("#") ? Integer.parseInt(token.substring(1)) : -1;
            while (n >= 0 && steps.size() <= n) {
                steps.add(null);
            }
            if (n >= 0) {
                steps.set(n, new int[] {i % 8, i / 8});
            }
        }
        return steps;
    }

    public static char way(int[] aFrom, int[] aTo) {
        if (aFrom[1] == aTo[1]) {
            return aTo[0] > aFrom[0] ? 'R' : 'L';
        }
        return aTo[1] > aFrom[1] ? 'D' : 'U';
    }

    /**
     * Plays the level by its help steps; each jump must land on the next numbered base. The
     * complete state then asks for the game screen again, which a look lets happen.
     */
    public static void solve(Object game, int aLevel) throws Exception {
        List<int[]> steps = steps(aLevel);
        assertArrayEquals(steps.get(0), cell(game));
        for (int i = 1; i < steps.size(); i++) {
            jump(game, way(cell(game), steps.get(i)));
            assertArrayEquals("level " + aLevel + " step " + i, steps.get(i), cell(game));
        }
        until(() -> state(game) == COMPLETE);
        look();
    }

    /** After a look, the frog sits still on level aLevel's start base, with aBases bases standing. */
    public static void assertAtStart(Object game, int aLevel, int aBases) throws Exception {
        look();
        assertFalse((Boolean) get(game, "isJump"));
        assertArrayEquals(steps(aLevel).get(0), cell(game));
        assertEquals(aBases, bases(game));
    }

    /** Makes level 1's first jump; after a pause and resume the level is shown as it was. */
    public static void assertLevelOneKeptAcrossAPause(Object game) throws Exception {
        jump(game, 'L');
        pauseAndResume();
        assertSame(game, current());
        assertArrayEquals(new int[] {1, 3}, cell(game));
        assertEquals(2, bases(game));
    }

    /** Counts the bases still standing. */
    public static int bases(Object game) throws Exception {
        int count = 0;
        for (Object[] line : (Object[][]) get(game, "mBaseArray")) {
            for (Object base : line) {
                count += (Boolean) get(base, "isEmpty") ? 0 : 1;
            }
        }
        return count;
    }
}
