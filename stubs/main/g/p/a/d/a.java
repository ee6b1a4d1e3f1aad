// Stand-in for the Banner library (not served by any registry): the listener of a tap on a banner page.
package g.p.a.d;

import java.util.List;

public interface a {
    void a(List list, int position);
}
