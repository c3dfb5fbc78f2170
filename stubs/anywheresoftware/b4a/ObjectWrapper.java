// Replacement for the B4A core library: a type that wraps an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T o);
}
