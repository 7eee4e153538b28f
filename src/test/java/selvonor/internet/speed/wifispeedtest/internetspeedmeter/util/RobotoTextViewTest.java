/*
 * Builds RobotoTextView from an attribute set holding only the typeface attribute. Each of the
 * five names must select the font file "roboto<name>.ttf", and a value that is no font name must
 * raise IllegalArgumentException.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

@RunWith(RobolectricTestRunner.class)
public class RobotoTextViewTest {

    private RobotoTextView inflate(String value) {
        Context context = RuntimeEnvironment.getApplication();
        // buildAttributeSet passes the raw attribute value without inflating a layout file.
        return new RobotoTextView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, value).build());
    }

    @Test
    public void picksTheFontOfItsAttributeAndRejectsOthers() {
        for (String name : new String[] {"thin", "light", "regular", "medium", "bold"}) {
            assertEquals("roboto" + name + ".ttf", shadowOf(inflate(name).getTypeface()).getFontDescription().getFamilyName());
        }
        // 999, no font value.
        assertThrows(IllegalArgumentException.class, () -> inflate("@integer/status_bar_notification_info_maxnum"));
    }
}
