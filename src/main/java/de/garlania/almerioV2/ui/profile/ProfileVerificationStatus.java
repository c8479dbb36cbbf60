package de.garlania.almerioV2.ui.profile;

import de.garlania.almerio.api.model.User;

public enum ProfileVerificationStatus
{
    WAITING {
        @Override
        public String getValue() {
            return "waiting";
        }
    },
    APPROVED {
        @Override
        public String getValue() {
            return "yes";
        }
    },
    UNVERIFIED {
        @Override
        public String getValue() {
            return "no";
        }
    };

    /**
     * The status strings as stored on the user. "no" is never compared, because anything unmatched
     * already falls to UNVERIFIED.
     */
    public abstract String getValue();

    /**
     * Maps the verification status of the user ("waiting", "yes", anything else) to an enum value. <br>
     * A missing user counts as unverified.
     */
    public static ProfileVerificationStatus fromUser(User user)
    {
        if (user != null)
        {
            String verification = user.getVerificationStatus();

            // Matching is exact and case-sensitive, so "Yes" or "approved" maps to UNVERIFIED.
            if (WAITING.getValue().equals(verification))
            {
                return WAITING;
            } else if (APPROVED.getValue().equals(verification))
            {
                return APPROVED;
            } else
            {
                return UNVERIFIED;
            }
        }
        return UNVERIFIED;
    }

}
