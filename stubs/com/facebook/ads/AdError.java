// Stand-in for the Facebook Audience Network SDK's AdError (not served on Maven Central); the stand-ins raise none.
package com.facebook.ads;

public class AdError {
}
