/*
 * Stores and reads encrypted string values by a store name and a key, in one of two places: a JSON
 * object kept whole in a named local store, or a preferences file. Writes encrypt with CryptoUtil
 * under the key from getKey, and reads decrypt with that same key. Every failure is swallowed, so
 * writers do nothing and readers return null. Only the two JSON-store methods lock on the class,
 * so their read, change and rewrite of the whole object cannot interleave.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtil;
import unnamed.LocalStore;
import unnamed.PrefsStore;
import unnamed.TextUtil;

// Encrypted key/value storage, kept either in named JSON stores or in preferences
public class a {

    public static void a(String name, String key, String value) {
        synchronized (a.class) {
            try {
                if (!TextUtil.isBlank(name) && !TextUtil.isBlank(key)) {
                    // The whole object is read, changed and written back. Without the class lock,
                    // two writers could each drop the other's key.
                    String curData = LocalStore.read(name);
                    JSONObject jObj = new JSONObject();
                    if (TextUtil.isNotBlank(curData)) {
                        try {
                            jObj = new JSONObject(curData);
                        } catch (Exception e) {
                            // unreadable content is replaced by an empty object
                        }
                    }
                    // An existing key is overwritten, and any other keys already in the object are
                    // kept.
                    jObj.put(key, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                    LocalStore.write(name, jObj.toString());
                }
            } catch (Throwable th) {
            }
        }
    }

    public static String a(String name, String key) {
        String r = null;
        synchronized (a.class) {
            try {
                if (TextUtil.isBlank(name) || TextUtil.isBlank(key)) {
                    return null;
                }
                String curData = LocalStore.read(name);
                if (TextUtil.isBlank(curData)) {
                    return null;
                }
                // getString throws when the key is absent, and the catch below turns that into a
                // null result.
                String v = new JSONObject(curData).getString(key);
                if (!TextUtil.isBlank(v)) {
                    r = CryptoUtil.decrypt(CryptoUtil.getKey(), v);
                }
            } catch (Throwable th) {
            }
            // r stays null on blank stored values and on any exception.
            return r;
        }
    }

    public static void a(Context context, String xml, String key, String value) {
        if (TextUtil.isBlank(xml) || TextUtil.isBlank(key) || context == null) {
            return;
        }
        try {
            // The preferences file receives a one-entry map, so only this key is written.
            String cipherValue = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
            Map<String, String> data = new HashMap<>();
            data.put(key, cipherValue);
            PrefsStore.putAll(context, xml, data);
        } catch (Throwable th) {
        }
    }

    public static String a(Context mContext, String xml, String key) {
        if (mContext == null || TextUtil.isBlank(xml) || TextUtil.isBlank(key)) {
            return null;
        }
        try {
            // The "" default makes a missing key blank, so it returns null without trying to
            // decrypt.
            String curData = PrefsStore.getString(mContext, xml, key, "");
            if (TextUtil.isBlank(curData)) {
                return null;
            }
            return CryptoUtil.decrypt(CryptoUtil.getKey(), curData);
        } catch (Throwable th) {
            return null;
        }
    }
}
