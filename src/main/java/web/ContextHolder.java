package web;

import android.content.Context;

// The context the custom-tabs connection starts the browser from.
public class ContextHolder {
    public static Context context;
}
