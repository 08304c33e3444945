/*
 * Stand-in for the ad SDK's settings configuration, which is not served: it only carries the
 * support addresses that the SDK's settings screen lists.
 */
package config;

public final class SettingsConfig {

    private SettingsConfig() {
    }

    public static final class SupportEmails {
        public final String email;
        public final String vipEmail;

        private SupportEmails(String email, String vipEmail) {
            this.email = email;
            this.vipEmail = vipEmail;
        }

        public static final class Builder {
            private final String email;
            private final String vipEmail;

            public Builder(String email, String vipEmail) {
                this.email = email;
                this.vipEmail = vipEmail;
            }

            public SupportEmails build() {
                return new SupportEmails(email, vipEmail);
            }
        }
    }
}
