// Stand-in for CrystalRangeSeekbar 1.1.3 (com.crystal.crystalrangeseekbar, not served by any
// registry here), written from the app's callers: told of the range while a thumb moves, and of the current range when it is set.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
