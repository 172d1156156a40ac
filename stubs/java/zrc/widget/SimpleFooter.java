/*
 * Replacement for zrc.widget's load-more footer: holds the colour the list is given.
 */
package zrc.widget;

import android.content.Context;

public class SimpleFooter {
    private int circleColor;

    public SimpleFooter(Context context) {
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
