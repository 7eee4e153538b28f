/*
 * Writes two rows straight into the History table with raw inserts, then checks what loadHistory
 * returns: every column mapped to its matching SpeedResult getter, with the later insert first.
 */
package speedtest;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import model.SpeedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    @Test
    public void storesAndLoadsNewestFirst() {
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        // A fresh database gives an empty list.
        assertEquals(0, db.loadHistory().size());
        for (String name : new String[]{"first", "second"}) {
            SQLiteDatabase w = db.getWritableDatabase();
            ContentValues v = new ContentValues();
            for (String col : new String[]{"networkname", "download", "upload", "ping", "jitter", "packetloss", "date", "overallstatus"}) {
                // Each cell holds "<row>-<column>", so a column read into the wrong field shows at
                // once.
                v.put(col, name + "-" + col);
            }
            w.insert("History", null, v);
            w.close();
        }
        List<SpeedResult> rows = db.loadHistory();
        assertEquals(2, rows.size());
        SpeedResult r = rows.get(0);
        // The second insert gets id 2 and comes back at index 0, which is how the newest-first
        // order is checked.
        assertEquals(2, r.getId());
        assertEquals(List.of("second-networkname", "second-download", "second-upload", "second-ping", "second-jitter",
                "second-packetloss", "second-date", "second-overallstatus"),
                List.of(r.getNetworkname(), r.getDownload(), r.getUpload(), r.getPing(), r.getJitter(), r.getPacketloss(),
                        r.getDate(), r.getOverallstatus()));
        assertEquals("first-networkname", rows.get(1).getNetworkname());
    }
}
