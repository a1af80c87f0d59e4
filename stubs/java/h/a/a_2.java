// Stand-in for an outside library that no registry serves: a count to compare with.
package h.a;

public class a_2 {
    public final int value;

    public a_2(int value) {
        this.value = value;
    }
}
