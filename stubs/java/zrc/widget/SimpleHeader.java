/*
 * Replacement for zrc.widget's refresh header: holds the colours the list is given.
 */
package zrc.widget;

import android.content.Context;

public class SimpleHeader {
    private int textColor;
    private int circleColor;

    public SimpleHeader(Context context) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
