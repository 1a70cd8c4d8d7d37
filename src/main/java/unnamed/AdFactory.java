/*
 * Factory contract that builds an AdSource from a context and an AdRequest; implementations must
 * not return null, and both arguments are non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdFactory {
    @NonNull
    AdSource createAd(@NonNull Context context, @NonNull AdRequest adRequest);
}
