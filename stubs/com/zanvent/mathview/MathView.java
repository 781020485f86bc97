/*
 * Stand-in for com.zanvent.mathview.MathView, which the package registry does not serve.
 * It shows the given HTML text as styled text and renders no TeX; only the members the app calls.
 */
package com.zanvent.mathview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class MathView extends AppCompatTextView {

    public enum Scale { SCALE_DP, SCALE_SP, SCALE_PX }

    private int unit = TypedValue.COMPLEX_UNIT_SP;

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text == null ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** A colour string that does not parse is ignored, as a style sheet would ignore it. */
    public void setTextColor(String color) {
        try {
            super.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void setPixelScaleType(Scale scale) {
        unit = scale == Scale.SCALE_DP ? TypedValue.COMPLEX_UNIT_DIP
                : scale == Scale.SCALE_PX ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP;
    }

    public void setTextSize(int size) {
        super.setTextSize(unit, size);
    }

    /** The zoom settings the caller sets; kept, though a text view is not zoomed. */
    public static class Settings {
        boolean supportZoom, builtInZoomControls;

        public void setSupportZoom(boolean support) {
            supportZoom = support;
        }

        public void setBuiltInZoomControls(boolean enabled) {
            builtInZoomControls = enabled;
        }
    }

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }
}
