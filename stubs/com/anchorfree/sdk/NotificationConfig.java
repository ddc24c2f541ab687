/*
 * The builder copies the title and channel id, as given, into the built object.
 */
package com.anchorfree.sdk;

/** Stand-in for the VPN SDK's notification settings (not rebuilt). */
public final class NotificationConfig {
    public final String title;
    public final String channelId;

    private NotificationConfig(Builder builder) {
        title = builder.title;
        channelId = builder.channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
