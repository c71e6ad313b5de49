/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.tools;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text under a name, in a record store of that name.
 */
public class FileHandler {

    public static void WriteData(String aName, String aText) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, true);
            byte[] data = aText.getBytes("UTF-8");
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored text, or aDefault when there is none.
     */
    public static String ReadData(String aName, String aDefault) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, true);
            String text = aDefault;
            if (store.getNumRecords() > 0) {
                byte[] data = store.getRecord(1);
                text = data == null ? "" : new String(data, "UTF-8");
            }
            store.closeRecordStore();
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return aDefault;
        }
    }
}
