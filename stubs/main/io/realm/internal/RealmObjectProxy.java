// Stand-in for Realm's managed-proxy interface; the stand-in makes no proxies, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
