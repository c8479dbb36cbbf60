// Stand-in for CrystalRangeSeekbar 1.1.3 (com.crystal.crystalrangeseekbar, not served by any
// registry here), written from the app's callers: told of the value where the user let go of the thumb.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarFinalValueListener {

    void finalValue(Number value);
}
