/*
 * Reads Android system properties by calling android.os.SystemProperties.get(key, defValue)
 * through reflection, so there is no compile-time reference to that class. The two public getters
 * read the inner model key and the software version key, and each falls back to an empty string.
 */
package com.quadevan.myapplication.util.utils;

import java.lang.reflect.Method;

public class SystemPropertyUtil {

    private static final String INNER_MODEL             = "ro.product.innermodel";

    private static final String SYSTEM_VERSION          = "ro.product.current.softversion";

    // 系统属性 android.os.SystemProperties
    private static final String SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties";

    //属性读取方法 android.os.SystemProperties.get(key, defValue)
    private static final String SYSTEM_PROPERTIES_METHOD = "get";

    /**
     *    get(key, defValue)
     *
     * */

    private static String getString(String key, String defValue){
        String value = defValue;
        try {
            // 创建Class对象
            Class<?> c = Class.forName(SYSTEM_PROPERTIES_CLASS);

            Method method = c.getMethod(SYSTEM_PROPERTIES_METHOD,new Class<?>[]{String.class,String.class});
            // The get method is static, so invoke takes null as its receiver; it returns defValue
            // when the key is unset.
            value = (String)method.invoke(null, key, defValue);
        } catch (Exception e) {
            // Any failure, such as the class being absent off Android, is printed and leaves value
            // at defValue.
            e.printStackTrace();
        }
        return value;
    }

    public static String getSystemVersion(){
        return getString(SYSTEM_VERSION, "");
    }

    public static String getInnerModel(){
        return getString(INNER_MODEL, "");
    }



}
