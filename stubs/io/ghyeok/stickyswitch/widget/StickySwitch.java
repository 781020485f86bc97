// Stand-in for the StickySwitch library's StickySwitch (not served): a two-sided switch built on the
// framework Switch. Off is LEFT, on is RIGHT; textOff/textOn are the side labels.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class StickySwitch extends Switch {

    public enum Direction {LEFT, RIGHT}

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedChangeListener(final OnSelectedChangeListener listener) {
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSelectedChange(getDirection(), String.valueOf(isChecked ? getTextOn() : getTextOff()));
            }
        });
    }

    public Direction getDirection() {
        return isChecked() ? Direction.RIGHT : Direction.LEFT;
    }

    public void setDirection(Direction direction) {
        setChecked(direction == Direction.RIGHT);
    }
}
