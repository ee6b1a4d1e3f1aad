// Stand-in for Realm's managed-proxy interface; the stand-in makes no proxies, so no class implements it.
package h.b.k0;

public interface o_2 {
    void a();
}
