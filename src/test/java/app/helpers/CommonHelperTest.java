/*
 * Pins down CommonHelper's small helpers under Robolectric: string building, numeric scaling,
 * colours and text resolved from resources, and binder parcel round trips with their log output.
 * Each assertion traces one input to an exact output, so the expected values also serve as worked
 * examples of each helper.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import remote.RemoteService;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import support.BinderProxy;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperTest {
    /**
     * The enum's toString differs from its name, so appendAll's expected output shows that it
     * appends the name FAST and not the toString text.
     */
    enum Kind { FAST { public String toString() { return "shown"; } } }

    @Test
    public void stringHelpersGiveWhatTheirCommentsSay() {
        Object item = new Object();
        StringBuilder sb = new StringBuilder();
        // The result must equal the object's default toString followed by the suffix, so the
        // helper writes the class name, the separator and the hex identity hash in that form.
        CommonHelper.appendIdentity(Object.class, sb, '@', item, "!");
        assertEquals(item + "!", sb.toString());
        // The leading int argument does not appear in the output; "x=" and 5 give x=5.
        assertEquals("x=5", CommonHelper.concatSized(0, "x=", 5));
        assertEquals("w3h4", CommonHelper.concatSizedFive(0, "w", 3, "h", 4));
        // null counts as the four characters of "null" plus offset 0. 123 counts as three
        // characters plus offset 2, giving 5.
        assertEquals(4, CommonHelper.lengthWithOffset(null, 0));
        assertEquals(5, CommonHelper.lengthWithOffset(123, 2));
        assertEquals(11f, CommonHelper.scaleFloat(5, 1, 2, 3), 0f);
        assertEquals(11, CommonHelper.scaleInt(7, 3, 2, 1));
        // A null object is appended as the text null, as StringBuilder does.
        assertEquals("pnull", CommonHelper.concatObject("p", null));
        StringBuilder lines = new StringBuilder("0");
        // appendTwo writes into the builder passed in and returns its contents, so the caller's
        // builder also reads 012 afterwards.
        assertEquals("012", CommonHelper.appendTwo(lines, "1", "2"));
        assertEquals("012", lines.toString());
        assertEquals("1-FAST.", CommonHelper.appendAll(new StringBuilder(), 1, "-", Kind.FAST, '.'));
        // A null in the enum position throws instead of appending null, unlike concatObject.
        assertThrows(NullPointerException.class, () -> CommonHelper.appendAll(new StringBuilder(), 1, "-", null, '.'));
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        list.setLayoutManager(layout);
        // Expected text: a space after the existing prefix, then the list, its null adapter, its
        // layout manager and its context, joined by commas.
        assertEquals("> " + list + ", adapter:null, layout:" + layout + ", context:" + context,
                CommonHelper.appendRecyclerState(list, new StringBuilder(">")));
    }

    @Test
    public void colourTextAndProgressHelpersReadTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        int green = context.getColor(R.color.Green);
        TextView text = new TextView(context);
        // Colour and text are resolved through the context, so the view must end up with the same
        // values that context.getColor and getString return.
        CommonHelper.setTextColorFromRes(context, R.color.Green, text);
        CommonHelper.setTextFromRes(context, R.string.app_name, text);
        assertEquals(green, text.getCurrentTextColor());
        assertEquals(context.getString(R.string.app_name), text.getText().toString());
        int[] colours = new int[2];
        // The bar's two colour setters are overridden to record their argument, which shows the
        // resolved colour each helper passes.
        CircleProgressbar bar = new CircleProgressbar(context) {
            @Override public void setForegroundProgressColor(int color) { colours[0] = color; }
            @Override public void setBackgroundProgressColor(int color) { colours[1] = color; }
        };
        CommonHelper.setForegroundProgressColor(context, R.color.Green, bar);
        CommonHelper.setProgressBackgroundColor(context, R.color.colorPrimary, bar);
        assertEquals(green, colours[0]);
        assertEquals(context.getColor(R.color.colorPrimary), colours[1]);
    }

    @Test
    public void binderHelpersRunThroughTheBinder() {
        // A local stub plus a plain Binder that plays the remote side. The Binder checks the
        // interface token, records the transaction code and the binder it reads, then writes a
        // no-exception reply.
        RemoteService local = new RemoteService.Stub() { };
        Object[] seen = new Object[2];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("remote.RemoteService");
                seen[0] = code;
                seen[1] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        // Writing through the proxy must send one transaction with code 7 whose data starts with
        // the interface token and carries the local stub's binder; otherwise enforceInterface
        // would fail.
        CommonHelper.writeInterfaceToParcel(new BinderProxy(remote, "remote.RemoteService"), local, 7);
        assertEquals(7, seen[0]);
        assertSame(local.asBinder(), seen[1]);

        // Reading works for both a local stub's binder and a foreign one, and asBinder gives back
        // the very binder that was written.
        for (IBinder binder : new IBinder[] {local.asBinder(), remote}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeStrongBinder(binder);
            // The position is reset so the read starts at the written binder.
            parcel.setDataPosition(0);
            assertSame(binder, CommonHelper.readRemoteInterface(parcel).asBinder());
        }

        ShadowLog.clear();
        // The built exception carries no message; its text goes to the Ads log tag, followed by
        // the task's own line in the form name: value.
        assertNull(CommonHelper.newRemoteException("failed", new IllegalStateException("x")).getMessage());
        CommonHelper.createTask("value", Runnable::run, "task");
        assertEquals("failed", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("task: value", ShadowLog.getLogsForTag("Ads").get(1).msg);
    }
}
