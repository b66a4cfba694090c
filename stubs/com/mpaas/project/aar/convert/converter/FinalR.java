// Stand-in for the mPaaS resource converter (not served by the Maven registry): finds a resource
// id (or styleable array) by type and name in the running app's R class; 0 (or an empty array)
// when there is none.
package com.mpaas.project.aar.convert.converter;

public final class FinalR {

    private FinalR() {
    }

    private static Object field(String type, String name) {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            String pkg = (String) app.getClass().getMethod("getPackageName").invoke(app);
            return Class.forName(pkg + ".R$" + type).getField(name).get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static int invokeRInnerClassIntWithOutException(String type, String name) {
        Object value = field(type, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static int[] invokeRInnerClassArrayWithOutException(String type, String name) {
        Object value = field(type, name);
        return value instanceof int[] ? (int[]) value : new int[0];
    }
}
