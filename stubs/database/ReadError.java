// Stand-in for the Firebase Realtime Database's DatabaseError (not served on Maven Central).
package database;

public class ReadError {
    public final String message;

    public ReadError(String message) {
        this.message = message;
    }
}
