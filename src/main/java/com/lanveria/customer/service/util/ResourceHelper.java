/*
 * Resolves resource ids from their names through Resources.getIdentifier, within the app's own
 * package. One shared instance is made on the first getInstance call and kept. Each getter passes
 * its resource type to getIdentifier, which gives 0 when no resource has that name.
 */
package com.lanveria.customer.service.util;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package, for code that names them as strings.
 */
public class ResourceHelper {

    private static ResourceHelper instance;

    private final Context context;

    private ResourceHelper(Context context) {
        // Keeping the application context stops the shared instance from holding on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ResourceHelper getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            instance = new ResourceHelper(context);
        }
        return instance;
    }

    private int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getId(String name) {
        return getIdentifier(name, "id");
    }

    public int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }
}
