// Stand-in for the Firebase Realtime Database's ValueEventListener (not served on Maven Central): onError = onCancelled.
package database;

public interface ValueListener {
    void onDataChange(Snapshot snapshot);

    void onError(ReadError error);
}
