/*
 * Callable that fetches fonts through FontFetcher using its text, context and index, where type
 * decides how payload becomes the list of queries.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ResultLoader implements Callable {
    public final int type;
    public final String text;
    public final Context context;
    public final Object payload;
    public final int index;

    public ResultLoader(String text, Context context, Object payload, int index, int type) {
        this.type = type;
        this.text = text;
        this.context = context;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object call() {
        int type = this.type;
        int index = this.index;
        Object payload = this.payload;
        Context context = this.context;
        String text = this.text;
        Object result;
        switch (type) {
            case 0:
                // Type 0 wraps a single FontQuery in an unmodifiable one-element list, and a null
                // payload throws NullPointerException from requireNonNull.
                FontQuery[] queries = new FontQuery[]{(FontQuery) payload};
                List list = (List) (new ArrayList(queries.length));
                FontQuery query = queries[0];
                Objects.requireNonNull(query);

                list.add(query);
                result = FontFetcher.fetch(text, context, Collections.unmodifiableList((List<?>) list), index);
                return result;

            default:
                Object loaded;
                try {
                    // Any other type expects payload to already be an ArrayList of FontQuery.
                    loaded = FontFetcher.fetch(text, context, (ArrayList<FontQuery>) payload, index);
                } catch (Throwable error) {
                    // Any throwable, a wrong payload type included, becomes a FontFetchResult
                    // built with -3 instead of propagating.
                    loaded = new FontFetchResult(-3);
                }

                result = loaded;
                return result;
        }
    }
}
