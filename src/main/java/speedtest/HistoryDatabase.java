/*
 * Stores speed-test history rows in the SQLite database "HistoryInfo" at schema version 1, in a
 * single History table whose columns, apart from the integer id, are all TEXT. loadHistory reads
 * every row back into model.SpeedResult objects, newest id first.
 */
package speedtest;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context) {
        super(context,"HistoryInfo", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE History(id INTEGER PRIMARY KEY,networkname TEXT,download TEXT,upload TEXT," +
                "ping TEXT,jitter TEXT,packetloss TEXT,date TEXT,overallstatus TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the table before recreating it, so all saved history is lost on
        // upgrade.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS History");
        sqLiteDatabase.execSQL("CREATE TABLE History(id INTEGER PRIMARY KEY,networkname TEXT,download TEXT,upload TEXT," +
                "ping TEXT,jitter TEXT,packetloss TEXT,date TEXT,overallstatus TEXT)");
    }

    public List<model.SpeedResult> loadHistory() {
        List<model.SpeedResult> HistoryList = new ArrayList<model.SpeedResult>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Descending id puts the highest id first, so on an empty table the cursor has no first
        // row and an empty list is returned.
        Cursor cursor = db.rawQuery("SELECT * FROM History ORDER BY id DESC ",null);
        if(cursor.moveToFirst()){
            do {
                model.SpeedResult Historyinfo = new model.SpeedResult();

                // The indexes 0 to 8 depend on SELECT * returning columns in CREATE TABLE order:
                // id, networkname, download, upload, ping, jitter, packetloss, date,
                // overallstatus.
                Historyinfo.setId(Integer.parseInt(cursor.getString(0)));
                Historyinfo.setNetworkname(cursor.getString(1));
                Historyinfo.setDownload(cursor.getString(2));
                Historyinfo.setUpload(cursor.getString(3));
                Historyinfo.setPing(cursor.getString(4));
                Historyinfo.setJitter(cursor.getString(5));
                Historyinfo.setPacketloss(cursor.getString(6));
                Historyinfo.setDate(cursor.getString(7));
                Historyinfo.setOverallstatus(cursor.getString(8));

                HistoryList.add(Historyinfo);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // The helper's database is closed after each load, so the next getWritableDatabase call
        // reopens it.
        db.close();
        return  HistoryList;
    }
}
