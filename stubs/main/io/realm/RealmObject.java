// Stand-in for Realm's model base class: an object kept in the Realm stand-in's store.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {

    public final void deleteFromRealm() {
        Realm.table(getClass()).remove(this);
    }
}
