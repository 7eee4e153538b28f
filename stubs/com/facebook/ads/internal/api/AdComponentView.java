// Stand-in for the Facebook Audience Network SDK's AdComponentView (not served on Maven Central): a frame whose
// access$N01 methods run the frame's own (super) view steps, as the SDK's synthetic accessors do.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdComponentView extends FrameLayout {
    public AdComponentView(Context context) {
        super(context);
    }

    public static void access$001(AdComponentView v, ViewGroup.LayoutParams params) { v.setLayoutParams(params); }
    public static void access$101(AdComponentView v, int w, int h) { v.onMeasure(w, h); }
    public static void access$201(AdComponentView v, int w, int h) { v.setMeasuredDimension(w, h); }
    public static void access$301(AdComponentView v) { v.onAttachedToWindow(); }
    public static void access$401(AdComponentView v) { v.onDetachedFromWindow(); }
    public static void access$501(AdComponentView v, boolean hasFocus) { v.onWindowFocusChanged(hasFocus); }
    public static void access$601(AdComponentView v, View view, int visibility) { v.onVisibilityChanged(view, visibility); }
    public static void access$701(AdComponentView v, View view, int index, ViewGroup.LayoutParams params) {
        v.addView(view, index, params);
    }
}
