// Stand-in for CrystalRangeSeekbar 1.1.3 (com.crystal.crystalrangeseekbar, not served by any
// registry here), written from the app's callers: told of each value while the thumb moves, and of the current value when it is set.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
