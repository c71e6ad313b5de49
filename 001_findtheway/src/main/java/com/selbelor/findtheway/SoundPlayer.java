/*
 * Plays MP3 resources on numbered channels kept in a Hashtable from Integer number to Player.
 * Starting a sound on a number first closes whatever that number held. On END_OF_MEDIA the
 * listener reports each number still mapped to the finished player through MMITSoundPlayCompleted.
 * A finished player stays in the table until stopPlayer or stopAllPlayer closes it.
 */
package com.selbelor.findtheway;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays MP3 resources as numbered players. A sound that cannot be played is skipped, so a device
 * without sound keeps the game running.
 */
public class SoundPlayer implements PlayerListener {

    private IMmitSoundPlayerInterface mNotifier;
    private Hashtable mPlayers = new Hashtable();

    public SoundPlayer(IMmitSoundPlayerInterface aNotifier) {
        mNotifier = aNotifier;
    }

    /**
     * Plays the resource aPath as player aNumber, in place of what that player was playing.
     */
    public synchronized void playSoundMP3(String aPath, int aNumber) {
        stopPlayer(aNumber);
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(aPath), "audio/mpeg");
            player.addPlayerListener(this);
            // Stored before realize so that the catch block's stopPlayer also closes a player that
            // fails to start.
            mPlayers.put(new Integer(aNumber), player);
            player.realize();
            player.prefetch();
            player.start();
        } catch (Exception e) {
            System.out.println("Sound " + aPath + " not played: " + e);
            stopPlayer(aNumber);
        }
    }

    public synchronized void stopPlayer(int aNumber) {
        Player player = (Player) mPlayers.remove(new Integer(aNumber));
        if (player != null) {
            player.close();
        }
    }

    public synchronized void stopAllPlayer() {
        while (!mPlayers.isEmpty()) {
            // Takes the first remaining key each time; stopPlayer removes it, so the table shrinks
            // until it is empty.
            stopPlayer(((Integer) mPlayers.keys().nextElement()).intValue());
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        if (PlayerListener.END_OF_MEDIA.equals(aEvent)) {
            Enumeration numbers = mPlayers.keys();
            while (numbers.hasMoreElements()) {
                Integer number = (Integer) numbers.nextElement();
                if (mPlayers.get(number) == aPlayer) {
                    mNotifier.MMITSoundPlayCompleted(number.intValue());
                }
            }
        }
    }
}
