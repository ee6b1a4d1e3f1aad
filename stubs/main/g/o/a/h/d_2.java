// Stand-in for the TouchEffects library (not served by any registry): the press effects it can give a view.
package g.o.a.h;

public enum d_2 {
    NONE,
    SCALE
}
