/*
 * Holds the HistoryFragment that SecondResultBindListener and SecondCardHideListener reach through
 * its fragment field.
 */
package app.speedtest;

import history.HistoryDatabaseHelper;

public class SecondResultCallback implements HistoryDatabaseHelper {

    public final HistoryFragment fragment;
    public SecondResultCallback(HistoryFragment f){
        fragment = f;
    }
}
