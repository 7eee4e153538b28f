/*
 * Checks that ObjectConverter.convert fills an AdConfig by matching map keys to bean property
 * names. An Integer and a Long both land in the numeric properties. The wrongly capitalised
 * "AdMobNative" key and an unknown key are ignored, and an empty map gives 0 and null.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import config.AdConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ObjectConverterTest {

    @Test
    public void mapsKeysOntoSettersByBeanName() {
        Map<String, Object> value = new HashMap<>();
        value.put("isAdmobEnable", 1);
        value.put("isfbEnable", 2L);
        value.put("adMobAppID", "app");
        value.put("adMobBanner", "banner");
        value.put("adMobInter", "inter");
        value.put("fbInter", "fb-inter");
        value.put("fbNative", "fb-native");
        value.put("AdMobNative", "wrong case");
        value.put("unknown", "ignored");
        AdConfig config = ObjectConverter.convert(value, AdConfig.class);
        assertEquals(1, config.getIsAdmobEnable());
        assertEquals(2, config.getIsfbEnable());
        assertEquals("app", config.getAdMobAppID());
        assertEquals("banner", config.getAdMobBanner());
        assertEquals("inter", config.getAdMobInter());
        assertEquals("fb-inter", config.getFbInter());
        assertEquals("fb-native", config.getFbNative());
        // The bean name for getAdMobNative is adMobNative, so the key with a capital A matches
        // nothing and the field stays null.
        assertNull(config.getAdMobNative());

        AdConfig empty = ObjectConverter.convert(new HashMap<String, Object>(), AdConfig.class);
        assertEquals(0, empty.getIsAdmobEnable());
        assertNull(empty.getAdMobAppID());
    }
}
