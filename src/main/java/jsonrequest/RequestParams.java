package jsonrequest;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

/**
 * The fields are typed Object and hold different things per constructor: uri, verb, params map and
 * body for a request, or the pool, map, list and set that visit uses.
 */
public final class RequestParams {

    // Depth-first visit: each node is added to sorted after the nodes it depends on.
    public final void visit(final Object node, final ArrayList sorted, final HashSet path) {
        if (sorted.contains(node)) {
            return;
        }
        // path holds the nodes on the current recursion path, so meeting one again means a
        // cycle and throws below.
        if (!path.contains(node)) {
            path.add(node);
            // visit reads verb as a SimpleArrayMap, so only an instance from the no-arg constructor can
            // call it.
            final ArrayList list = (ArrayList)((SimpleArrayMap)this.verb).getOrDefault(node, null);
            if (list != null) {
                for (int size = list.size(), i = 0; i < size; ++i) {
                    this.visit(list.get(i), sorted, path);
                }
            }
            // The node leaves the path before it is listed, so a shared dependency reached again
            // from another branch returns early instead of being taken for a cycle.
            path.remove(node);
            sorted.add(node);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }
    public final void write(final JsonWriter jsonWriter) throws IOException {
        final String uri = (String)this.uri;
        final String verb = (String)this.verb;
        final byte[] data = (byte[])this.body;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(uri);
        jsonWriter.name("verb").value(verb);
        jsonWriter.endObject();
        // The body is omitted when null; flag 0 is Base64.DEFAULT, which wraps long output with
        // line breaks.
        if (data != null) {
            jsonWriter.name("body").value(Base64.encodeToString(data, 0));
        }
        jsonWriter.endObject();
    }
    public final Object uri;
    public final Object verb;
    public final Object params;
    public final Object body;

    public RequestParams() {
        this.uri = new Pools.SimplePool<>(10);
        this.verb = new SimpleArrayMap<>();
        this.params = new ArrayList<>();
        this.body = new HashSet<>();
    }

    public RequestParams(String uri, String verb, Map params, byte[] body) {
        this.uri = uri;
        this.verb = verb;
        this.params = params;
        this.body = body;
    }
}
