/*
 * Single-method filter deciding whether a given View is accepted.
 */
package views;

import android.view.View;

public interface ViewFilter {
    boolean accepts(View view);
}
