package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * The part's MainMIDlet started in MicroEmulator without a window, and a user's hand on it:
 * presses, releases and drags go through the host's event queue to the current screen, which is
 * painted into an off-screen image every 30 ms, as a device's screen would be; a paint error
 * fails the next step.
 * The host's platformRequest and notifyDestroyed calls are recorded; the MIDlet is not taken down,
 * so that one run serves a whole test class.
 */
public class Phone {

    public static final List<String> urls = new ArrayList<String>();
    public static boolean destroyed;
    /** The screens shown from the start until the sound question, with the time each appeared. */
    public static final List<Object[]> startScreens = new ArrayList<Object[]>();
    private static MainMIDlet midlet;
    private static MIDletContext context;
    private static DisplayAccess access;
    private static Throwable paintError;

    /** Starts the MIDlet once and answers the sound question with Yes (1) or No (2). */
    public static MainMIDlet start(int aSoundAnswer) throws Exception {
        if (midlet == null) {
            long begin = System.currentTimeMillis();
            Headless.main(new String[] {"--appclassloader", "system", "com.selbelor.findtheway.MainMIDlet"});
            final MicroEmulator host = MIDletBridge.getMicroEmulator();
            MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                    new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                        if (method.getName().equals("platformRequest")) {
                            urls.add((String) args[0]);
                            return false;
                        }
                        if (method.getName().endsWith("Destroyed") || method.getName().equals("destroyMIDletContext")) {
                            destroyed = true;
                            return null;
                        }
                        return method.invoke(host, args);
                    }));
            Object last = null;
            while (!(last instanceof SoundCheck) && System.currentTimeMillis() - begin < 20000) {
                Object now = MainMIDlet.mMainMidletS == null ? null : current();
                if (now != null && now != last) {
                    startScreens.add(new Object[] {now, System.currentTimeMillis()});
                    last = now;
                }
                Thread.sleep(5);
            }
            midlet = MainMIDlet.mMainMidletS;
            context = MIDletBridge.getMIDletContext(midlet);
            access = context.getMIDletAccess().getDisplayAccess();
            Thread screen = new Thread(() -> {
                while (true) {
                    try {
                        paint();
                        Thread.sleep(30);
                    } catch (Throwable e) {
                        paintError = e;
                        return;
                    }
                }
            });
            screen.setDaemon(true);
            screen.start();
            idle();
            tap(aSoundAnswer == 1 ? 110 : 210, 150);
            waitFor(MainMenu.class);
        }
        return midlet;
    }

    /** Checks that the start showed the splash for about 3 s, then the sound question. */
    public static void assertStartedThroughSplash() {
        long shown = (Long) startScreens.get(1)[1] - (Long) startScreens.get(0)[1];
        if (!(startScreens.get(0)[0] instanceof SplashScreenView) || !(startScreens.get(1)[0] instanceof SoundCheck)
                || shown < 2900 || shown > 4000) {
            throw new AssertionError("start: " + startScreens.get(0)[0] + ", then after " + shown + " ms " + startScreens.get(1)[0]);
        }
    }

    static DisplayAccess display() {
        return access;
    }

    public static Displayable current() {
        return MainMIDlet.mMainMidletS.mDisplay.getCurrent();
    }

    /** Waits until the screen changes and events asked for so far have run. */
    public static void idle() throws InterruptedException {
        if (paintError != null) {
            throw new AssertionError("paint failed", paintError);
        }
        for (int i = 0; i < 4; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            MainMIDlet.mMainMidletS.mDisplay.callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    public static void press(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        idle();
    }

    public static void release(int x, int y) throws InterruptedException {
        display().pointerReleased(x, y);
        idle();
    }

    /** A finger's tap: pressed, then lifted at the same place. */
    public static void tap(int x, int y) throws InterruptedException {
        press(x, y);
        release(x, y);
    }

    /** Waits as a player looks at the screen, longer than a button takes to act. */
    public static void look() throws InterruptedException {
        Thread.sleep(400);
        idle();
    }

    public static void drag(int x, int y) throws InterruptedException {
        display().pointerDragged(x, y);
        idle();
    }

    /** The platform pauses the MIDlet, as for a call, and then resumes it. */
    public static void pauseAndResume() throws Exception {
        context.getMIDletAccess().pauseApp();
        context.getMIDletAccess().startApp();
        look();
    }

    /** Chooses the current screen's command with this label, as the device's soft key does. */
    public static void command(String aLabel) throws Exception {
        final Displayable screen = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector) commands.invoke(screen)) {
            if (((Command) c).getLabel().equals(aLabel)) {
                MainMIDlet.mMainMidletS.mDisplay.callSerially(() -> display().commandAction((Command) c, screen));
                idle();
                return;
            }
        }
        throw new AssertionError(screen + " has no command " + aLabel);
    }

    /** Paints the current screen into an image of the game's size; a paint error fails the test. */
    public static Image paint() throws Exception {
        final Image image = Image.createImage(MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight());
        final Throwable[] error = new Throwable[1];
        MainMIDlet.mMainMidletS.mDisplay.callSerially(() -> {
            try {
                display().paint(image.getGraphics());
            } catch (Throwable t) {
                error[0] = t;
            }
        });
        idle();
        if (error[0] != null) {
            throw new AssertionError("paint failed", error[0]);
        }
        return image;
    }

    public static <T> T waitFor(Class<T> aScreen) throws InterruptedException {
        for (int i = 0; i < 500 && !aScreen.isInstance(current()); i++) {
            Thread.sleep(10);
        }
        idle();
        if (!aScreen.isInstance(current())) {
            throw new AssertionError("expected " + aScreen.getSimpleName() + ", shown: " + current());
        }
        return aScreen.cast(current());
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** Waits up to 5 s for what the program holds to come true, then for the events under way. */
    public static void until(Check aCheck) throws Exception {
        for (int i = 0; i < 500 && !aCheck.holds(); i++) {
            Thread.sleep(10);
        }
        idle();
        if (!aCheck.holds()) {
            throw new AssertionError("did not come true");
        }
    }

    /** Reads a field the program keeps to itself. */
    public static Object get(Object aObject, String aName) throws Exception {
        for (Class<?> c = aObject.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(aName);
                f.setAccessible(true);
                return f.get(aObject);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    public static int getInt(Object aObject, String aName) throws Exception {
        return (Integer) get(aObject, aName);
    }

    public static void set(Object aObject, String aName, Object aValue) throws Exception {
        Field f = aObject.getClass().getDeclaredField(aName);
        f.setAccessible(true);
        f.set(aObject, aValue);
    }

    /** The colour of one pixel of the current screen. */
    public static int pixel(int x, int y) throws Exception {
        int[] rgb = new int[1];
        paint().getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Returns to the main menu the way the program does after a screen is left. */
    public static void menu() throws Exception {
        if (destroyed) {
            MIDletBridge.registerMIDletContext(context);
        }
        if (!(current() instanceof MainMenu)) {
            midlet.StartMainMenu();
            waitFor(MainMenu.class);
        }
        urls.clear();
        destroyed = false;
    }

    /** Taps the menu button with this index (menu/(index+1).png). */
    public static void menuButton(int aIndex) throws Exception {
        MainMenu menu = waitFor(MainMenu.class);
        tap(menu.mMenuButton[aIndex].GetX() + 2, menu.mMenuButton[aIndex].GetY() + 2);
    }
}
