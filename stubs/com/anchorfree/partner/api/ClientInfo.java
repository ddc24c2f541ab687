/*
 * The builder copies the base URL and carrier id, as given, into the built object.
 */
package com.anchorfree.partner.api;

/** Stand-in for the VPN SDK's client info (not rebuilt): the backend's address and the carrier. */
public final class ClientInfo {
    public final String baseUrl;
    public final String carrierId;

    private ClientInfo(Builder builder) {
        baseUrl = builder.baseUrl;
        carrierId = builder.carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;
        private String carrierId;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
