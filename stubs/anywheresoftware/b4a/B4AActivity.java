// Replacement for the B4A core library: what every activity module offers to the wrappers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
