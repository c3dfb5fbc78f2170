// Replacement for the B4A JavaObject library: calls methods, constructors and fields by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the class itself: RunMethod and GetField then reach its static members. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++)
            for (Constructor<?> c : findClass(className).getConstructors())
                if (convert(c, args, pass == 0)) {
                    setObject(invoke(c, null, args));
                    return this;
                }
        throw new NoSuchMethodException(className + " constructor");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (int pass = 0; pass < 2; pass++)
            for (Method m : cls.getMethods())
                if (m.getName().equals(name) && convert(m, args, pass == 0))
                    return invoke(m, target, args);
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public Object GetField(String name) throws Exception {
        return field(name).get(getObject());
    }

    private Field field(String name) throws NoSuchFieldException {
        Object target = getObject();
        return (target instanceof Class ? (Class<?>) target : target.getClass()).getField(name);
    }

    /** A nested class may be written with a dot: android.graphics.Paint.Style. */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw e;
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    private static Object invoke(Executable e, Object target, Object[] args) throws Exception {
        try {
            if (e instanceof Constructor)
                return ((Constructor<?>) e).newInstance(args);
            Method m = (Method) e;
            return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : target, args);
        } catch (InvocationTargetException ex) {
            Throwable t = ex.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }

    /**
     * True when args fit the parameters; then converts them in place: numbers to the primitive
     * parameter type (exact boxed type only when strict), a String to an enum constant.
     */
    private static boolean convert(Executable e, Object[] args, boolean strict) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length)
            return false;
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> p = types[i];
            Object a = args[i];
            if (a == null) {
                if (p.isPrimitive())
                    return false;
            } else if (p.isPrimitive()) {
                if (p == boolean.class || p == char.class) {
                    if (a.getClass() != (p == boolean.class ? Boolean.class : Character.class))
                        return false;
                } else if (!(a instanceof Number) || strict && a.getClass() != box(p))
                    return false;
                else
                    a = number((Number) a, p);
            } else if (p.isEnum() && a instanceof String) {
                a = enumValue(p, (String) a);
            } else if (!p.isInstance(a))
                return false;
            out[i] = a;
        }
        System.arraycopy(out, 0, args, 0, args.length);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class p, String name) {
        return Enum.valueOf(p, name);
    }

    private static Class<?> box(Class<?> p) {
        return p == int.class ? Integer.class : p == float.class ? Float.class : p == double.class ? Double.class
                : p == long.class ? Long.class : p == short.class ? Short.class : Byte.class;
    }

    private static Object number(Number n, Class<?> p) {
        if (p == int.class) return n.intValue();
        if (p == float.class) return n.floatValue();
        if (p == double.class) return n.doubleValue();
        if (p == long.class) return n.longValue();
        if (p == short.class) return n.shortValue();
        return n.byteValue();
    }
}
