// Stand-in for the Realm database: model objects kept per class, saved to a file in the app's files dir on commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class Realm {
    static File file;
    static HashMap<String, ArrayList<RealmObject>> store;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Reads the stored objects once per files dir, so a new app (or a new files dir) starts from
     * what was last committed there.
     */
    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        File f = new File(context.getFilesDir(), "default.realm");
        if (f.equals(file)) {
            return;
        }
        file = f;
        store = new HashMap<>();
        if (f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                store = (HashMap<String, ArrayList<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    static ArrayList<RealmObject> table(Class<?> clazz) {
        ArrayList<RealmObject> list = store.get(clazz.getName());
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz.getName(), list);
        }
        return list;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> c(Class<E> clazz) {
        return where(clazz);
    }

    /**
     * Begins a transaction. Writes go straight to the objects kept in memory; f() saves them.
     */
    public void a() {
    }

    /**
     * Commits: saves every stored object to the file.
     */
    public void f() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(store);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void b(RealmObject object) {
        table(object.getClass()).add(object);
    }

    /**
     * Stores the objects not stored yet and returns all of them as a plain list.
     */
    public <E extends RealmObject> List<E> a(Iterable<E> objects) {
        Set<RealmObject> stored = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        for (ArrayList<RealmObject> list : store.values()) {
            stored.addAll(list);
        }
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            if (stored.add(object)) {
                b(object);
            }
            list.add(object);
        }
        return list;
    }

    public void a(Transaction transaction) {
        a();
        transaction.execute(this);
        f();
    }
}
