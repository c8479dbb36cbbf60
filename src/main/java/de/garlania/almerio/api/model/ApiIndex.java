/*
 * Model of the index document. It has getters only, so its fields are filled solely by
 * deserialization and callers can only read them. Links names each sign-in endpoint together with
 * the name of the parameter that carries the token. Pusher holds the connection settings and a
 * nested auth link.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The API index at the base URL: auth links and the realtime (Pusher) settings.
 */
public class ApiIndex {
    @SerializedName("_links")
    private Links links;
    @SerializedName("pusher")
    private Pusher pusher;

    public Links getLinks() {
        return links;
    }

    public Pusher getPusher() {
        return pusher;
    }

    /**
     * A provider missing from the JSON leaves its AuthLink null, so callers must check before they
     * read href.
     */
    public static class Links {
        @SerializedName("auth_facebook")
        private AuthLink authFacebook;
        @SerializedName("auth_google")
        private AuthLink authGoogle;

        public AuthLink getAuthFacebook() {
            return authFacebook;
        }

        public AuthLink getAuthGoogle() {
            return authGoogle;
        }
    }

    /**
     * href is the endpoint to call; accessTokenParam holds the name taken from access_token_param,
     * the parameter that carries the token.
     */
    public static class AuthLink {
        @SerializedName("href")
        private String href;
        @SerializedName("access_token_param")
        private String accessTokenParam;

        public String getHref() {
            return href;
        }

        public String getAccessTokenParam() {
            return accessTokenParam;
        }
    }

    public static class Pusher {
        @SerializedName("key")
        private String key;
        @SerializedName("cluster")
        private String cluster;
        @SerializedName("_links")
        private PusherLinks links;
        @SerializedName("host")
        private String host;
        /**
         * wsPort and encrypted are primitives, so when the JSON lacks them they read as 0 and
         * false instead of null.
         */
        @SerializedName("ws_port")
        private int wsPort;
        @SerializedName("encrypted")
        private boolean encrypted;

        public String getKey() {
            return key;
        }

        public String getCluster() {
            return cluster;
        }

        public String getHost() {
            return host;
        }

        public int getWsPort() {
            return wsPort;
        }

        public boolean isEncrypted() {
            return encrypted;
        }

        public PusherLinks getLinks() {
            return links;
        }
    }

    /**
     * auth reuses the single-link type that Chat, PictureLinks and Story also use for their links.
     */
    public static class PusherLinks {
        @SerializedName("auth")
        private SystemNotificationsLinksSelf auth;

        public SystemNotificationsLinksSelf getAuth() {
            return auth;
        }
    }
}
