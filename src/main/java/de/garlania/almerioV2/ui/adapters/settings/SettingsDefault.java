/*
 * Lists the rows of the settings screen, including two header rows, SETTINGS_HEADER and
 * GENERAL_HEADER. Each getTitle looks up a localized string through the application context each
 * time it is called, so titles follow the current resources and need that context to be available.
 * SettingsSection uses getTitle as header text and the constant itself for item rows.
 */
package de.garlania.almerioV2.ui.adapters.settings;

import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

public enum SettingsDefault {
    /**
     * Header row of the settings block; its title is the settings screen title.
     */
    SETTINGS_HEADER {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.settings_title);
        }
    },
    NOTIFICATION {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.settings_notifications_title);
        }
    },
    PRIVACY {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.settings_privacy_title);
        }
    },
    /**
     * Header row that opens the general group; its title uses the general header string from the
     * notification settings.
     */
    GENERAL_HEADER {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.notification_settings_header_general);
        }
    },
    LOGOUT {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.logout);
        }
    },
    HELP {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.helpAndFaq);
        }
    },
    ABOUT {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.about_cuties);
        }
    },
    DELETE_ACCOUNT {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.delete_acc);
        }
    },
    SUPPORT {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.support);
        }
    },
    CHANGE_PASSWORD {
        @Override
        public String getTitle() {
            return AlmeRioApp.getContext().getResources().getString(R.string.change_password);
        }
    };

    /**
     * Each constant resolves its string when called; nothing is cached.
     */
    public abstract String getTitle();

}
