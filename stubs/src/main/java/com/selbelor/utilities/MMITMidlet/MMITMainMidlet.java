/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.MMITMidlet;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps the running MIDlet, its display and the layout size, and gives the screens their images,
 * Back command and browser.
 */
public class MMITMainMidlet {

    public static MIDlet mMidlet;
    public static Display mDisplay;
    private static int mScreenWidth;
    private static int mScreenHeight;

    public static void InitializeMMITMidlet(int aWidth, int aHeight, MIDlet aMidlet, Display aDisplay, String aBlockFile) {
        mScreenWidth = aWidth;
        mScreenHeight = aHeight;
        mMidlet = aMidlet;
        mDisplay = aDisplay;
        BannerStarterImpl.mBlockFileName = aBlockFile;
    }

    public static int GetScreenWidth() {
        return mScreenWidth;
    }

    public static int GetScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Loads /res/ + aName from the MIDlet's resources.
     */
    public static Image loadImage(String aName) {
        try {
            return Image.createImage("/res/" + aName);
        } catch (IOException e) {
            throw new RuntimeException("No image /res/" + aName);
        }
    }

    /**
     * Adds a Back command to the displayable that calls aNotifier.Exit().
     */
    public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier) {
        aDisplayable.addCommand(new Command("Back", Command.BACK, 1));
        aDisplayable.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                aNotifier.Exit();
            }
        });
    }

    /**
     * The emulated device has no hardware back key, so the screens show their own back and exit
     * buttons.
     */
    public static boolean IsHardwareBackKeySupported() {
        return false;
    }

    public static void LaunchBrowser(String aUrl) {
        try {
            mMidlet.platformRequest(aUrl);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
