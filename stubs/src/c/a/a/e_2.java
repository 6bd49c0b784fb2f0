/*
 * Stand-in for the JSON writer the game library uses (not served by a registry): writes a map as JSON
 * with Gson, whose HTML-safe escaping also keeps quotes out of a JavaScript string literal.
 */
package c.a.a;

import com.google.gson.Gson;

import java.util.Map;

public class e_2 {
    private final Gson gson = new Gson();

    public String r(Map map) {
        return gson.toJson(map);
    }
}
