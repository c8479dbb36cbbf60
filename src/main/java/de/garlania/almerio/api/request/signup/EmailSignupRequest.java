package de.garlania.almerio.api.request.signup;

import java.util.Map;

/**
 * The e-mail sign-up body: credentials and the profile entered during registration. The device
 * details travel as query parameters, as with QueryInfoRequest.
 */
public class EmailSignupRequest {
    private String email;
    private String password;
    private String nickname;
    private String gender;
    private String looking_for;
    private String birthdate;
    private transient QueryInfoRequest info;

    public EmailSignupRequest(String email, String password, String nickname, String gender, String lookingFor,
                              String birthdate, String udid, String udid2, String clientVersion) {
        this.email = email;
        this.password = password;
        this.nickname = nickname;
        this.gender = gender;
        this.looking_for = lookingFor;
        this.birthdate = birthdate;
        this.info = new QueryInfoRequest(udid, udid2, clientVersion);
    }

    public Map<String, String> getParams() {
        return info.getParams();
    }
}
