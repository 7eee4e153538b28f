// Stand-in for the Google Mobile Ads SDK's VideoOptions (not served on Maven Central): a_2 = its Builder, a = startMuted.
package ya;

public class l_2 {
    public final boolean a;

    public l_2(a_2 builder, Object unused) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
