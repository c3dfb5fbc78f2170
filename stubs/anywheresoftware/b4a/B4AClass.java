// Replacement for the B4A core library: the base of class modules (an instance with its own BA).
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
