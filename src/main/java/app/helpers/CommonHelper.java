/*
 * Static helpers fall into four groups: string assembly with StringBuilder or concatenation,
 * setting resource-based text and colors on views, reading and writing binder interfaces through
 * parcels, and logging. The methods keep no state, so callers may use them in any order. Helpers
 * that take a StringBuilder append to it and return its whole content, including anything already
 * in it.
 */
package app.helpers;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import logging.AdLog;

import support.BinderProxy;
import support.ExecutorTask;
import support.ParcelWriter;

import remote.RemoteService;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelper {

    /**
     * Gets a data parcel from the proxy, writes the interface into it as a strong binder, and
     * passes that parcel to sendTransaction with the given flags.
     */
    public static void writeInterfaceToParcel(BinderProxy parcel, IInterface thiz, int flags) {
        Parcel out = parcel.obtainData();
        ParcelWriter.writeStrongInterface(out, thiz);
        parcel.sendTransaction(flags, out);
    }

    /**
     * Builds text in the style of Object.toString. For example, class name "a.B", symbol '@' and
     * identity hash 255 give "a.B@ff" followed by afterText.
     */
    public static void appendIdentity(Class mothersClass, StringBuilder result, char symbol, Object item, String afterText) {
        result.append(mothersClass.getName() + symbol + Integer.toHexString(System.identityHashCode(item)) + afterText);
    }

    /**
     * The size is only the builder's starting capacity and does not limit the result. The int is
     * appended in decimal, so ("id=", 5) gives "id=5".
     */
    public static String concatSized(int size, String beginningText, int endingText) {
        return new StringBuilder(size).append(beginningText).append(endingText).toString();
    }

    public static StringBuilder buildTwoStrings(String firstPart, String secondPart) {
        return new StringBuilder().append(firstPart).append(secondPart);
    }

    /**
     * Resources.getColor throws Resources.NotFoundException when colorId does not name a color
     * resource.
     */
    public static void setTextColorFromRes(Context context, int colorId, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorId));
    }

    public static void setTextFromRes(Context context, int textId, TextView textView) {
        textView.setText(context.getResources().getString(textId));
    }

    public static String concatSizedFour(int size,
                                         String firstPart,
                                         String secondPart,
                                         String thirdPart,
                                         String fourthPart) {
        return new StringBuilder(size).append(firstPart).append(secondPart).append(thirdPart).append(fourthPart).toString();
    }

    public static void setProgressBackgroundColor(Context context, int colorId, CircleProgressbar circleProgressbar) {
        circleProgressbar.setBackgroundProgressColor(context.getResources().getColor(colorId));
    }

    public static void setForegroundProgressColor(Context context, int colorId, CircleProgressbar circleProgressbar) {
        circleProgressbar.setForegroundProgressColor(context.getResources().getColor(colorId));
    }

    public static void logVerbose(String message, Object value, String tag) {
        Log.v(tag, message + value);
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not touch the parcel again.
     */
    public static RemoteService readRemoteInterface(Parcel source) {
        RemoteService serviceInterface = RemoteService.Stub.asInterface(source.readStrongBinder());
        source.recycle();
        return serviceInterface;
    }

    /**
     * The message and cause go only to AdLog. The returned RemoteException carries neither, and
     * the caller has to throw it.
     */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        AdLog.error(message, cause);
        return new RemoteException();
    }

    /**
     * Each task is registered with AdLog under logTag before being returned.
     */
    public static ExecutorTask createTask(Object object, Executor executor, String logTag) {
        ExecutorTask task = new ExecutorTask(object, executor);
        AdLog.track(task, logTag);
        return task;
    }

    /**
     * Uses String.valueOf, so null counts as "null" with length 4. For example, (123, 2) gives 3 +
     * 2 = 5.
     */
    public static int lengthWithOffset(Object value, int offset) {
        String text = String.valueOf(value);
        return text.length() + offset;
    }

    /**
     * Shifts and then scales: (5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
     */
    public static float scaleFloat(float value, float subtractValue, float multiplier, float baseOffset) {
        return (value - subtractValue) * multiplier + baseOffset;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatSizedTwo(int size, String firstText, String lastText) {
        return new StringBuilder(size).append(firstText).append(lastText).toString();
    }

    /**
     * Changes sb and returns its full content, not just the two appended lines.
     */
    public static String appendTwo(StringBuilder sb, String firstLine, String secondLine) {
        sb.append(firstLine);
        sb.append(secondLine);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String tail) {
        sb.append(parser.getPositionDescription());
        sb.append(tail);
        return sb.toString();
    }

    /**
     * A missing adapter or layout manager prints as "null" instead of throwing.
     */
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatStrings(String firstString, String secondString) {
        return firstString + secondString;
    }

    public static String concatSizedThree(int size, String firstString, String secondString, String thirdString) {
        return new StringBuilder(size).append(firstString).append(secondString).append(thirdString).toString();
    }

    public static String concatObjectWrapped(String leftText, Object value, String rightText) {
        return leftText + value + rightText;
    }

    /**
     * The value is multiplied by subtractValue, then integer division truncates: (7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException, and a large
     * product can overflow int.
     */
    public static int scaleInt(int value, int subtractValue, int divisor, int baseOffset) {
        return value * subtractValue / divisor + baseOffset;
    }

    public static StringBuilder newBuilder(String firstPart) {
        return new StringBuilder().append(firstPart);
    }

    /**
     * Ints are appended in decimal: ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatSizedFive(int size, String s1, int i1, String s2, int i2) {
        return new StringBuilder(size).append(s1).append(i1).append(s2).append(i2).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Uses the constant's name(), not toString(), and throws NullPointerException when enumValue
     * is null.
     */
    public static String appendAll(StringBuilder builder, int i, String middle, Enum enumValue, char last) {
        builder.append(i);
        builder.append(middle);
        builder.append(enumValue.name());
        builder.append(last);
        return builder.toString();
    }

    /**
     * Returns the builder itself, so the caller can keep appending.
     */
    public static StringBuilder buildStrings(int extraCapacity, String first, String second, String third, String fourth) {
        return new StringBuilder(extraCapacity).append(first).append(second).append(third).append(fourth);
    }

}
