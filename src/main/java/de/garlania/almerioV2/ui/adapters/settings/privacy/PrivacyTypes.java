/*
 * Each privacy setting supplies the string resources for its title and description through its own
 * overrides, so callers get both texts by calling the two getters on a constant.
 */
package de.garlania.almerioV2.ui.adapters.settings.privacy;

import de.garlania.yocutiegoogle.R;

/**
 * Enum represents the different privacy settings.
 */
public enum PrivacyTypes
{
    PRIVACY_DISTANCE
    {
        @Override
        public int getTitleRes()
        {
            return R.string.settings_privacy_distance;
        }

        @Override
        public int getDescriptionRes()
        {
            return R.string.settings_privacy_distance_description;
        }
    },
    PRIVACY_ADS
    {
        @Override
        public int getTitleRes()
        {
            return R.string.settings_privacy_ads;
        }

        @Override
        public int getDescriptionRes()
        {
            return R.string.settings_privacy_ads_description;
        }
    };


    /**
     * Both getters are abstract, so a new constant does not compile until it names both resources.
     */
    public abstract int getTitleRes();
    public abstract int getDescriptionRes();

}
