// Stand-in for an unserved library's one-method callback interface: a(T) hands a value to the listener.
package c.g.j;

public interface a<T> {
    void a(T t);
}
