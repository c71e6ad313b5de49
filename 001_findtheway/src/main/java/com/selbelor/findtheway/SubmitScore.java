package com.selbelor.findtheway;

import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The form that takes the player's name for the best time. The best time, in seconds, is kept
 * under "Scores" and the name under "Name".
 */
public class SubmitScore extends Form implements CommandListener {

    /**
     * The best time in seconds as text, "0" when there is none.
     */
    public static String mScore = "0";
    /**
     * The player's name, null until one is given.
     */
    public String mName;
    private TextField mNameField = new TextField("Name", "", 20, TextField.ANY);
    private Command mOk = new Command("OK", Command.OK, 1);
    private Command mBack = new Command("Back", Command.BACK, 1);

    public SubmitScore() {
        super("Submit score");
        append(mNameField);
        addCommand(mOk);
        addCommand(mBack);
        setCommandListener(this);
    }

    public void getScore() {
        mScore = FileHandler.ReadData("Scores", "0");
        mName = FileHandler.ReadData("Name", null);
    }

    /**
     * Keeps the better of this round's time and the best so far as the stored best.
     */
    public void submitScore(int aSeconds) {
        if (aSeconds > Integer.parseInt(mScore)) {
            mScore = String.valueOf(aSeconds);
        }
        FileHandler.WriteData("Scores", mScore);
    }

    public void commandAction(Command c, Displayable d) {
        MainMIDlet midlet = MainMIDlet.mMainMidletS;
        if (c == mBack) {
            midlet.mDisplay.setCurrent(midlet.mMainMenu);
        } else if (mNameField.getString().trim().length() == 0) {
            midlet.mDisplay.setCurrent(new Alert("Submit score", "Please enter your name.", null, AlertType.ERROR), this);
        } else {
            mName = mNameField.getString().trim();
            FileHandler.WriteData("Name", mName);
            midlet.mDisplay.setCurrent(midlet.mScoreCanvas);
        }
    }
}
