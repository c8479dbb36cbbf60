/*
 * Lists the privacy settings entries. Each constant overrides two abstract getters that return the
 * string resource IDs for its title and its description. Code that walks the values can render
 * every entry from these IDs without switching on the constant.
 */
package privacy;

import de.garlania.yocutiegoogle.R;

public enum PrivacyOption {

    /**
     * The IDs come from the app's generated R class, so they are only valid with that app's
     * resources.
     */
    PRIVACY_DISTANCE {
        @Override
        public int getTitleResId() {
            return R.string.settings_privacy_distance;
        }

        @Override
        public int getDescriptionResId() {
            return R.string.settings_privacy_distance_description;
        }
    },

    PRIVACY_ADS {
        @Override
        public int getTitleResId() {
            return R.string.settings_privacy_ads;
        }

        @Override
        public int getDescriptionResId() {
            return R.string.settings_privacy_ads_description;
        }
    },

    AUTOMATIC_STORIES {
        @Override
        public int getTitleResId() {
            return R.string.automatic_stories_title;
        }

        @Override
        public int getDescriptionResId() {
            return R.string.automatic_stories_description;
        }
    },

    FIND_ME_RESTRICTIONS {
        @Override
        public int getTitleResId() {
            return R.string.settings_privacy_restrictions_title;
        }

        @Override
        public int getDescriptionResId() {
            return R.string.settings_privacy_restriction_description;
        }
    },

    GDPR_SETTINGS {
        @Override
        public int getTitleResId() {
            return R.string.gdpr_settings_title;
        }

        @Override
        public int getDescriptionResId() {
            return R.string.gdpr_settings_description;
        }
    };


    /**
     * Every constant must implement both getters, so a new constant without them will not compile.
     */
    public abstract int getTitleResId();

    public abstract int getDescriptionResId();
}
