/*
 * Replacement for zrc.widget's load-more footer: the list draws no footer, so its colour is not used.
 */
package zrc.widget;

import android.content.Context;

public class SimpleFooter {
    public SimpleFooter(Context context) {
    }

    public void setCircleColor(int color) {
    }
}
