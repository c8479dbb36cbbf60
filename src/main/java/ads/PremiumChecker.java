/*
 * Reports whether the current app user is premium; the ad classes use it to skip requesting and
 * showing ads.
 */
package ads;

import de.garlania.almerioV2.AlmeRioApp;

public class PremiumChecker {

    public static boolean isPremium3() {
        boolean premium3;

        premium3 = AlmeRioApp.getInstance().getCurrentUser().isPremium();

        return premium3;
    }

}
