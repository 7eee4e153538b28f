// Stand-in for the Firebase Realtime Database's object mapper (not served on Maven Central): convert maps a JSON
// object's keys onto the class's setters by bean name (setAdMobAppID <- "adMobAppID"), numbers to int.
package mapper;

import java.lang.reflect.Method;
import java.util.Map;

public class ObjectConverter {
    public static <T> T convert(Object value, Class<T> type) {
        try {
            T bean = type.getConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Method setter : type.getMethods()) {
                Object v = map.get(propertyName(setter.getName()));
                if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1 || v == null) continue;
                Class<?> p = setter.getParameterTypes()[0];
                setter.invoke(bean, p == int.class || p == Integer.class ? (Object) ((Number) v).intValue() : p.cast(v));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not convert to " + type.getName(), e);
        }
    }

    static String propertyName(String methodName) {
        char[] c = methodName.substring(Math.min(3, methodName.length())).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }
}
