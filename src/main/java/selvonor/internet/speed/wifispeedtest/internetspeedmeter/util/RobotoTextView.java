/*
 * Sets a text view's typeface from a custom RobotoTextView attribute whose values 0, 2, 4, 6 and 8
 * select the thin, light, regular, medium and bold Roboto font files in assets. Both constructors
 * that receive attributes call applyTypeface, while the context-only constructor keeps the default
 * typeface. Loaded fonts go into a static cache keyed by the attribute value, so each font file is
 * read from assets at most once per process.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

/**
 * Custom TextView for accessing Roboto font-family.
 */
public class RobotoTextView extends AppCompatTextView {

  private static final int THIN = 0;
  private static final int LIGHT = 2;
  private static final int REGULAR = 4;
  private static final int MEDIUM = 6;
  private static final int BOLD = 8;

  /**
   * Shared by all instances, and filled lazily in applyTypeface.
   */
  public static final SparseArray<Typeface> typefaceCache = new SparseArray<>(16);

  public RobotoTextView(Context context) {
    super(context, null, android.R.attr.textViewStyle);
  }

  public RobotoTextView(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.textViewStyle);
    applyTypeface(context, attrs);
  }

  public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyTypeface(context, attrs);
  }

  public final void applyTypeface(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
    // Index 0 is the first attribute in the RobotoTextView styleable, and the default 0 means a
    // view without the attribute gets the thin font.
    int typefaceValue = styledAttributes.getInt(0, 0);
    // The value was already copied into an int, so the array can be recycled right away.
    styledAttributes.recycle();

    Typeface typeface = typefaceCache.get(typefaceValue);
    if (typeface == null) {
      if (typefaceValue == THIN) {
        typeface = Typeface.createFromAsset(context.getAssets(), "robotothin.ttf");
      } else if (typefaceValue == LIGHT) {
        typeface = Typeface.createFromAsset(context.getAssets(), "robotolight.ttf");
      } else if (typefaceValue == REGULAR) {
        typeface = Typeface.createFromAsset(context.getAssets(), "robotoregular.ttf");
      } else if (typefaceValue == MEDIUM) {
        typeface = Typeface.createFromAsset(context.getAssets(), "robotomedium.ttf");
      }  else if (typefaceValue == BOLD) {
        typeface = Typeface.createFromAsset(context.getAssets(), "robotobold.ttf");
      } else {
        // Any value other than the five constants, such as 1 or 3, fails the view's construction.
        throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceValue);
      }
      typefaceCache.put(typefaceValue, typeface);
    }

    setTypeface(typeface);
  }
}
