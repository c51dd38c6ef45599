/*
 * Keeps one boolean under the key "israted" in the private preferences file "rating"; isRated
 * reads it and setRated writes it.
 */
package com.ellarix.showsrings;

import android.content.Context;
import android.content.SharedPreferences;

// Stores whether the user has rated the app.

public class Rating {

    public Rating() {
    }
    final String FILE="rating";
    final String FIELD="israted";

    protected boolean isRated(Context context) {
        SharedPreferences preferences= context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // An absent key returns false, the same value getBoolean's default would give.
        if(preferences.contains(FIELD)){
            return preferences.getBoolean(FIELD,false);
        }
        return false;
    }

    protected boolean setRated(Context context,boolean rated){
        SharedPreferences preferences= context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean(FIELD,rated);
        // commit writes synchronously and returns whether the write succeeded, which setRated
        // passes back.
        return editor.commit();
    }

}
