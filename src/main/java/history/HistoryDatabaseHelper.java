package history;

/**
 * Marker for the row callback a HistoryAdapter hands to RevealClickListener (a SecondResultCallback).
 */
public interface HistoryDatabaseHelper {
}
