// Stand-in for the Firebase Realtime Database (not served on Maven Central), no network: the data is the JSON object
// in the file named by the system property adconfig.location. Unset, unreadable or not a JSON object: onError.
package database;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDatabase {
    public static void addListenerForSingleValueEvent(ValueListener listener) {
        String location = System.getProperty("adconfig.location");
        if (location == null) {
            listener.onError(new ReadError("adconfig.location is not set"));
            return;
        }
        Map<String, Object> value = new HashMap<>();
        try {
            String text = new String(Files.readAllBytes(Paths.get(location)), "UTF-8").trim();
            JSONObject json = new JSONObject(text.isEmpty() ? "{}" : text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!json.isNull(key)) value.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            listener.onError(new ReadError(e.toString()));
            return;
        }
        listener.onDataChange(new Snapshot(value));
    }
}
