/*
 * Saves, reads and removes one object under a single fixed key in private preferences: saveObject
 * serializes it and stores the Base64 text, readObject reverses those steps, and deleteObject
 * drops the key. A new save replaces the old one, and failures are only logged.
 */
package com.lorsalin.exercisecar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one Serializable object (the logged-in LoginVO) in private SharedPreferences, stored as
 * the Base64 text of its serialized bytes.
 */
public class ObjectSaveUtil {
    private static final String PREFS_NAME = "object_save";
    private static final String KEY = "object";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObject(Context context, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws and nothing is stored.
            out.writeObject(object);
            // Closing flushes the object stream into the byte buffer, so toByteArray has to come
            // after it.
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            // commit writes synchronously, so the value is stored by the time saveObject returns.
            prefs(context).edit().putString(KEY, text).commit();
        } catch (Exception e) {
            Log.e("devlog", "saveObject failed", e);
        }
    }

    /**
     * The saved object, or null when none is saved or it can no longer be read.
     */
    public static Object readObject(Context context) {
        String text = prefs(context).getString(KEY, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            Log.e("devlog", "readObject failed", e);
            return null;
        }
    }

    public static void deleteObject(Context context) {
        prefs(context).edit().remove(KEY).commit();
    }
}
