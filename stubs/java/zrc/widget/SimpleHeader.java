/*
 * Replacement for zrc.widget's refresh header: the list draws no header, so its colours are not used.
 */
package zrc.widget;

import android.content.Context;

public class SimpleHeader {
    public SimpleHeader(Context context) {
    }

    public void setTextColor(int color) {
    }

    public void setCircleColor(int color) {
    }
}
