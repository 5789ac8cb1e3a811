/*
 * Builds a WindAdOptions instance by reflection, so the class need not be present at compile time.
 * It returns null when the class or a matching constructor is missing.
 */
package com.pelvavik.plugin;

import java.lang.reflect.Constructor;

/**
 * 通过反射创建WindAdOptions对象的工厂
 */
public class WindAdOptionsFactory {
    public static boolean enabled = false;

    public static Object createWindAdOptions(String appId, String appKey) {
        Object  windAdOptions = null;
        try {
            Class<?> c = Class.forName("com.sigmob.windad.WindAdOptions");
            // 优先使用三参数的构造器
            try {
                // The three-argument form gets false as its flag; if that constructor is absent or
                // throws, control falls through to the two-argument constructor.
                Constructor<?> declaredConstructor = c.getDeclaredConstructor(String.class, String.class, boolean.class);
                if (declaredConstructor != null) {
                    windAdOptions = declaredConstructor
                            .newInstance(appId, appKey, false);
                    return windAdOptions;
                }
            } catch (Exception e) {

            }
            windAdOptions = c.getDeclaredConstructor(String.class, String.class)
                    .newInstance(appId, appKey);
        } catch (Throwable e) {

        }
        return windAdOptions;
    }

}
