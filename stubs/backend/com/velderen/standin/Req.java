/* Part of the backend stand-in (stubs/backend): the app's server is not to be had, so this small server answers its calls on 127.0.0.1. */
package com.velderen.standin;

import java.util.Collections;
import java.util.Map;

/** One request as the handlers see it, read completely before the state is touched. */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final Map<String, Multipart.Part> parts;
    /** The parsed JSON body (a JSONObject or a JSONArray), or null. */
    final Object json;
    /** True when the body claimed to be JSON or multipart but could not be read. */
    final boolean badBody;
    final String token;
    /** "http://host:port" as the client addressed this server. */
    final String base;

    Req(String method, String path, Map<String, String> query, Map<String, String> form,
        Map<String, Multipart.Part> parts, Object json, boolean badBody, String token, String base) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form == null ? Collections.<String, String>emptyMap() : form;
        this.parts = parts == null ? Collections.<String, Multipart.Part>emptyMap() : parts;
        this.json = json;
        this.badBody = badBody;
        this.token = token;
        this.base = base;
    }

    /** A form field, a text part or a query parameter of that name, trimmed; "" when absent. */
    String param(String name) {
        String v = form.get(name);
        if (v == null) {
            Multipart.Part p = parts.get(name);
            if (p != null && !p.isFile()) v = p.text();
        }
        if (v == null) v = query.get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return !param(name).isEmpty();
    }
}
