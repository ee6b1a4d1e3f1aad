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
import java.util.HashMap;
import java.util.List;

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

    /**
     * Writes go straight to the objects kept in memory; commitTransaction() saves them.
     */
    public void beginTransaction() {
    }

    /**
     * Saves every stored object to the file.
     */
    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(store);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void copyToRealm(RealmObject object) {
        table(object.getClass()).add(object);
    }

    public void copyToRealm(Iterable<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealm(object);
        }
    }

    /**
     * The stored objects as a plain list.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        return list;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }
}
